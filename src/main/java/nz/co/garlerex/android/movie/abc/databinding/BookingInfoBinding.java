/*
 * Declares the view handles and the view-model slot for the booking_info layout and offers static
 * ways to inflate it or to wrap a view already inflated from it. The four view fields are fixed at
 * construction. The model lives in mViewModel and is set only through the subclass's setViewModel.
 * Every factory ends in the base class's inflateInternal or bind with R.layout.booking_info, and
 * that base class picks the concrete instance.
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

public abstract class BookingInfoBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.FloatingButtonBarView bookingDetailsActions;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout listSwipeRefreshLayout;

  /**
   * Null until a model is set; getViewModel returns it unchanged.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the concrete binding may watch; the view arguments go
   * into final fields and are never replaced.
   */
  protected BookingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.FloatingButtonBarView bookingDetailsActions, android.widget.FrameLayout frameContainer, androidx.recyclerview.widget.RecyclerView list, androidx.swiperefreshlayout.widget.SwipeRefreshLayout listSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDetailsActions = bookingDetailsActions;
    this.frameContainer = frameContainer;
    this.list = list;
    this.listSwipeRefreshLayout = listSwipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated four-argument form lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingInfoBinding>inflateInternal(inflater, R.layout.booking_info, root, attachToRoot, component);
  }

  @NonNull
  public static BookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root layout parameters have no
    // parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookingInfoBinding>inflateInternal(inflater, R.layout.booking_info, null, false, component);
  }

  /**
   * The cast in the two-argument form assumes the view was inflated from booking_info.
   */
  public static BookingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingInfoBinding)bind(component, view, R.layout.booking_info);
  }
}
