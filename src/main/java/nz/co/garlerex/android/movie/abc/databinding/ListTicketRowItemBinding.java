/*
 * Gives typed, non-null references to the views of a ticket row layout whose root is a
 * FrameLayout: a divider, the row container, the description, price, original price and points
 * text views, the price box and a spinner. Both inflate overloads inflate the layout and then hand
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up all
 * eight children by id and passes them to the private constructor. If it cannot find an id, it
 * throws a NullPointerException naming the first missing one, so a renamed or removed id fails at
 * bind time instead of as a null later.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListTicketRowItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to FrameLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View listRowItemBottomDivider;

  @NonNull
  public final LinearLayout listTicketRowItem;

  @NonNull
  public final TextView listTicketRowItemDescription;

  @NonNull
  public final TextView listTicketRowItemOriginalPrice;

  @NonNull
  public final TextView listTicketRowItemPoints;

  @NonNull
  public final TextView listTicketRowItemPrice;

  @NonNull
  public final LinearLayout listTicketRowItemPriceBox;

  @NonNull
  public final Spinner listTicketSpinner;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListTicketRowItemBinding(@NonNull FrameLayout rootView,
      @NonNull View listRowItemBottomDivider, @NonNull LinearLayout listTicketRowItem,
      @NonNull TextView listTicketRowItemDescription,
      @NonNull TextView listTicketRowItemOriginalPrice, @NonNull TextView listTicketRowItemPoints,
      @NonNull TextView listTicketRowItemPrice, @NonNull LinearLayout listTicketRowItemPriceBox,
      @NonNull Spinner listTicketSpinner) {
    this.rootView = rootView;
    this.listRowItemBottomDivider = listRowItemBottomDivider;
    this.listTicketRowItem = listTicketRowItem;
    this.listTicketRowItemDescription = listTicketRowItemDescription;
    this.listTicketRowItemOriginalPrice = listTicketRowItemOriginalPrice;
    this.listTicketRowItemPoints = listTicketRowItemPoints;
    this.listTicketRowItemPrice = listTicketRowItemPrice;
    this.listTicketRowItemPriceBox = listTicketRowItemPriceBox;
    this.listTicketSpinner = listTicketSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTicketRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTicketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater returns the parent when it attaches;
    // adding the view by hand keeps root as the row's own FrameLayout. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_ticket_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTicketRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the failing id.
    // Success returns from inside the block, so the code after it runs only after such a break.
    missingId: {
      id = R.id.list_row_item_bottom_divider;
      View listRowItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listRowItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.list_ticket_row_item;
      LinearLayout listTicketRowItem = ViewBindings.findChildViewById(rootView, id);
      if (listTicketRowItem == null) {
        break missingId;
      }

      id = R.id.list_ticket_row_item_description;
      TextView listTicketRowItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (listTicketRowItemDescription == null) {
        break missingId;
      }

      id = R.id.list_ticket_row_item_original_price;
      TextView listTicketRowItemOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (listTicketRowItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.list_ticket_row_item_points;
      TextView listTicketRowItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (listTicketRowItemPoints == null) {
        break missingId;
      }

      id = R.id.list_ticket_row_item_price;
      TextView listTicketRowItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (listTicketRowItemPrice == null) {
        break missingId;
      }

      id = R.id.list_ticket_row_item_price_box;
      LinearLayout listTicketRowItemPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (listTicketRowItemPriceBox == null) {
        break missingId;
      }

      id = R.id.list_ticket_spinner;
      Spinner listTicketSpinner = ViewBindings.findChildViewById(rootView, id);
      if (listTicketSpinner == null) {
        break missingId;
      }

      return new ListTicketRowItemBinding((FrameLayout) rootView, listRowItemBottomDivider,
          listTicketRowItem, listTicketRowItemDescription, listTicketRowItemOriginalPrice,
          listTicketRowItemPoints, listTicketRowItemPrice, listTicketRowItemPriceBox,
          listTicketSpinner);
    }
    // getResourceName turns the numeric id into its full resource name. If only the spinner is
    // missing, the message ends with the name for list_ticket_spinner rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
