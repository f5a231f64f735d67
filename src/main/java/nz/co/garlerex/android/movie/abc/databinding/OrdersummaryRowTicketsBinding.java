/*
 * Declares the six views of the ticket row and a bindable ticket model, leaving the subclass to
 * bind them. The constructor stores the views once in final fields, in the order the subclass
 * passes them. setModel is abstract so that the subclass can record the change and schedule a
 * rebind, and getModel returns the last model set, or null before that. The inflate and bind
 * overloads route through ViewDataBinding with the ordersummary_row_tickets layout. The overloads
 * without a component use DataBindingUtil.getDefaultComponent, and the ones that take a component
 * are deprecated.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelTicket;

public abstract class OrdersummaryRowTicketsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout orderSummaryTicket;

  @NonNull
  public final Barrier orderSummaryTicketCostBarrier;

  @NonNull
  public final TextView orderSummaryTicketDescription;

  @NonNull
  public final ImageView orderSummaryTicketIconDeal;

  @NonNull
  public final TextView orderSummaryTicketPrice;

  @NonNull
  public final TextView ordersummaryTicketcostSmall;

  /**
   * Written by the subclass setModel and read during its binding pass; it stays null until a model
   * is set.
   */
  @Bindable
  protected OrderSummaryRowModelTicket mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is handed
   * straight to ViewDataBinding.
   */
  public OrdersummaryRowTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout orderSummaryTicket, Barrier orderSummaryTicketCostBarrier,
      TextView orderSummaryTicketDescription, ImageView orderSummaryTicketIconDeal,
      TextView orderSummaryTicketPrice, TextView ordersummaryTicketcostSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderSummaryTicket = orderSummaryTicket;
    this.orderSummaryTicketCostBarrier = orderSummaryTicketCostBarrier;
    this.orderSummaryTicketDescription = orderSummaryTicketDescription;
    this.orderSummaryTicketIconDeal = orderSummaryTicketIconDeal;
    this.orderSummaryTicketPrice = orderSummaryTicketPrice;
    this.ordersummaryTicketcostSmall = ordersummaryTicketcostSmall;
  }

  /**
   * Implementations must store the model and request a rebind; setting the field alone would not
   * update the views.
   */
  public abstract void setModel(@Nullable OrderSummaryRowModelTicket model);

  @Nullable
  public OrderSummaryRowModelTicket getModel() {
    return mModel;
  }

  @NonNull
  public static OrdersummaryRowTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrdersummaryRowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the ticket row layout and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<OrdersummaryRowTicketsBinding>inflateInternal(inflater, R.layout.ordersummary_row_tickets, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryRowTicketsBinding>inflateInternal(inflater, R.layout.ordersummary_row_tickets, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static OrdersummaryRowTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersummaryRowTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from the ticket row layout.
    return (OrdersummaryRowTicketsBinding)bind(component, view, R.layout.ordersummary_row_tickets);
  }
}
