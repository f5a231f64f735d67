/*
 * Wraps the booking_info_refunded layout, whose only exposed view is the refundedOverlay frame.
 * The layout has no bindable variable, so the binding only gives typed access to that view. As in
 * the other layouts, the inflate overloads resolve to inflateInternal with this layout's resource
 * id, either with the default component or with one passed in, and bind attaches to an existing
 * view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class BookingInfoRefundedBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete subclass located, and never reassigned.
   */
  @NonNull
  public final android.widget.FrameLayout refundedOverlay;

  /**
   * The subclass supplies the located overlay view; _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected BookingInfoRefundedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout refundedOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundedOverlay = refundedOverlay;
  }

  @NonNull
  public static BookingInfoRefundedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoRefundedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the caller must add the
    // returned root view itself.
    return ViewDataBinding.<BookingInfoRefundedBinding>inflateInternal(inflater, R.layout.booking_info_refunded, root, attachToRoot, component);
  }

  @NonNull
  public static BookingInfoRefundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoRefundedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<BookingInfoRefundedBinding>inflateInternal(inflater, R.layout.booking_info_refunded, null, false, component);
  }

  public static BookingInfoRefundedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingInfoRefundedBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at the cast if the view was not inflated from booking_info_refunded.
    return (BookingInfoRefundedBinding)bind(component, view, R.layout.booking_info_refunded);
  }
}
