/*
 * Declares the views of the order summary main layout, among them a RecyclerView, several buttons
 * and texts, an image, a progress bar and a constraint barrier, along with a bindable
 * OrderSummaryViewController. Instances come from the inflate and bind factories, which resolve to
 * ViewDataBinding's helpers with R.layout.ordersummary_main_layout. setController is abstract and
 * left to a subclass. getController returns whatever that subclass stored in mController, or null
 * before a controller is set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryMainLayoutBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that positions itself against the furthest of its
   * referenced views and draws nothing of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bookingFee;

  @NonNull
  public final Button orderSummaryCheckOut;

  @NonNull
  public final TextView orderSummaryDefaultOptionButton;

  @NonNull
  public final TextView orderSummaryDefaultOptionTitle;

  @NonNull
  public final Button orderSummaryDeliveryOptionsDelivery;

  @NonNull
  public final Button orderSummaryDeliveryOptionsPickup;

  @NonNull
  public final ConstraintLayout ordersummaryButtons;

  @NonNull
  public final ImageView ordersummaryChevron;

  /**
   * Only a view reference is kept here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView ordersummaryListview;

  @NonNull
  public final LinearLayout ordersummaryReduced;

  @NonNull
  public final ProgressBar wizardBottomSpinner;

  /**
   * Set only through a subclass's setController. This base class reads it nowhere except in
   * getController.
   */
  @Bindable
  protected OrderSummaryViewController mController;

  /**
   * Stores the twelve views in the order the subclass passes them, and hands _localFieldCount
   * unchanged to ViewDataBinding.
   */
  public OrdersummaryMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView bookingFee, Button orderSummaryCheckOut,
      TextView orderSummaryDefaultOptionButton, TextView orderSummaryDefaultOptionTitle,
      Button orderSummaryDeliveryOptionsDelivery, Button orderSummaryDeliveryOptionsPickup,
      ConstraintLayout ordersummaryButtons, ImageView ordersummaryChevron,
      RecyclerView ordersummaryListview, LinearLayout ordersummaryReduced,
      ProgressBar wizardBottomSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bookingFee = bookingFee;
    this.orderSummaryCheckOut = orderSummaryCheckOut;
    this.orderSummaryDefaultOptionButton = orderSummaryDefaultOptionButton;
    this.orderSummaryDefaultOptionTitle = orderSummaryDefaultOptionTitle;
    this.orderSummaryDeliveryOptionsDelivery = orderSummaryDeliveryOptionsDelivery;
    this.orderSummaryDeliveryOptionsPickup = orderSummaryDeliveryOptionsPickup;
    this.ordersummaryButtons = ordersummaryButtons;
    this.ordersummaryChevron = ordersummaryChevron;
    this.ordersummaryListview = ordersummaryListview;
    this.ordersummaryReduced = ordersummaryReduced;
    this.wizardBottomSpinner = wizardBottomSpinner;
  }

  /**
   * A subclass must store the controller in mController for getController to return it. The
   * annotation permits null.
   */
  public abstract void setController(@Nullable OrderSummaryViewController Controller);

  @Nullable
  public OrderSummaryViewController getController() {
    return mController;
  }

  /**
   * Uses the default component and attaches the tree to root only when attachToRoot is true.
   */
  @NonNull
  public static OrdersummaryMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. This overload and the two-argument one below are the only
   * ones that inflate the layout; the others forward to them with the default component.
   */
  @Deprecated
  @NonNull
  public static OrdersummaryMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryMainLayoutBinding>inflateInternal(inflater, R.layout.ordersummary_main_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static OrdersummaryMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersummaryMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersummaryMainLayoutBinding>inflateInternal(inflater, R.layout.ordersummary_main_layout, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static OrdersummaryMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding returned by the layout-id lookup to this type.
   */
  @Deprecated
  public static OrdersummaryMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrdersummaryMainLayoutBinding)bind(component, view, R.layout.ordersummary_main_layout);
  }
}
