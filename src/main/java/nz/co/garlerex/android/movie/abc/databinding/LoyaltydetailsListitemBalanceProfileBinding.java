/*
 * Binds the profile header of a loyalty balance list: three TextViews for club, level and name
 * inside a LinearLayout root. inflate builds the row and defers to bind, which looks the three
 * views up by id in that order. If one is missing, bind throws a NullPointerException naming it,
 * so a layout that drops any of these ids fails at bind time, not later on first use.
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

public final class LoyaltydetailsListitemBalanceProfileBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView loyaltyClub;

  @NonNull
  public final android.widget.TextView loyaltyLevel;

  @NonNull
  public final android.widget.TextView loyaltyName;

  private LoyaltydetailsListitemBalanceProfileBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView loyaltyClub, @NonNull android.widget.TextView loyaltyLevel, @NonNull android.widget.TextView loyaltyName) {
    this.rootView = rootView;
    this.loyaltyClub = loyaltyClub;
    this.loyaltyLevel = loyaltyLevel;
    this.loyaltyName = loyaltyName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsListitemBalanceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsListitemBalanceProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params; attachToParent then decides
    // whether addView is called, and a null parent with true would fail there.
    View root = inflater.inflate(R.layout.loyaltydetails_listitem_balance_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsListitemBalanceProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first missing id. For
    // example, if loyalty_club is found and loyalty_level is absent, the message names
    // loyalty_level and loyalty_name is never searched.
    int id;
    missingId: {
      id = R.id.loyalty_club;
      android.widget.TextView loyaltyClub = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClub == null) {
        break missingId;
      }

      id = R.id.loyalty_level;
      android.widget.TextView loyaltyLevel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevel == null) {
        break missingId;
      }

      id = R.id.loyalty_name;
      android.widget.TextView loyaltyName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the three children can sit anywhere below
      // it, since findChildViewById searches the hierarchy.
      return new LoyaltydetailsListitemBalanceProfileBinding((android.widget.LinearLayout) rootView, loyaltyClub, loyaltyLevel, loyaltyName);
    }
    // The exception type is NullPointerException, not a resource exception, so callers catching
    // for a missing view must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
