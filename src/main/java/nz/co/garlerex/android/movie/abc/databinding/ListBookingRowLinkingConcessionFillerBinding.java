/*
 * Wraps the list_booking_row_linking_concession_filler layout: a RelativeLayout root with one
 * required TextView title. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds the title or throws a NullPointerException naming its id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListBookingRowLinkingConcessionFillerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view to place in a parent or list.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listBookingRowLinkedConcessionFillerTitle;

  private ListBookingRowLinkingConcessionFillerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listBookingRowLinkedConcessionFillerTitle) {
    this.rootView = rootView;
    this.listBookingRowLinkedConcessionFillerTitle = listBookingRowLinkedConcessionFillerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookingRowLinkingConcessionFillerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookingRowLinkingConcessionFillerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. If attachToParent is
    // true, the view is added next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_booking_row_linking_concession_filler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookingRowLinkingConcessionFillerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The only required child. The class name says Linking while this id says linked, so search
      // for the id as written.
      id = R.id.list_booking_row_linked_concession_filler_title;
      TextView listBookingRowLinkedConcessionFillerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listBookingRowLinkedConcessionFillerTitle == null) {
        break missingId;
      }

      // The root is cast, not checked. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ListBookingRowLinkingConcessionFillerBinding((RelativeLayout) rootView,
          listBookingRowLinkedConcessionFillerTitle);
    }
    // id holds the title's id here, since it is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
