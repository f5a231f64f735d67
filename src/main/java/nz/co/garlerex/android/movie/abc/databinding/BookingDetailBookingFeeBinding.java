/*
 * Abstract binding for the booking_detail_booking_fee layout, with public fields for the fee label
 * and the formatted total and a bindable BookingFeeViewModel. Every static inflate or bind
 * overload ends in the same layout id. The library returns the concrete subclass, which implements
 * setViewModel and fills in the total.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class BookingDetailBookingFeeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bookingFeeLabel;

  /**
   * Filled from the model's formatted total; the subclass never writes the label field.
   */
  @NonNull
  public final android.widget.TextView totalPurchasedFormatted;

  /**
   * Null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingFeeViewModel mViewModel;

  /**
   * The arguments are views taken from the mapped bindings array: slot 1 for the label and slot 2
   * for the total.
   */
  protected BookingDetailBookingFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookingFeeLabel, android.widget.TextView totalPurchasedFormatted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFeeLabel = bookingFeeLabel;
    this.totalPurchasedFormatted = totalPurchasedFormatted;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingFeeViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingFeeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailBookingFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailBookingFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailBookingFeeBinding>inflateInternal(inflater, R.layout.booking_detail_booking_fee, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailBookingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailBookingFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attachment, so layout params from a container are not applied.
    return ViewDataBinding.<BookingDetailBookingFeeBinding>inflateInternal(inflater, R.layout.booking_detail_booking_fee, null, false, component);
  }

  public static BookingDetailBookingFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailBookingFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view of a booking_detail_booking_fee layout can be bound this way.
    return (BookingDetailBookingFeeBinding)bind(component, view, R.layout.booking_detail_booking_fee);
  }
}
