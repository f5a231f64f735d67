/*
 * Declares the typed binding for the booking_detail_cinema_information_simple layout. It exposes
 * the cinema name, screen name, seat text and swap-seats button as final view fields, and it holds
 * a SimpleBookingCinemaInformationViewModel. All static inflate and bind overloads pass that one
 * layout id to ViewDataBinding.inflateInternal or bind, which return a concrete subclass. Callers
 * give it a model through setViewModel, which the subclass implements by scheduling a rebind.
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

public abstract class BookingDetailCinemaInformationSimpleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cinemaName;

  @NonNull
  public final android.widget.TextView screenName;

  @NonNull
  public final android.widget.TextView seatText;

  @NonNull
  public final android.widget.Button swapSeatsButton;

  /**
   * Stays null until setViewModel runs. The subclass reads it during each binding pass and again
   * when the swap button is tapped.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.SimpleBookingCinemaInformationViewModel mViewModel;

  /**
   * Subclasses supply the four views located in the inflated layout, and each is assigned once and
   * never changed.
   */
  protected BookingDetailCinemaInformationSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cinemaName, android.widget.TextView screenName, android.widget.TextView seatText, android.widget.Button swapSeatsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cinemaName = cinemaName;
    this.screenName = screenName;
    this.seatText = seatText;
    this.swapSeatsButton = swapSeatsButton;
  }

  /**
   * Implementations store the model and request a rebind, so the texts change on the next binding
   * pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.SimpleBookingCinemaInformationViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.SimpleBookingCinemaInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailCinemaInformationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaInformationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaInformationSimpleBinding>inflateInternal(inflater, R.layout.booking_detail_cinema_information_simple, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailCinemaInformationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaInformationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaInformationSimpleBinding>inflateInternal(inflater, R.layout.booking_detail_cinema_information_simple, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating new views.
   */
  public static BookingDetailCinemaInformationSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailCinemaInformationSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailCinemaInformationSimpleBinding)bind(component, view, R.layout.booking_detail_cinema_information_simple);
  }
}
