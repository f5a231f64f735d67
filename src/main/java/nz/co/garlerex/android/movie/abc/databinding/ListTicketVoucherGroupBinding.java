/*
 * Holds typed references to the views of the ticket voucher group row, so callers do not have to
 * look them up repeatedly. inflate builds the view tree from list_ticket_voucher_group, optionally
 * adds it to a parent, and then passes it to bind. bind finds each required child by id, in a
 * fixed order, and throws NullPointerException naming the first one it cannot find. The nested
 * button box gets its own ListTicketButtonBoxBinding, so its children are reached through that
 * object rather than through fields here.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListTicketVoucherGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View listRowItemBottomDivider;

  @NonNull
  public final TextView listTicketVoucherGroupBarcodes;

  @NonNull
  public final ListTicketButtonBoxBinding listTicketVoucherGroupButtonsBox;

  @NonNull
  public final TextView listTicketVoucherGroupName;

  @NonNull
  public final TextView listTicketVoucherGroupPrice;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded; none of the public fields can be null.
   */
  private ListTicketVoucherGroupBinding(@NonNull FrameLayout rootView,
      @NonNull View listRowItemBottomDivider, @NonNull TextView listTicketVoucherGroupBarcodes,
      @NonNull ListTicketButtonBoxBinding listTicketVoucherGroupButtonsBox,
      @NonNull TextView listTicketVoucherGroupName, @NonNull TextView listTicketVoucherGroupPrice) {
    this.rootView = rootView;
    this.listRowItemBottomDivider = listRowItemBottomDivider;
    this.listTicketVoucherGroupBarcodes = listTicketVoucherGroupBarcodes;
    this.listTicketVoucherGroupButtonsBox = listTicketVoucherGroupButtonsBox;
    this.listTicketVoucherGroupName = listTicketVoucherGroupName;
    this.listTicketVoucherGroupPrice = listTicketVoucherGroupPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTicketVoucherGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is not attached to anything and its layout params
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTicketVoucherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the row's own root rather than
    // the parent. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.list_ticket_voucher_group, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTicketVoucherGroupBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the view that is
    // missing.
    int id;
    // Any break leaves this labeled block and falls through to the throw below. The method returns
    // normally only through the return at the end of the block.
    missingId: {
      id = R.id.list_row_item_bottom_divider;
      View listRowItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listRowItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.list_ticket_voucher_group_barcodes;
      TextView listTicketVoucherGroupBarcodes = ViewBindings.findChildViewById(rootView, id);
      if (listTicketVoucherGroupBarcodes == null) {
        break missingId;
      }

      id = R.id.list_ticket_voucher_group_buttons_box;
      View listTicketVoucherGroupButtonsBox = ViewBindings.findChildViewById(rootView, id);
      if (listTicketVoucherGroupButtonsBox == null) {
        break missingId;
      }
      // The box's own bind checks the box's children and can throw before the name and price views
      // are even looked up.
      ListTicketButtonBoxBinding binding_listTicketVoucherGroupButtonsBox = ListTicketButtonBoxBinding.bind(listTicketVoucherGroupButtonsBox);

      id = R.id.list_ticket_voucher_group_name;
      TextView listTicketVoucherGroupName = ViewBindings.findChildViewById(rootView, id);
      if (listTicketVoucherGroupName == null) {
        break missingId;
      }

      id = R.id.list_ticket_voucher_group_price;
      TextView listTicketVoucherGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (listTicketVoucherGroupPrice == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new ListTicketVoucherGroupBinding((FrameLayout) rootView, listRowItemBottomDivider,
          listTicketVoucherGroupBarcodes, binding_listTicketVoucherGroupButtonsBox,
          listTicketVoucherGroupName, listTicketVoucherGroupPrice);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
