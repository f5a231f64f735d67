/*
 * Declares the typed binding for the booking_detail_in_seat_delivery_fee layout. It exposes a fee
 * TextView and a label TextView as final fields and holds an InSeatDeliveryFeeViewModel. Every
 * static inflate and bind overload passes that one layout id to ViewDataBinding.inflateInternal or
 * bind, which return a concrete subclass. Callers give it a model through setViewModel, which that
 * subclass implements.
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

public abstract class BookingDetailInSeatDeliveryFeeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fee;

  @NonNull
  public final android.widget.TextView inSeatDeliveryFeeLabel;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it as stored.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InSeatDeliveryFeeViewModel mViewModel;

  /**
   * Subclasses pass the two views located in the inflated layout, and each is assigned once and
   * never changed.
   */
  protected BookingDetailInSeatDeliveryFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fee, android.widget.TextView inSeatDeliveryFeeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fee = fee;
    this.inSeatDeliveryFeeLabel = inSeatDeliveryFeeLabel;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so the fee views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InSeatDeliveryFeeViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InSeatDeliveryFeeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailInSeatDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailInSeatDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailInSeatDeliveryFeeBinding>inflateInternal(inflater, R.layout.booking_detail_in_seat_delivery_fee, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailInSeatDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailInSeatDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailInSeatDeliveryFeeBinding>inflateInternal(inflater, R.layout.booking_detail_in_seat_delivery_fee, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than creating new views.
   */
  public static BookingDetailInSeatDeliveryFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailInSeatDeliveryFeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailInSeatDeliveryFeeBinding)bind(component, view, R.layout.booking_detail_in_seat_delivery_fee);
  }
}
