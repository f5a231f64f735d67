/*
 * Binding type for the tracking-order layout, with a description TextView, a last-updated TextView
 * and a BookingPrepareStatusViewModel. Static inflate and bind helpers create or attach an
 * instance for R.layout.booking_detail_tracking_order. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate. Subclasses implement setViewModel and
 * decide how the view model reaches the two views.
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

public abstract class BookingDetailTrackingOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView lastUpdated;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel mViewModel;

  /**
   * A subclass must pass its views in the order description, then lastUpdated.
   */
  protected BookingDetailTrackingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.TextView lastUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.lastUpdated = lastUpdated;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailTrackingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailTrackingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tracking-order layout by id and returns its binding; with attachToRoot false
    // the view stays detached, and root only supplies layout parameters.
    return ViewDataBinding.<BookingDetailTrackingOrderBinding>inflateInternal(inflater, R.layout.booking_detail_tracking_order, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailTrackingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailTrackingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root itself.
    return ViewDataBinding.<BookingDetailTrackingOrderBinding>inflateInternal(inflater, R.layout.booking_detail_tracking_order, null, false, component);
  }

  public static BookingDetailTrackingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailTrackingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated tracking-order layout.
    return (BookingDetailTrackingOrderBinding)bind(component, view, R.layout.booking_detail_tracking_order);
  }
}
