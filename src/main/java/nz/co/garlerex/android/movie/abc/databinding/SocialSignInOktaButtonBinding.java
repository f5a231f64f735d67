/*
 * Wraps a layout whose root view is itself the sign-on button, exposing it both as the root and as
 * ssoButton; inflate builds the view and bind wraps it.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class SocialSignInOktaButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button ssoButton;

  private SocialSignInOktaButtonBinding(@NonNull Button rootView, @NonNull Button ssoButton) {
    this.rootView = rootView;
    this.ssoButton = ssoButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSignInOktaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSignInOktaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.social_sign_in_okta_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSignInOktaButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the same Button instance fills both fields, and a root of another type
    // fails this cast.
    Button ssoButton = (Button) rootView;

    return new SocialSignInOktaButtonBinding((Button) rootView, ssoButton);
  }
}
