/*
 * Declares the typed binding for the booking_detail_cinema_information_2 layout. It exposes that
 * layout's cinema name, screen name, seat list container and swap-seats button as final view
 * fields, and it holds one bindable CinemaInformationViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the same layout id, and these
 * return a concrete subclass. Callers then hand a model to setViewModel, which the subclass
 * implements by storing it and scheduling a rebind.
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

public abstract class BookingDetailCinemaInformation2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cinemaName;

  @NonNull
  public final android.widget.TextView screenName;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.BookingDetailsSeatListContainer seatList;

  @NonNull
  public final android.widget.Button swapSeatsButton;

  /**
   * Holds the last model passed to setViewModel and stays null until one is set. The concrete
   * subclass reads it both during a binding pass and when a click arrives, so replacing it affects
   * both.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated layout. Each view
   * field is assigned once here and never reassigned, so it always points at that layout's views.
   */
  protected BookingDetailCinemaInformation2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cinemaName, android.widget.TextView screenName, nz.co.garlerex.android.movie.abc.ui.views.BookingDetailsSeatListContainer seatList, android.widget.Button swapSeatsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cinemaName = cinemaName;
    this.screenName = screenName;
    this.seatList = seatList;
    this.swapSeatsButton = swapSeatsButton;
  }

  /**
   * Implementations store the model and request a rebind, so the views change on the next binding
   * pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailCinemaInformation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaInformation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaInformation2Binding>inflateInternal(inflater, R.layout.booking_detail_cinema_information_2, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailCinemaInformation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaInformation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaInformation2Binding>inflateInternal(inflater, R.layout.booking_detail_cinema_information_2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating new views, using
   * the default component.
   */
  public static BookingDetailCinemaInformation2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailCinemaInformation2Binding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailCinemaInformation2Binding)bind(component, view, R.layout.booking_detail_cinema_information_2);
  }
}
