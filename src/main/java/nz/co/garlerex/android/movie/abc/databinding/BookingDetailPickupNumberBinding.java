/*
 * Declares the binding type for the pickup-number layout: it holds the one TextView and a
 * PickupViewModel, and its static inflate and bind helpers create or attach an instance for
 * R.layout.booking_detail_pickup_number. The non-deprecated overloads fill in DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id to the library.
 * The concrete subclass supplies setViewModel and the binding logic.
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

public abstract class BookingDetailPickupNumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView pickUpNumber;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PickupViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; each concrete
   * class passes its own count.
   */
  protected BookingDetailPickupNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView pickUpNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickUpNumber = pickUpNumber;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PickupViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PickupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailPickupNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailPickupNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<BookingDetailPickupNumberBinding>inflateInternal(inflater, R.layout.booking_detail_pickup_number, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailPickupNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailPickupNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<BookingDetailPickupNumberBinding>inflateInternal(inflater, R.layout.booking_detail_pickup_number, null, false, component);
  }

  public static BookingDetailPickupNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailPickupNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated pickup-number layout.
    return (BookingDetailPickupNumberBinding)bind(component, view, R.layout.booking_detail_pickup_number);
  }
}
