/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies, so that
 * parent becomes the binding's root. bind looks up two Space views and a label by id under that
 * root. It either returns a binding holding all three or throws an exception naming the first id
 * it could not find.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class LayoutBookingDetailsSeatListContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvSeatsLabel;

  private LayoutBookingDetailsSeatListContainerBinding(@NonNull View rootView,
      @NonNull Space space1, @NonNull Space space2, @NonNull TextView tvSeatsLabel) {
    this.rootView = rootView;
    this.space1 = space1;
    this.space2 = space2;
    this.tvSeatsLabel = tvSeatsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingDetailsSeatListContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attachToRoot argument the inflater adds the new views to parent, which is why
    // parent, and not the returned view, is passed to bind.
    inflater.inflate(R.layout.layout_booking_details_seat_list_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBookingDetailsSeatListContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding the missing id. Example: if
    // space1 and space2 are found but the label is not, the message names the tv_seats_label
    // resource.
    missingId: {
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_seats_label;
      TextView tvSeatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsLabel == null) {
        break missingId;
      }

      return new LayoutBookingDetailsSeatListContainerBinding((View) rootView, space1, space2,
          tvSeatsLabel);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
