/*
 * Binds a layout that is only a LinearLayout with no child views referenced, so the binding holds
 * just its root. inflate creates the view detached and adds it to parent only when attachToParent
 * is true. bind checks for null and casts.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class LayoutCardInputViewWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCardInputViewWrapperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardInputViewWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardInputViewWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params; the real attach
    // is the addView below.
    View root = inflater.inflate(R.layout.layout_card_input_view_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardInputViewWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout; no children are looked
    // up.
    return new LayoutCardInputViewWrapperBinding((LinearLayout) rootView);
  }
}
