/*
 * Declares the typed binding for the booking_detail_cinema_unallocated_seats layout. It exposes a
 * single combined cinema-and-screen TextView and holds a CinemaUnallocatedSeatsViewModel. Every
 * inflate and bind overload passes that one layout id to ViewDataBinding.inflateInternal or bind,
 * which return a concrete subclass implementing setViewModel.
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

public abstract class BookingDetailCinemaUnallocatedSeatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cinemaAndScreenName;

  /**
   * Null until setViewModel is called. The subclass reads it on each binding pass to find the
   * observable name field.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel mViewModel;

  /**
   * Subclasses pass the TextView found in the inflated layout, and the field keeps that view for
   * the binding's lifetime.
   */
  protected BookingDetailCinemaUnallocatedSeatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cinemaAndScreenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cinemaAndScreenName = cinemaAndScreenName;
  }

  /**
   * Implementations store the model and request a rebind, so the text changes on the next pass.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailCinemaUnallocatedSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaUnallocatedSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaUnallocatedSeatsBinding>inflateInternal(inflater, R.layout.booking_detail_cinema_unallocated_seats, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailCinemaUnallocatedSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaUnallocatedSeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaUnallocatedSeatsBinding>inflateInternal(inflater, R.layout.booking_detail_cinema_unallocated_seats, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating new views.
   */
  public static BookingDetailCinemaUnallocatedSeatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailCinemaUnallocatedSeatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailCinemaUnallocatedSeatsBinding)bind(component, view, R.layout.booking_detail_cinema_unallocated_seats);
  }
}
