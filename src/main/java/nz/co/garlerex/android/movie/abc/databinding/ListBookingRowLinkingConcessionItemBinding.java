/*
 * Wraps the list_booking_row_linking_concession_item layout: a RelativeLayout row with an image,
 * title and total value text views, a line separator and a scrim. bind resolves the five children
 * in a fixed order and builds the holder only when every one is found; both inflate overloads end
 * there. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListBookingRowLinkingConcessionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * Shares its id name with the image in the list_booking_row_concession_item layout. Lookups only
   * search under this root, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView listBookingRowConcessionItemImage;

  @NonNull
  public final TextView listBookingRowLinkedConcessionItemTitle;

  @NonNull
  public final TextView listBookingRowLinkedConcessionItemTotalValue;

  @NonNull
  public final View scrim;

  private ListBookingRowLinkingConcessionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineSeparator, @NonNull ImageView listBookingRowConcessionItemImage,
      @NonNull TextView listBookingRowLinkedConcessionItemTitle,
      @NonNull TextView listBookingRowLinkedConcessionItemTotalValue, @NonNull View scrim) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
    this.listBookingRowConcessionItemImage = listBookingRowConcessionItemImage;
    this.listBookingRowLinkedConcessionItemTitle = listBookingRowLinkedConcessionItemTitle;
    this.listBookingRowLinkedConcessionItemTotalValue = listBookingRowLinkedConcessionItemTotalValue;
    this.scrim = scrim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookingRowLinkingConcessionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookingRowLinkingConcessionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only provides layout params. Attaching happens
    // by hand, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_booking_row_linking_concession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookingRowLinkingConcessionItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it names the child that was missing. If
      // the separator, image and title are found but the total value is not,
      // list_booking_row_linked_concession_item_total_value is reported.
      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.list_booking_row_concession_item_image;
      ImageView listBookingRowConcessionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowConcessionItemImage == null) {
        break missingId;
      }

      id = R.id.list_booking_row_linked_concession_item_title;
      TextView listBookingRowLinkedConcessionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowLinkedConcessionItemTitle == null) {
        break missingId;
      }

      id = R.id.list_booking_row_linked_concession_item_total_value;
      TextView listBookingRowLinkedConcessionItemTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowLinkedConcessionItemTotalValue == null) {
        break missingId;
      }

      id = R.id.scrim;
      // Like lineSeparator, scrim is a plain View, so only its absence, not its class, can make
      // bind fail.
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after every child was found. A root of
      // another class throws ClassCastException here.
      return new ListBookingRowLinkingConcessionItemBinding((RelativeLayout) rootView, lineSeparator,
          listBookingRowConcessionItemImage, listBookingRowLinkedConcessionItemTitle,
          listBookingRowLinkedConcessionItemTotalValue, scrim);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
