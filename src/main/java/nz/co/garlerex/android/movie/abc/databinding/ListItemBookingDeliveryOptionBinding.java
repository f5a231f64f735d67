/*
 * Typed handle for the booking delivery option list item layout. It exposes the cinema name,
 * quantity, image, title container and ellipsizing title views, two guidelines, and a bindable
 * BookingItemContract.ViewModel. Instances come from the static inflate and bind methods, which
 * supply the default component when none is given and hand off to the data binding library to
 * build the binding for this layout. The concrete subclass implements setViewModel and maps the
 * model onto these views; getViewModel only returns the last model stored.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract;
import nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView;

public abstract class ListItemBookingDeliveryOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cinemaNameView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final EllipsizeTextView titleView;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected BookingItemContract.ViewModel mViewModel;

  /**
   * Each view reference is assigned once here. _localFieldCount is the number of observable fields
   * the subclass registers.
   */
  public ListItemBookingDeliveryOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cinemaNameView, Guideline guidelineEnd,
      Guideline guidelineStart, ImageView imageView, TextView quantityView,
      FrameLayout titleLayout, EllipsizeTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cinemaNameView = cinemaNameView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView = imageView;
    this.quantityView = quantityView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable BookingItemContract.ViewModel viewModel);

  @Nullable
  public BookingItemContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemBookingDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the item is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBookingDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the one-argument overload, this one can attach the item to root, or use root only for
    // layout parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookingDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to list_item_booking_delivery_option; inflateInternal
    // inflates it and returns the binding built for that layout.
    return ViewDataBinding.<ListItemBookingDeliveryOptionBinding>inflateInternal(inflater, R.layout.list_item_booking_delivery_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemBookingDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBookingDeliveryOptionBinding>inflateInternal(inflater, R.layout.list_item_booking_delivery_option, null, false, component);
  }

  public static ListItemBookingDeliveryOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookingDeliveryOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from this layout.
    return (ListItemBookingDeliveryOptionBinding)bind(component, view, R.layout.list_item_booking_delivery_option);
  }
}
