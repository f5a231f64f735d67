/*
 * Binds a basket ticket-detail table row by finding three text views under the TableRow root: cost
 * total, count and description. inflate creates the row and hands it to bind. bind checks the
 * views in that order and throws a NullPointerException naming the first one absent, so a layout
 * that drops or renames any of these ids fails here rather than later at use.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class TableRowBasketTicketDetailBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tableRowCurrentOrderTicketCostTotal;

  @NonNull
  public final TextView tableRowCurrentOrderTicketCount;

  @NonNull
  public final TextView tableRowCurrentOrderTicketDescription;

  private TableRowBasketTicketDetailBinding(@NonNull TableRow rootView,
      @NonNull TextView tableRowCurrentOrderTicketCostTotal,
      @NonNull TextView tableRowCurrentOrderTicketCount,
      @NonNull TextView tableRowCurrentOrderTicketDescription) {
    this.rootView = rootView;
    this.tableRowCurrentOrderTicketCostTotal = tableRowCurrentOrderTicketCostTotal;
    this.tableRowCurrentOrderTicketCount = tableRowCurrentOrderTicketCount;
    this.tableRowCurrentOrderTicketDescription = tableRowCurrentOrderTicketDescription;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowBasketTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowBasketTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.table_row_basket_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowBasketTicketDetailBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing and
    // later ids are never checked.
    missingId: {
      id = R.id.table_row_current_order_ticket_cost_total;
      TextView tableRowCurrentOrderTicketCostTotal = ViewBindings.findChildViewById(rootView, id);
      if (tableRowCurrentOrderTicketCostTotal == null) {
        break missingId;
      }

      id = R.id.table_row_current_order_ticket_count;
      TextView tableRowCurrentOrderTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tableRowCurrentOrderTicketCount == null) {
        break missingId;
      }

      id = R.id.table_row_current_order_ticket_description;
      TextView tableRowCurrentOrderTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (tableRowCurrentOrderTicketDescription == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a TableRow or the cast throws.
      return new TableRowBasketTicketDetailBinding((TableRow) rootView,
          tableRowCurrentOrderTicketCostTotal, tableRowCurrentOrderTicketCount,
          tableRowCurrentOrderTicketDescription);
    }
    // E.g. if the count view is absent, the message ends with that id's full resource name and the
    // description view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
