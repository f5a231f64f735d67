/*
 * Wraps the list_booking_row_concession_item layout: a RelativeLayout row with cinema name, date,
 * title and total value text views, an image, and a LinearLayout price container. bind pulls all
 * six children out of the root in a fixed order, and both inflate overloads funnel into it. If any
 * child is absent, no holder is built. Instead a NullPointerException names the id that failed.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListBookingRowConcessionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The six public fields are children found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listBookingRowConcessionItemCinemaName;

  @NonNull
  public final TextView listBookingRowConcessionItemDate;

  @NonNull
  public final ImageView listBookingRowConcessionItemImage;

  @NonNull
  public final LinearLayout listBookingRowConcessionItemPriceLayout;

  @NonNull
  public final TextView listBookingRowConcessionItemTitle;

  @NonNull
  public final TextView listBookingRowConcessionItemTotalValue;

  private ListBookingRowConcessionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listBookingRowConcessionItemCinemaName,
      @NonNull TextView listBookingRowConcessionItemDate,
      @NonNull ImageView listBookingRowConcessionItemImage,
      @NonNull LinearLayout listBookingRowConcessionItemPriceLayout,
      @NonNull TextView listBookingRowConcessionItemTitle,
      @NonNull TextView listBookingRowConcessionItemTotalValue) {
    this.rootView = rootView;
    this.listBookingRowConcessionItemCinemaName = listBookingRowConcessionItemCinemaName;
    this.listBookingRowConcessionItemDate = listBookingRowConcessionItemDate;
    this.listBookingRowConcessionItemImage = listBookingRowConcessionItemImage;
    this.listBookingRowConcessionItemPriceLayout = listBookingRowConcessionItemPriceLayout;
    this.listBookingRowConcessionItemTitle = listBookingRowConcessionItemTitle;
    this.listBookingRowConcessionItemTotalValue = listBookingRowConcessionItemTotalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookingRowConcessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookingRowConcessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false. Attaching is done by hand
    // below, and calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_booking_row_concession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookingRowConcessionItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind for the
      // message. With cinema name and date present but the image absent, the error names
      // list_booking_row_concession_item_image.
      id = R.id.list_booking_row_concession_item_cinema_name;
      TextView listBookingRowConcessionItemCinemaName = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemCinemaName == null) {
        break missingId;
      }

      id = R.id.list_booking_row_concession_item_date;
      TextView listBookingRowConcessionItemDate = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemDate == null) {
        break missingId;
      }

      id = R.id.list_booking_row_concession_item_image;
      ImageView listBookingRowConcessionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemImage == null) {
        break missingId;
      }

      id = R.id.list_booking_row_concession_item_price_layout;
      // This child is a container rather than a text view. A view with this id that is not a
      // LinearLayout throws ClassCastException on assignment instead of reaching the null check.
      LinearLayout listBookingRowConcessionItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.list_booking_row_concession_item_title;
      TextView listBookingRowConcessionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemTitle == null) {
        break missingId;
      }

      id = R.id.list_booking_row_concession_item_total_value;
      TextView listBookingRowConcessionItemTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemTotalValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root class throws ClassCastException here,
      // after all lookups have succeeded.
      return new ListBookingRowConcessionItemBinding((RelativeLayout) rootView,
          listBookingRowConcessionItemCinemaName, listBookingRowConcessionItemDate,
          listBookingRowConcessionItemImage, listBookingRowConcessionItemPriceLayout,
          listBookingRowConcessionItemTitle, listBookingRowConcessionItemTotalValue);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
