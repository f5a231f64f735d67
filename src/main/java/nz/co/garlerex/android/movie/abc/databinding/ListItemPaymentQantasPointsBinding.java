/*
 * Typed handle for a payment-option row layout exposing an icon, a radio button and a title. It
 * carries a bindable QantasPointsPaymentOptionViewModel slot that a concrete subclass fills
 * through setViewModel. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component on. The overloads with a component give this layout's id to ViewDataBinding,
 * which creates and returns the subclass instance.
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
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel;

public abstract class ListItemPaymentQantasPointsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  /**
   * Holds what the subclass's setViewModel last stored, returned as is by getViewModel. It is null
   * before any view model is set.
   */
  @Bindable
  protected QantasPointsPaymentOptionViewModel mViewModel;

  /**
   * The views are already found in the inflated layout. _localFieldCount is how many observables
   * the subclass can register.
   */
  public ListItemPaymentQantasPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RadioButton radioButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable QantasPointsPaymentOptionViewModel viewModel);

  @Nullable
  public QantasPointsPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentQantasPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent. When it is false, parent may be
    // null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentQantasPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentQantasPointsBinding>inflateInternal(inflater, R.layout.list_item_payment_qantas_points, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemPaymentQantasPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentQantasPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ListItemPaymentQantasPointsBinding>inflateInternal(inflater, R.layout.list_item_payment_qantas_points, null, false, component);
  }

  public static ListItemPaymentQantasPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentQantasPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated. The cast is valid only if the view came from this
    // layout id.
    return (ListItemPaymentQantasPointsBinding)bind(component, view, R.layout.list_item_payment_qantas_points);
  }
}
