/*
 * Holds typed references to the views of fragment_territory_selection: an included standard action
 * bar wrapped in its own binding, a save button and a territory RecyclerView under a LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind checks the required views
 * in order and throws with the name of the first one that is missing.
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

public final class FragmentTerritorySelectionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * This field holds the binding for the included action bar layout, built by
   * ActionBarStandardBinding.bind.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView territoryList;

  /**
   * The constructor is private, so every instance comes from a bind call in which all views were
   * found.
   */
  private FragmentTerritorySelectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, @NonNull android.widget.Button saveButton, @NonNull androidx.recyclerview.widget.RecyclerView territoryList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.saveButton = saveButton;
    this.territoryList = territoryList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerritorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerritorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns the layout root, and it is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_territory_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerritorySelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view's id.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binding the included layout here means its own required views are checked before the rest
      // of this layout.
      nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding binding_actionBar = nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding.bind(actionBar);

      id = R.id.save_button;
      android.widget.Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.territory_list;
      androidx.recyclerview.widget.RecyclerView territoryList = ViewBindings.findChildViewById(rootView, id);
      if (territoryList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTerritorySelectionBinding((android.widget.LinearLayout) rootView, binding_actionBar, saveButton, territoryList);
    }
    // The missing id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
