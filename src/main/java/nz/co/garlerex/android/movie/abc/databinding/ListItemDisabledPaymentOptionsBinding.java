/*
 * Gives typed access to the disabled payment option row built from
 * R.layout.list_item_disabled_payment_options and to its IDisabledPaymentMethodViewModel. No views
 * are exposed as fields, so the model and getRoot are the only handles. inflate creates the views
 * with the binding, while bind attaches one to views that already exist. Both route through
 * ViewDataBinding with this layout id. The overloads without a component use DataBindingUtil's
 * default.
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

public abstract class ListItemDisabledPaymentOptionsBinding extends ViewDataBinding {
  /**
   * Holds the last model given to setViewModel, or null until one is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel mViewModel;

  /**
   * Takes no view parameters, so the constructor only records the binding component, the root and
   * the count of observable slots.
   */
  protected ListItemDisabledPaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemDisabledPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDisabledPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters; the caller adds the
    // row itself.
    return ViewDataBinding.<ListItemDisabledPaymentOptionsBinding>inflateInternal(inflater, R.layout.list_item_disabled_payment_options, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDisabledPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDisabledPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is returned detached.
    return ViewDataBinding.<ListItemDisabledPaymentOptionsBinding>inflateInternal(inflater, R.layout.list_item_disabled_payment_options, null, false, component);
  }

  public static ListItemDisabledPaymentOptionsBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDisabledPaymentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the existing view, and the result is cast to this
    // type.
    return (ListItemDisabledPaymentOptionsBinding)bind(component, view, R.layout.list_item_disabled_payment_options);
  }
}
