/*
 * Typed handle for a payment-option row layout with an icon, a radio button and a title. It holds
 * a bindable view model slot typed to OcbcPaymentOptionViewModel. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads give this layout's id to ViewDataBinding, which builds the concrete subclass.
 * That subclass implements setViewModel and keeps the views updated.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel;

public abstract class ListItemPaymentOcbcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected OcbcPaymentOptionViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout. _localFieldCount sizes the base class's
   * table of watched observables.
   */
  public ListItemPaymentOcbcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RadioButton radioButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable OcbcPaymentOptionViewModel viewModel);

  @Nullable
  public OcbcPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentOcbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the inflated root to parent only when attachToParent is true. Otherwise parent may be
    // null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentOcbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentOcbcBinding>inflateInternal(inflater, R.layout.list_item_payment_ocbc, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemPaymentOcbcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentOcbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params apply to the root.
    return ViewDataBinding.<ListItemPaymentOcbcBinding>inflateInternal(inflater, R.layout.list_item_payment_ocbc, null, false, component);
  }

  public static ListItemPaymentOcbcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentOcbcBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only if the view came from this layout
    // id.
    return (ListItemPaymentOcbcBinding)bind(component, view, R.layout.list_item_payment_ocbc);
  }
}
