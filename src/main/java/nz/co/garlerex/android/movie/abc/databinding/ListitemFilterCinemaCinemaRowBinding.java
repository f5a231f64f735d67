/*
 * Binds the cinema filter list row: a LinearLayout holding a name text and an address text.
 * inflate builds the row and defers to bind. bind checks for the address first, then the name, and
 * throws NullPointerException with the resource name of whichever one is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListitemFilterCinemaCinemaRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listitemFilterCinemaCinemaRowAddressText;

  @NonNull
  public final TextView listitemFilterCinemaCinemaRowNameText;

  /**
   * The constructor is private, so only bind creates instances, after both lookups have succeeded.
   */
  private ListitemFilterCinemaCinemaRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listitemFilterCinemaCinemaRowAddressText,
      @NonNull TextView listitemFilterCinemaCinemaRowNameText) {
    this.rootView = rootView;
    this.listitemFilterCinemaCinemaRowAddressText = listitemFilterCinemaCinemaRowAddressText;
    this.listitemFilterCinemaCinemaRowNameText = listitemFilterCinemaCinemaRowNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFilterCinemaCinemaRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row stays detached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFilterCinemaCinemaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the row itself; attaching, if requested, happens
    // next.
    View root = inflater.inflate(R.layout.listitem_filter_cinema_cinema_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFilterCinemaCinemaRowBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break can report which view is missing.
    int id;
    missingId: {
      id = R.id.listitem_filter_cinema_cinema_row_address_text;
      TextView listitemFilterCinemaCinemaRowAddressText = ViewBindings.findChildViewById(rootView, id);
      if (listitemFilterCinemaCinemaRowAddressText == null) {
        break missingId;
      }

      id = R.id.listitem_filter_cinema_cinema_row_name_text;
      TextView listitemFilterCinemaCinemaRowNameText = ViewBindings.findChildViewById(rootView, id);
      if (listitemFilterCinemaCinemaRowNameText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ListitemFilterCinemaCinemaRowBinding((LinearLayout) rootView,
          listitemFilterCinemaCinemaRowAddressText, listitemFilterCinemaCinemaRowNameText);
    }
    // Builds the error message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
