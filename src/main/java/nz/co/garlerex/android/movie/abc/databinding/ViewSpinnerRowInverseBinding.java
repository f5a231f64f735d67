/*
 * Same single-TextView binding as the plain spinner row, but for the view_spinner_row_inverse
 * layout. rootView and spinnerView are one instance, and bind only null-checks and casts the root.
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

public final class ViewSpinnerRowInverseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerView;

  private ViewSpinnerRowInverseBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerView) {
    this.rootView = rootView;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerRowInverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerRowInverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the row, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_spinner_row_inverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerRowInverseBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast, so the message is "rootView" instead of a cast failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerView = (TextView) rootView;

    return new ViewSpinnerRowInverseBinding((TextView) rootView, spinnerView);
  }
}
