/*
 * Binds the single-selection row layout by id lookup. inflate creates the view tree, and bind
 * finds the radio button and the bottom divider and returns a holder with direct references to
 * them. If a view is missing, the lookup stops at the first absent id and throws
 * NullPointerException naming that resource.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ConcessionSingleSelectionRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton concessionSingleSelectionRowRadioButton;

  @NonNull
  public final View listRowItemBottomDivider;

  private ConcessionSingleSelectionRowBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton concessionSingleSelectionRowRadioButton,
      @NonNull View listRowItemBottomDivider) {
    this.rootView = rootView;
    this.concessionSingleSelectionRowRadioButton = concessionSingleSelectionRowRadioButton;
    this.listRowItemBottomDivider = listRowItemBottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcessionSingleSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcessionSingleSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root is the row itself. Attaching happens
    // separately afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.concession_single_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcessionSingleSelectionRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.concession_single_selection_row_radio_button;
      RadioButton concessionSingleSelectionRowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (concessionSingleSelectionRowRadioButton == null) {
        break missingId;
      }

      id = R.id.list_row_item_bottom_divider;
      View listRowItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listRowItemBottomDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; getRoot then returns it with that
      // type.
      return new ConcessionSingleSelectionRowBinding((FrameLayout) rootView,
          concessionSingleSelectionRowRadioButton, listRowItemBottomDivider);
    }
    // Example: if only the divider is absent, id is still list_row_item_bottom_divider, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
