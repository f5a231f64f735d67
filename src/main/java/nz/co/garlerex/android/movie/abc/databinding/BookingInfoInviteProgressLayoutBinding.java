/*
 * Ties the booking invite progress layout to an InviteViewModel. The class holds no view fields,
 * only the bindable view-model reference; a concrete subclass stores it through setViewModel, and
 * getViewModel reads it back. Every inflate overload ends in inflateInternal with the
 * booking_info_invite_progress_layout resource. The overloads without a component pass
 * DataBindingUtil's default component, so callers normally use those. bind wraps a view already
 * inflated from the same layout rather than inflating a new one.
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

public abstract class BookingInfoInviteProgressLayoutBinding extends ViewDataBinding {
  /**
   * Protected so the concrete subclass can store the value passed to setViewModel; getViewModel
   * returns null until a model has been set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel mViewModel;

  protected BookingInfoInviteProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the subclass must also mark the binding dirty and schedule a rebind, not just
   * store the reference.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingInfoInviteProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoInviteProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the new
    // hierarchy is added to root as part of inflation.
    return ViewDataBinding.<BookingInfoInviteProgressLayoutBinding>inflateInternal(inflater, R.layout.booking_info_invite_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookingInfoInviteProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoInviteProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<BookingInfoInviteProgressLayoutBinding>inflateInternal(inflater, R.layout.booking_info_invite_progress_layout, null, false, component);
  }

  public static BookingInfoInviteProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingInfoInviteProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a booking_info_invite_progress_layout hierarchy, because the
    // cast assumes the binding found for that layout is of this type.
    return (BookingInfoInviteProgressLayoutBinding)bind(component, view, R.layout.booking_info_invite_progress_layout);
  }
}
