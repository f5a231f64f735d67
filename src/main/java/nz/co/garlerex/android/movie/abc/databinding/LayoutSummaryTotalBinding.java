/*
 * Holds the views of the summary total layout: booking fee text, a divider, points details, total
 * points and total price. It also holds a BookingTotalViewModel slot and offers static methods
 * that inflate layout_summary_total or attach to a view inflated from it. All inflate and bind
 * overloads end in ViewDataBinding with that one layout resource. A concrete subclass locates the
 * views, passes them to this constructor and supplies setViewModel.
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

public abstract class LayoutSummaryTotalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bookingFee;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView textViewPointsDetails;

  @NonNull
  public final android.widget.TextView textViewTotalPoints;

  @NonNull
  public final android.widget.TextView textViewTotalPrice;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingTotalViewModel mViewModel;

  /**
   * The subclass has already located the views; this constructor only stores them and passes the
   * observable slot count up.
   */
  protected LayoutSummaryTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookingFee, android.view.View divider, android.widget.TextView textViewPointsDetails, android.widget.TextView textViewTotalPoints, android.widget.TextView textViewTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFee = bookingFee;
    this.divider = divider;
    this.textViewPointsDetails = textViewPointsDetails;
    this.textViewTotalPoints = textViewTotalPoints;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  /**
   * The subclass decides how the model is stored and observed, and how it is bound onto these
   * views.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingTotalViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingTotalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSummaryTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component, while the four-argument overload
    // lets the caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSummaryTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSummaryTotalBinding>inflateInternal(inflater, R.layout.layout_summary_total, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSummaryTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSummaryTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<LayoutSummaryTotalBinding>inflateInternal(inflater, R.layout.layout_summary_total, null, false, component);
  }

  public static LayoutSummaryTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSummaryTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from layout_summary_total.
    return (LayoutSummaryTotalBinding)bind(component, view, R.layout.layout_summary_total);
  }
}
