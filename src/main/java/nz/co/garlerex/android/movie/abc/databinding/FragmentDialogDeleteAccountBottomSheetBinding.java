/*
 * Gives typed access to the delete-account bottom sheet layout: its root ConstraintLayout, a
 * divider image, a delete button, and the title and message text views. inflate loads the layout,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up the four
 * required children by id and throws as soon as one is missing.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class FragmentDialogDeleteAccountBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteAccountDivider;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private FragmentDialogDeleteAccountBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteAccountDivider, @NonNull Button deleteButton,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.deleteAccountDivider = deleteAccountDivider;
    this.deleteButton = deleteButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeleteAccountBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeleteAccountBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_delete_account_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeleteAccountBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id most recently tried, so the error after the labelled block names the
    // first view that was not found.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      id = R.id.deleteAccountDivider;
      ImageView deleteAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDivider == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDialogDeleteAccountBottomSheetBinding((ConstraintLayout) rootView,
          deleteAccountDivider, deleteButton, dialogMessage, dialogTitle);
    }
    // getResourceName returns the full package:type/entry name, for example a name ending in
    // id/deleteButton, which keeps the error message specific.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
