/*
 * Holds direct references to the radio button and the title inside a territory selection list row,
 * looked up once by id when bound. inflate builds the row from its layout and passes the root to
 * bind. bind returns a binding only when both children are found; otherwise it throws, naming the
 * first missing id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListItemTerritorySelectionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView title;

  private ListItemTerritorySelectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RadioButton radioButton, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTerritorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTerritorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the parent still supplies layout parameters, then
    // adds the view itself when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_territory_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTerritorySelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the child that was not found.
    missingId: {
      id = R.id.radio_button;
      android.widget.RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only when the radio button was found, so the lookups run strictly in order.
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemTerritorySelectionBinding((android.widget.LinearLayout) rootView, radioButton, title);
    }
    // Example: with no radio_button child, id still equals R.id.radio_button and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
