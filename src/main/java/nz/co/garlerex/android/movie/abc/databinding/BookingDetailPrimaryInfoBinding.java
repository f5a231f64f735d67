/*
 * Binding type for the primary-info layout, with four TextViews (cinema name, session info,
 * delivery title, pickup title) and a PrimaryInfoViewModel. Static inflate and bind overloads
 * create or attach an instance for R.layout.booking_detail_primary_info. The overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated ones.
 * The concrete subclass implements setViewModel and decides which values and visibilities go into
 * the views.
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

public abstract class BookingDetailPrimaryInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cinemaName;

  @NonNull
  public final android.widget.TextView deliveryTitle;

  @NonNull
  public final android.widget.TextView pickupTitle;

  @NonNull
  public final android.widget.TextView sessionInfo;

  /**
   * Set by the concrete setViewModel and read back through getViewModel; null until set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PrimaryInfoViewModel mViewModel;

  /**
   * The views arrive in the order cinemaName, deliveryTitle, pickupTitle, sessionInfo, which the
   * concrete constructor must follow when unpacking its bindings array.
   */
  protected BookingDetailPrimaryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cinemaName, android.widget.TextView deliveryTitle, android.widget.TextView pickupTitle, android.widget.TextView sessionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cinemaName = cinemaName;
    this.deliveryTitle = deliveryTitle;
    this.pickupTitle = pickupTitle;
    this.sessionInfo = sessionInfo;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PrimaryInfoViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PrimaryInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated; with attachToRoot false the view is returned
    // unattached, and root is used only for layout parameters.
    return ViewDataBinding.<BookingDetailPrimaryInfoBinding>inflateInternal(inflater, R.layout.booking_detail_primary_info, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container until
    // the caller adds it.
    return ViewDataBinding.<BookingDetailPrimaryInfoBinding>inflateInternal(inflater, R.layout.booking_detail_primary_info, null, false, component);
  }

  public static BookingDetailPrimaryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailPrimaryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated primary-info layout for the cast to hold.
    return (BookingDetailPrimaryInfoBinding)bind(component, view, R.layout.booking_detail_primary_info);
  }
}
