/*
 * Declares the typed bindings for the booking_info_start_my_order layout: two buttons plus a
 * bindable IBookingInfoStartMyOrderViewModel. BookingInfoStartMyOrderBindingImpl supplies the
 * concrete constructor, setViewModel and the rebinding logic. The static inflate and bind helpers
 * all key on the same layout resource, so the layout file and this class must stay in step. The
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class BookingInfoStartMyOrderBinding extends ViewDataBinding {
  /**
   * The button whose click the implementation routes to the view model's dismiss().
   */
  @NonNull
  public final android.widget.Button dismissButton;

  /**
   * The button whose click the implementation routes to the view model's action(); its label and
   * visibility also come from the view model.
   */
  @NonNull
  public final android.widget.Button startMyOrderButton;

  /**
   * Read by the implementation both when binding and at click time, so replacing it changes which
   * model later clicks reach.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel mViewModel;

  /**
   * The argument order here is what the implementation's super call must match: dismissButton
   * first, then startMyOrderButton.
   */
  protected BookingInfoStartMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button dismissButton, android.widget.Button startMyOrderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.startMyOrderButton = startMyOrderButton;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; passing null is
   * allowed and blanks the bound views on the next pass.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingInfoStartMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoStartMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose views are already mapped; no values are bound until the pending
    // rebind runs.
    return ViewDataBinding.<BookingInfoStartMyOrderBinding>inflateInternal(inflater, R.layout.booking_info_start_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static BookingInfoStartMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoStartMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, for callers that attach the root view later.
    return ViewDataBinding.<BookingInfoStartMyOrderBinding>inflateInternal(inflater, R.layout.booking_info_start_my_order, null, false, component);
  }

  public static BookingInfoStartMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingInfoStartMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view's layout maps to this binding type.
    return (BookingInfoStartMyOrderBinding)bind(component, view, R.layout.booking_info_start_my_order);
  }
}
