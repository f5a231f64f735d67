/*
 * Wraps the basket row layout: a LinearLayout root and twelve child views, held as public final
 * fields that callers fill in directly. The child views are eight TextViews, three RelativeLayouts
 * and a TableLayout. inflate creates the view tree and passes it to bind, which looks up each
 * child by id in a fixed order. The first absent id stops the lookups and raises a
 * NullPointerException naming that id's resource, so a binding object exists only with every field
 * non-null.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListMenuRowItemBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their ids. bind looks the views up and the
   * constructor takes them in that same order.
   */
  @NonNull
  public final TextView listMenuRowItemCurrentOrderBookingFee;

  /**
   * A view of another type under this id would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout listMenuRowItemCurrentOrderBookingFeeContainer;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderCinema;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderFilm;

  @NonNull
  public final RelativeLayout listMenuRowItemCurrentOrderFilmContainer;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderHeadingPartOne;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderHeadingPartTwo;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderSessionTime;

  /**
   * Nothing inside this table is bound here; its contents are left to callers.
   */
  @NonNull
  public final TableLayout listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderTotal;

  @NonNull
  public final RelativeLayout listMenuRowItemCurrentOrderTotalContainer;

  @NonNull
  public final TextView listMenuRowItemCurrentOrderTotalDescription;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListMenuRowItemBasketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listMenuRowItemCurrentOrderBookingFee,
      @NonNull RelativeLayout listMenuRowItemCurrentOrderBookingFeeContainer,
      @NonNull TextView listMenuRowItemCurrentOrderCinema,
      @NonNull TextView listMenuRowItemCurrentOrderFilm,
      @NonNull RelativeLayout listMenuRowItemCurrentOrderFilmContainer,
      @NonNull TextView listMenuRowItemCurrentOrderHeadingPartOne,
      @NonNull TextView listMenuRowItemCurrentOrderHeadingPartTwo,
      @NonNull TextView listMenuRowItemCurrentOrderSessionTime,
      @NonNull TableLayout listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer,
      @NonNull TextView listMenuRowItemCurrentOrderTotal,
      @NonNull RelativeLayout listMenuRowItemCurrentOrderTotalContainer,
      @NonNull TextView listMenuRowItemCurrentOrderTotalDescription) {
    this.rootView = rootView;
    this.listMenuRowItemCurrentOrderBookingFee = listMenuRowItemCurrentOrderBookingFee;
    this.listMenuRowItemCurrentOrderBookingFeeContainer = listMenuRowItemCurrentOrderBookingFeeContainer;
    this.listMenuRowItemCurrentOrderCinema = listMenuRowItemCurrentOrderCinema;
    this.listMenuRowItemCurrentOrderFilm = listMenuRowItemCurrentOrderFilm;
    this.listMenuRowItemCurrentOrderFilmContainer = listMenuRowItemCurrentOrderFilmContainer;
    this.listMenuRowItemCurrentOrderHeadingPartOne = listMenuRowItemCurrentOrderHeadingPartOne;
    this.listMenuRowItemCurrentOrderHeadingPartTwo = listMenuRowItemCurrentOrderHeadingPartTwo;
    this.listMenuRowItemCurrentOrderSessionTime = listMenuRowItemCurrentOrderSessionTime;
    this.listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer = listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer;
    this.listMenuRowItemCurrentOrderTotal = listMenuRowItemCurrentOrderTotal;
    this.listMenuRowItemCurrentOrderTotalContainer = listMenuRowItemCurrentOrderTotalContainer;
    this.listMenuRowItemCurrentOrderTotalDescription = listMenuRowItemCurrentOrderTotalDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuRowItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuRowItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_menu_row_item_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuRowItemBasketBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    // Any break leaves this labelled block, skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.list_menu_row_item_current_order_booking_fee;
      TextView listMenuRowItemCurrentOrderBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderBookingFee == null) {
        break missingId;
      }

      // Checked after its TextView. If both fee views are missing, the message names the fee
      // TextView, because that one is checked first.
      id = R.id.list_menu_row_item_current_order_booking_fee_container;
      RelativeLayout listMenuRowItemCurrentOrderBookingFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderBookingFeeContainer == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_cinema;
      TextView listMenuRowItemCurrentOrderCinema = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderCinema == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_film;
      TextView listMenuRowItemCurrentOrderFilm = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderFilm == null) {
        break missingId;
      }

      // The film container follows the film TextView, so a missing film TextView is reported
      // before this one.
      id = R.id.list_menu_row_item_current_order_film_container;
      RelativeLayout listMenuRowItemCurrentOrderFilmContainer = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderFilmContainer == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_heading_part_one;
      TextView listMenuRowItemCurrentOrderHeadingPartOne = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderHeadingPartOne == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_heading_part_two;
      TextView listMenuRowItemCurrentOrderHeadingPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderHeadingPartTwo == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_session_time;
      TextView listMenuRowItemCurrentOrderSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderSessionTime == null) {
        break missingId;
      }

      // A missing table stops the chain before the three total views are checked.
      id = R.id.list_menu_row_item_current_order_tickets_and_concessions_table_container;
      TableLayout listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_total;
      TextView listMenuRowItemCurrentOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderTotal == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_total_container;
      RelativeLayout listMenuRowItemCurrentOrderTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderTotalContainer == null) {
        break missingId;
      }

      id = R.id.list_menu_row_item_current_order_total_description;
      TextView listMenuRowItemCurrentOrderTotalDescription = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRowItemCurrentOrderTotalDescription == null) {
        break missingId;
      }

      // Reached only with all twelve views found. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-id error.
      return new ListMenuRowItemBasketBinding((LinearLayout) rootView,
          listMenuRowItemCurrentOrderBookingFee, listMenuRowItemCurrentOrderBookingFeeContainer,
          listMenuRowItemCurrentOrderCinema, listMenuRowItemCurrentOrderFilm,
          listMenuRowItemCurrentOrderFilmContainer, listMenuRowItemCurrentOrderHeadingPartOne,
          listMenuRowItemCurrentOrderHeadingPartTwo, listMenuRowItemCurrentOrderSessionTime,
          listMenuRowItemCurrentOrderTicketsAndConcessionsTableContainer,
          listMenuRowItemCurrentOrderTotal, listMenuRowItemCurrentOrderTotalContainer,
          listMenuRowItemCurrentOrderTotalDescription);
    }
    // For example, if only the total container is absent, ten lookups succeed and the eleventh
    // breaks with id set to list_menu_row_item_current_order_total_container. getResourceName then
    // gives that id's package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
