/*
 * Wraps the list_booking_month_header layout: a LinearLayout root whose six children are all
 * TextViews. They are a month, points earned with its label, points spent with its label and
 * value, and a spacer. Both inflate overloads end in bind. bind resolves the six children in a
 * fixed order and stops at the first one missing. It then throws a NullPointerException naming
 * that id, so a holder only exists with every field set.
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

public final class ListBookingMonthHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view a caller adds to a parent or hands to a list adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listBookingMonthHeaderMonth;

  @NonNull
  public final TextView listBookingMonthHeaderPointsEarned;

  @NonNull
  public final TextView listBookingMonthHeaderPointsEarnedLabel;

  @NonNull
  public final TextView listBookingMonthHeaderPointsSpentLabel;

  @NonNull
  public final TextView listBookingMonthHeaderPointsSpentValue;

  @NonNull
  public final TextView listBookingMonthHeaderSpacer;

  private ListBookingMonthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listBookingMonthHeaderMonth,
      @NonNull TextView listBookingMonthHeaderPointsEarned,
      @NonNull TextView listBookingMonthHeaderPointsEarnedLabel,
      @NonNull TextView listBookingMonthHeaderPointsSpentLabel,
      @NonNull TextView listBookingMonthHeaderPointsSpentValue,
      @NonNull TextView listBookingMonthHeaderSpacer) {
    this.rootView = rootView;
    this.listBookingMonthHeaderMonth = listBookingMonthHeaderMonth;
    this.listBookingMonthHeaderPointsEarned = listBookingMonthHeaderPointsEarned;
    this.listBookingMonthHeaderPointsEarnedLabel = listBookingMonthHeaderPointsEarnedLabel;
    this.listBookingMonthHeaderPointsSpentLabel = listBookingMonthHeaderPointsSpentLabel;
    this.listBookingMonthHeaderPointsSpentValue = listBookingMonthHeaderPointsSpentValue;
    this.listBookingMonthHeaderSpacer = listBookingMonthHeaderSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookingMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookingMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Adding to parent
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_booking_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookingMonthHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The checks run in this order, and the first failure wins. If both the month and the spacer
      // were missing, only the month id would be reported.
      id = R.id.list_booking_month_header_month;
      TextView listBookingMonthHeaderMonth = ViewBindings.findChildViewById(rootView, id);
      if (listBookingMonthHeaderMonth == null) {
        break missingId;
      }

      id = R.id.list_booking_month_header_points_earned;
      TextView listBookingMonthHeaderPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (listBookingMonthHeaderPointsEarned == null) {
        break missingId;
      }

      id = R.id.list_booking_month_header_points_earned_label;
      TextView listBookingMonthHeaderPointsEarnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (listBookingMonthHeaderPointsEarnedLabel == null) {
        break missingId;
      }

      id = R.id.list_booking_month_header_points_spent_label;
      TextView listBookingMonthHeaderPointsSpentLabel = ViewBindings.findChildViewById(rootView, id);
      if (listBookingMonthHeaderPointsSpentLabel == null) {
        break missingId;
      }

      id = R.id.list_booking_month_header_points_spent_value;
      TextView listBookingMonthHeaderPointsSpentValue = ViewBindings.findChildViewById(rootView, id);
      if (listBookingMonthHeaderPointsSpentValue == null) {
        break missingId;
      }

      // Even the spacer is required and must be a TextView. The lookup result is cast on
      // assignment, so a view of another class with this id throws ClassCastException before the
      // null check.
      id = R.id.list_booking_month_header_spacer;
      TextView listBookingMonthHeaderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (listBookingMonthHeaderSpacer == null) {
        break missingId;
      }

      // The root is cast here rather than checked, so a non-LinearLayout root fails with
      // ClassCastException, not the missing-view error.
      return new ListBookingMonthHeaderBinding((LinearLayout) rootView, listBookingMonthHeaderMonth,
          listBookingMonthHeaderPointsEarned, listBookingMonthHeaderPointsEarnedLabel,
          listBookingMonthHeaderPointsSpentLabel, listBookingMonthHeaderPointsSpentValue,
          listBookingMonthHeaderSpacer);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
