/*
 * Wraps a layout made of a single Button, which serves as both the root and ssoButton; inflate
 * creates the view and passes it to bind.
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

public final class SocialSignOnFacebookButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button ssoButton;

  private SocialSignOnFacebookButtonBinding(@NonNull Button rootView, @NonNull Button ssoButton) {
    this.rootView = rootView;
    this.ssoButton = ssoButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSignOnFacebookButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSignOnFacebookButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand; with attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.social_sign_on_facebook_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSignOnFacebookButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of searched, so both fields point to one view and a
    // non-Button root throws ClassCastException.
    Button ssoButton = (Button) rootView;

    return new SocialSignOnFacebookButtonBinding((Button) rootView, ssoButton);
  }
}
