/*
 * Holds the icon, radio button and title views of the web redirect payment row together with its
 * view model, and gives static entry points that inflate R.layout.list_item_payment_web_redirect
 * or bind an existing view. Each inflate overload leads into ViewDataBinding.inflateInternal, and
 * the shorter ones supply DataBindingUtil.getDefaultComponent(). A subclass finds the views,
 * passes them to the constructor and implements setViewModel.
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

public abstract class ListItemPaymentWebRedirectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected ListItemPaymentWebRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.RadioButton radioButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentWebRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentWebRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentWebRedirectBinding>inflateInternal(inflater, R.layout.list_item_payment_web_redirect, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPaymentWebRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentWebRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ListItemPaymentWebRedirectBinding>inflateInternal(inflater, R.layout.list_item_payment_web_redirect, null, false, component);
  }

  /**
   * For a view already inflated from this layout, uses the default component.
   */
  public static ListItemPaymentWebRedirectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentWebRedirectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPaymentWebRedirectBinding)bind(component, view, R.layout.list_item_payment_web_redirect);
  }
}
