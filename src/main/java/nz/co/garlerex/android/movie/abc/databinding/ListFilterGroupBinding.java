/*
 * Gives typed access to the list_filter_group layout: a TableLayout root with a name TextView and
 * a value TextView. inflate creates the tree detached, attaches it only when asked, and passes it
 * to bind. bind looks up both views by id and throws NullPointerException naming the first one
 * missing.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListFilterGroupBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView listFilterGroupName;

  @NonNull
  public final TextView listFilterGroupValue;

  private ListFilterGroupBinding(@NonNull TableLayout rootView,
      @NonNull TextView listFilterGroupName, @NonNull TextView listFilterGroupValue) {
    this.rootView = rootView;
    this.listFilterGroupName = listFilterGroupName;
    this.listFilterGroupValue = listFilterGroupValue;
  }

  @NonNull
  @Override
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If either lookup fails, control leaves this block with id holding the id that was not found.
    missingId: {
      id = R.id.list_filter_group_name;
      TextView listFilterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (listFilterGroupName == null) {
        break missingId;
      }

      id = R.id.list_filter_group_value;
      TextView listFilterGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (listFilterGroupValue == null) {
        break missingId;
      }

      // Reached only when both text views were found; the root must be a TableLayout or the cast
      // throws ClassCastException.
      return new ListFilterGroupBinding((TableLayout) rootView, listFilterGroupName,
          listFilterGroupValue);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
