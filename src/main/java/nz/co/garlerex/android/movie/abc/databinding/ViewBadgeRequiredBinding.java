/*
 * Gives typed access to a layout whose root is a single text view, so there are no child views to
 * look up. inflate adds the view to the parent itself when asked, then hands it to bind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class ViewBadgeRequiredBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewBadgeRequiredBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below does the attaching; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_badge_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeRequiredBinding bind(@NonNull View rootView) {
    // A null root throws at once, and a root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBadgeRequiredBinding((TextView) rootView);
  }
}
