/*
 * Declares the six views of the order summary header row and two bindable variables, a header
 * model and a view controller, for a subclass to bind. The constructor stores the views in final
 * fields. setModel and setController are abstract so that the subclass can record which one
 * changed and schedule a rebind. getModel and getController return whatever was last set, which is
 * null before any call. The inflate and bind helpers route through ViewDataBinding with
 * ordersummary_row_title. They use DataBindingUtil's default component unless a component is
 * passed to one of the deprecated overloads.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelHeader;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryRowTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderSummaryCinema;

  @NonNull
  public final ImageView orderSummaryCloseArrow;

  @NonNull
  public final ConstraintLayout orderSummaryCloseButton;

  @NonNull
  public final TextView orderSummaryFilm;

  @NonNull
  public final TextView orderSummaryScreenSeats;

  @NonNull
  public final TextView orderSummaryTitle;

  /**
   * Supplies the texts and visibilities during the subclass binding pass; null until setModel is
   * called.
   */
  @Bindable
  protected OrderSummaryRowModelHeader mModel;

  /**
   * Receives close button clicks in the subclass, so while it is null a click does nothing.
   */
  @Bindable
  protected OrderSummaryViewController mController;

  /**
   * View arguments must arrive in this order; the subclass casts each mapped slot to match.
   */
  public OrdersummaryRowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderSummaryCinema, ImageView orderSummaryCloseArrow,
      ConstraintLayout orderSummaryCloseButton, TextView orderSummaryFilm,
      TextView orderSummaryScreenSeats, TextView orderSummaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderSummaryCinema = orderSummaryCinema;
    this.orderSummaryCloseArrow = orderSummaryCloseArrow;
    this.orderSummaryCloseButton = orderSummaryCloseButton;
    this.orderSummaryFilm = orderSummaryFilm;
    this.orderSummaryScreenSeats = orderSummaryScreenSeats;
    this.orderSummaryTitle = orderSummaryTitle;
  }

  /**
   * Implementations store the model and mark it dirty; assigning mModel directly would not refresh
   * the views.
   */
  public abstract void setModel(@Nullable OrderSummaryRowModelHeader model);

  @Nullable
  public OrderSummaryRowModelHeader getModel() {
    return mModel;
  }

  /**
   * Implementations store the controller and notify its property id so that observers see the
   * change.
   */
  public abstract void setController(@Nullable OrderSummaryViewController controller);

  @Nullable
  public OrderSummaryViewController getController() {
    return mController;
  }

  @NonNull
  public static OrdersummaryRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrdersummaryRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the header row layout, optionally attaching it to parent, and returns the binding
    // typed as this class.
    return ViewDataBinding.<OrdersummaryRowTitleBinding>inflateInternal(inflater, R.layout.ordersummary_row_title, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static OrdersummaryRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryRowTitleBinding>inflateInternal(inflater, R.layout.ordersummary_row_title, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static OrdersummaryRowTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersummaryRowTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the header row layout.
    return (OrdersummaryRowTitleBinding)bind(component, view, R.layout.ordersummary_row_title);
  }
}
