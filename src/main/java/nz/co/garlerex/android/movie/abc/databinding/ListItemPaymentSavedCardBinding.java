/*
 * Declares the typed view references and the view model slot for the saved card payment row, and
 * offers static ways to inflate R.layout.list_item_payment_saved_card or to attach to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * the ones without a component pass DataBindingUtil.getDefaultComponent(). A subclass finds the
 * four views, hands them to the constructor and implements setViewModel.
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

public abstract class ListItemPaymentSavedCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the views
   * arrive already found by the subclass.
   */
  protected ListItemPaymentSavedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView detail, android.widget.ImageView icon, android.widget.RadioButton radioButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentSavedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentSavedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentSavedCardBinding>inflateInternal(inflater, R.layout.list_item_payment_saved_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPaymentSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentSavedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ListItemPaymentSavedCardBinding>inflateInternal(inflater, R.layout.list_item_payment_saved_card, null, false, component);
  }

  public static ListItemPaymentSavedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentSavedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from list_item_payment_saved_card, cast to
    // this type.
    return (ListItemPaymentSavedCardBinding)bind(component, view, R.layout.list_item_payment_saved_card);
  }
}
