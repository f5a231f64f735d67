/*
 * Wraps the FrameLayout root of the order summary separator row, either by inflating its layout or
 * by binding a view that already exists, and exposes only that root.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A view binder for the separator view of the ordersummary list.
 */

public final class OrdersummaryRowSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OrdersummaryRowSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersummaryRowSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersummaryRowSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ordersummary_row_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersummaryRowSeparatorBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView even though the parameter is annotated
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a FrameLayout.
    return new OrdersummaryRowSeparatorBinding((FrameLayout) rootView);
  }
}
