/*
 * Wraps a layout whose root is itself the single TextView, so getRoot and
 * bookingDetailSeatListItemMoreRows return the same object. inflate builds the view detached, adds
 * it to parent only when attachToParent is true, and then calls bind, which checks for null and
 * casts.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nz.co.garlerex.android.movie.abc.R;

public final class LayoutBookingDetailsMoreSeatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bookingDetailSeatListItemMoreRows;

  private LayoutBookingDetailsMoreSeatBinding(@NonNull TextView rootView,
      @NonNull TextView bookingDetailSeatListItemMoreRows) {
    this.rootView = rootView;
    this.bookingDetailSeatListItemMoreRows = bookingDetailSeatListItemMoreRows;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingDetailsMoreSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingDetailsMoreSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the addView below is the only
    // attach; parent is still used to build the layout params.
    View root = inflater.inflate(R.layout.layout_booking_details_more_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingDetailsMoreSeatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the cast throws ClassCastException if the view is not a TextView.
    TextView bookingDetailSeatListItemMoreRows = (TextView) rootView;

    return new LayoutBookingDetailsMoreSeatBinding((TextView) rootView,
        bookingDetailSeatListItemMoreRows);
  }
}
