/*
 * Holds direct references to the views of the concession failed dialog layout: a LinearLayout root
 * containing a RecyclerView and a Button. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which finds
 * each child by id and builds the holder only once every required view is present. The three view
 * references are set once in the constructor and never change.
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

public final class ConcessionFailedDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView failedItemList;

  @NonNull
  public final android.widget.Button okButton;

  private ConcessionFailedDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView failedItemList, @NonNull android.widget.Button okButton) {
    this.rootView = rootView;
    this.failedItemList = failedItemList;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcessionFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcessionFailedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true returns the parent rather
    // than the new layout, and bind needs the layout's own root. The view is added to the parent
    // afterwards instead. When attachToParent is true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.concession_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcessionFailedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing view. The list is checked before the button, so if both are absent the
    // message names the list.
    missingId: {
      id = R.id.failed_item_list;
      androidx.recyclerview.widget.RecyclerView failedItemList = ViewBindings.findChildViewById(rootView, id);
      if (failedItemList == null) {
        break missingId;
      }

      id = R.id.ok_button;
      android.widget.Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ConcessionFailedDialogBinding((android.widget.LinearLayout) rootView, failedItemList, okButton);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
