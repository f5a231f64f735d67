/*
 * Wraps the list filter row layout, a LinearLayout root holding one CheckedTextView, and exposes
 * that child so callers need no view lookups. Both inflate overloads end in bind, which finds the
 * child by id and fails at once if it is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListFilterRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView listFilterRowItem;

  private ListFilterRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView listFilterRowItem) {
    this.rootView = rootView;
    this.listFilterRowItem = listFilterRowItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout parameters and
    // bind receives the row's own root rather than the parent; any attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.list_filter_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterRowItemBinding bind(@NonNull View rootView) {
    // Falls through to the exception below when the required child view is missing.
    int id;
    // The labelled block lets a missing view break out to the shared error path, where id still
    // holds the id that was not found, so the message can name that resource.
    missingId: {
      id = R.id.list_filter_row_item;
      CheckedTextView listFilterRowItem = ViewBindings.findChildViewById(rootView, id);
      if (listFilterRowItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects a view whose root came from this layout.
      return new ListFilterRowItemBinding((LinearLayout) rootView, listFilterRowItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
