/*
 * Typed access to the views of a payment-option list row layout: an icon, a radio button and a
 * title, plus a bindable view model slot. The static inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads hand this layout's id to ViewDataBinding, which creates the concrete subclass.
 * That subclass implements setViewModel and copies view model values onto the views; this class
 * only stores the view model for getViewModel.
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
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IMasterpassPaymentOptionViewModel;

public abstract class ListItemPaymentMasterpassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected IMasterpassPaymentOptionViewModel mViewModel;

  /**
   * The three views arrive already found in the inflated layout. _localFieldCount tells the base
   * class how many observable fields the subclass may watch.
   */
  public ListItemPaymentMasterpassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RadioButton radioButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable IMasterpassPaymentOptionViewModel viewModel);

  @Nullable
  public IMasterpassPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentMasterpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentMasterpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentMasterpassBinding>inflateInternal(inflater, R.layout.list_item_payment_masterpass, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemPaymentMasterpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentMasterpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ListItemPaymentMasterpassBinding>inflateInternal(inflater, R.layout.list_item_payment_masterpass, null, false, component);
  }

  public static ListItemPaymentMasterpassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentMasterpassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only if the view came from this same
    // layout id.
    return (ListItemPaymentMasterpassBinding)bind(component, view, R.layout.list_item_payment_masterpass);
  }
}
