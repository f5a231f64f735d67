/*
 * Holds typed references to the three views of the ordersummary_row_totals layout (a container and
 * two text views) and a bindable row model. Its static methods create an instance either by
 * inflating that layout or by wrapping a view that was already inflated from it. Each short
 * overload supplies DataBindingUtil's default component and forwards to its longer form, which
 * hands the layout resource to ViewDataBinding. Subclasses must implement setModel, and getModel
 * returns whatever was last stored in mModel.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelOther;

public abstract class OrdersummaryRowTotalsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout orderSummaryExtraInformation;

  @NonNull
  public final TextView orderSummaryExtraInformationTitle;

  @NonNull
  public final TextView orderSummaryExtraInformationValue;

  @Bindable
  protected OrderSummaryRowModelOther mModel;

  /**
   * The base class records the component, root view and number of observed local fields first; the
   * view references then come straight from the caller.
   */
  public OrdersummaryRowTotalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout orderSummaryExtraInformation, TextView orderSummaryExtraInformationTitle,
      TextView orderSummaryExtraInformationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderSummaryExtraInformation = orderSummaryExtraInformation;
    this.orderSummaryExtraInformationTitle = orderSummaryExtraInformationTitle;
    this.orderSummaryExtraInformationValue = orderSummaryExtraInformationValue;
  }

  public abstract void setModel(@Nullable OrderSummaryRowModelOther model);

  @Nullable
  public OrderSummaryRowModelOther getModel() {
    return mModel;
  }

  /**
   * Passes root and attachToRoot through unchanged, so whether the row is added to root is decided
   * by the caller.
   */
  @NonNull
  public static OrdersummaryRowTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryRowTotalsBinding>inflateInternal(inflater, R.layout.ordersummary_row_totals, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false (see the deprecated overload), so the row
   * is not attached to any container.
   */
  @NonNull
  public static OrdersummaryRowTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryRowTotalsBinding>inflateInternal(inflater, R.layout.ordersummary_row_totals, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating, and expects that view to come from
   * ordersummary_row_totals, since the result is cast to this type.
   */
  public static OrdersummaryRowTotalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersummaryRowTotalsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrdersummaryRowTotalsBinding)bind(component, view, R.layout.ordersummary_row_totals);
  }
}
