/*
 * Binding type for the tickets layout, with three TextViews for the tickets text, loyalty points
 * and total price, and a TicketsViewModel. Static inflate and bind overloads create or attach an
 * instance for R.layout.booking_detail_tickets. The short forms use DataBindingUtil's default
 * component and forward to the deprecated ones. The concrete subclass implements setViewModel and
 * fills the views.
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

public abstract class BookingDetailTicketsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ticketLoyaltyPoints;

  @NonNull
  public final android.widget.TextView ticketsText;

  @NonNull
  public final android.widget.TextView totalPurchasedPrice;

  /**
   * Set by the concrete setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.TicketsViewModel mViewModel;

  /**
   * The parameter order ticketLoyaltyPoints, ticketsText, totalPurchasedPrice must match the order
   * in which the concrete constructor passes its views.
   */
  protected BookingDetailTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ticketLoyaltyPoints, android.widget.TextView ticketsText, android.widget.TextView totalPurchasedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketLoyaltyPoints = ticketLoyaltyPoints;
    this.ticketsText = ticketsText;
    this.totalPurchasedPrice = totalPurchasedPrice;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.TicketsViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.TicketsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingDetailTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tickets layout by id; with attachToRoot false it stays detached, and root is
    // used only for layout parameters.
    return ViewDataBinding.<BookingDetailTicketsBinding>inflateInternal(inflater, R.layout.booking_detail_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<BookingDetailTicketsBinding>inflateInternal(inflater, R.layout.booking_detail_tickets, null, false, component);
  }

  public static BookingDetailTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated tickets layout for the cast to hold.
    return (BookingDetailTicketsBinding)bind(component, view, R.layout.booking_detail_tickets);
  }
}
