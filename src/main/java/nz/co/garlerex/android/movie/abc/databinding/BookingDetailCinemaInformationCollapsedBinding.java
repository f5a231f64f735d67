/*
 * Declares the typed binding for the booking_detail_cinema_information_collapsed layout. It
 * exposes the expand icon and the information text as final view fields and holds a
 * CinemaInformationCollapsedViewModel. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that one layout id. The object they return is a
 * concrete subclass that implements setViewModel.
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

public abstract class BookingDetailCinemaInformationCollapsedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView expandIcon;

  @NonNull
  public final android.widget.TextView information;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it as it stands. The
   * subclass reads it on each pass and on each tap.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel mViewModel;

  /**
   * Subclasses pass the two views found in the inflated layout, and these stay fixed for the
   * binding's lifetime.
   */
  protected BookingDetailCinemaInformationCollapsedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView expandIcon, android.widget.TextView information) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.information = information;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailCinemaInformationCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaInformationCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaInformationCollapsedBinding>inflateInternal(inflater, R.layout.booking_detail_cinema_information_collapsed, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailCinemaInformationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailCinemaInformationCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailCinemaInformationCollapsedBinding>inflateInternal(inflater, R.layout.booking_detail_cinema_information_collapsed, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than creating new views.
   */
  public static BookingDetailCinemaInformationCollapsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailCinemaInformationCollapsedBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailCinemaInformationCollapsedBinding)bind(component, view, R.layout.booking_detail_cinema_information_collapsed);
  }
}
