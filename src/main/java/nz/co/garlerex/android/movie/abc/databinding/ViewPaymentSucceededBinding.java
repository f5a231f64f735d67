/*
 * Binds the payment-succeeded layout, whose root is itself the only TextView. bind needs no child
 * lookup, and getRoot and fragmentComponentBookingPaymentIndicator return the same view instance.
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

public final class ViewPaymentSucceededBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fragmentComponentBookingPaymentIndicator;

  private ViewPaymentSucceededBinding(@NonNull TextView rootView,
      @NonNull TextView fragmentComponentBookingPaymentIndicator) {
    this.rootView = rootView;
    this.fragmentComponentBookingPaymentIndicator = fragmentComponentBookingPaymentIndicator;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params because inflation never attaches. An
    // attachToParent of true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_payment_succeeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentSucceededBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast can hide the cause.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView fragmentComponentBookingPaymentIndicator = (TextView) rootView;

    return new ViewPaymentSucceededBinding((TextView) rootView,
        fragmentComponentBookingPaymentIndicator);
  }
}
