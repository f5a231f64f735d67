/*
 * Exposes the views of the ordersummary_row_voucher layout (a voucher text field, an apply button
 * with its progress spinner, a list and the section container) and an OrderSummaryViewController
 * variable that drives them. Static inflate and bind overloads give an instance either by
 * inflating that layout or by wrapping a view inflated from it. Each short form supplies
 * DataBindingUtil's default component and forwards to the longer one, which passes the layout
 * resource to ViewDataBinding. Subclasses implement setController, and getController returns the
 * last value stored in mController.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryRowVoucherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button orderSummaryVoucherApplyButton;

  @NonNull
  public final ProgressBar orderSummaryVoucherApplyButtonSpinner;

  @NonNull
  public final EditText orderSummaryVoucherField;

  @NonNull
  public final ConstraintLayout orderSummaryVoucherSection;

  @Bindable
  protected OrderSummaryViewController mController;

  /**
   * The base class first records the component, root and number of observed local fields; the five
   * view references are then kept as given.
   */
  public OrdersummaryRowVoucherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, Button orderSummaryVoucherApplyButton,
      ProgressBar orderSummaryVoucherApplyButtonSpinner, EditText orderSummaryVoucherField,
      ConstraintLayout orderSummaryVoucherSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.orderSummaryVoucherApplyButton = orderSummaryVoucherApplyButton;
    this.orderSummaryVoucherApplyButtonSpinner = orderSummaryVoucherApplyButtonSpinner;
    this.orderSummaryVoucherField = orderSummaryVoucherField;
    this.orderSummaryVoucherSection = orderSummaryVoucherSection;
  }

  public abstract void setController(@Nullable OrderSummaryViewController controller);

  @Nullable
  public OrderSummaryViewController getController() {
    return mController;
  }

  /**
   * root and attachToRoot go through unchanged, so the caller decides whether the inflated row
   * joins root.
   */
  @NonNull
  public static OrdersummaryRowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryRowVoucherBinding>inflateInternal(inflater, R.layout.ordersummary_row_voucher, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false (see the deprecated overload), leaving the row
   * unattached.
   */
  @NonNull
  public static OrdersummaryRowVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryRowVoucherBinding>inflateInternal(inflater, R.layout.ordersummary_row_voucher, null, false, component);
  }

  /**
   * Wraps a view already inflated from ordersummary_row_voucher; the result is cast to this type,
   * so another layout is not expected here.
   */
  public static OrdersummaryRowVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersummaryRowVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrdersummaryRowVoucherBinding)bind(component, view, R.layout.ordersummary_row_voucher);
  }
}
