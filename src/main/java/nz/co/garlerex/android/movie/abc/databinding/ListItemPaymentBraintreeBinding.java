/*
 * Describes the Braintree payment option row: an icon, a radio button and a title, plus the
 * BraintreePaymentOptionViewModel whose state drives them. setViewModel is left to the concrete
 * subclass, and getViewModel returns the stored model. The static inflate and bind overloads go
 * through ViewDataBinding with the list_item_payment_braintree layout id. They use
 * DataBindingUtil's default component unless one is given.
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

public abstract class ListItemPaymentBraintreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.BraintreePaymentOptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass can track.
   */
  protected ListItemPaymentBraintreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.RadioButton radioButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  /**
   * Accepts null, which leaves the row without a model.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.BraintreePaymentOptionViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.BraintreePaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is optional, and the row is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ListItemPaymentBraintreeBinding>inflateInternal(inflater, R.layout.list_item_payment_braintree, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentBraintreeBinding>inflateInternal(inflater, R.layout.list_item_payment_braintree, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ListItemPaymentBraintreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentBraintreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPaymentBraintreeBinding)bind(component, view, R.layout.list_item_payment_braintree);
  }
}
