/*
 * Holds typed references to the views of fragment_smart_modifiers: a RecyclerView and a save
 * button under a LinearLayout root. inflate builds the views and calls bind. bind creates the
 * binding only when both ids are found and otherwise throws with the name of the missing one.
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

public final class FragmentSmartModifiersBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button saveChanges;

  /**
   * The constructor is private, so instances are created only by bind.
   */
  private FragmentSmartModifiersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.Button saveChanges) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.saveChanges = saveChanges;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartModifiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartModifiersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the layout root is returned. It is added to the parent only when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_modifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartModifiersBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked first, so if both views are missing, the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_changes;
      android.widget.Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentSmartModifiersBinding((android.widget.LinearLayout) rootView, recyclerView, saveChanges);
    }
    // The missing id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
