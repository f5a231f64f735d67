/*
 * Gives typed access to a LinearLayout row with four TextViews for a loyalty member: full name,
 * level, and a points-expiry label and value. Both inflate overloads finish in bind, which finds
 * the four children one by one in a fixed order and builds the holder only when every one exists.
 * The first child that is missing stops the lookup, and its resource name goes into a
 * NullPointerException.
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

public final class FragmentLoyaltyMemberInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentComponentLoyaltyMemberFullName;

  @NonNull
  public final TextView fragmentComponentLoyaltyMemberLevel;

  @NonNull
  public final TextView fragmentComponentLoyaltyMemberPointsExpireLabel;

  @NonNull
  public final TextView fragmentComponentLoyaltyMemberPointsExpireValue;

  private FragmentLoyaltyMemberInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentComponentLoyaltyMemberFullName,
      @NonNull TextView fragmentComponentLoyaltyMemberLevel,
      @NonNull TextView fragmentComponentLoyaltyMemberPointsExpireLabel,
      @NonNull TextView fragmentComponentLoyaltyMemberPointsExpireValue) {
    this.rootView = rootView;
    this.fragmentComponentLoyaltyMemberFullName = fragmentComponentLoyaltyMemberFullName;
    this.fragmentComponentLoyaltyMemberLevel = fragmentComponentLoyaltyMemberLevel;
    this.fragmentComponentLoyaltyMemberPointsExpireLabel = fragmentComponentLoyaltyMemberPointsExpireLabel;
    this.fragmentComponentLoyaltyMemberPointsExpireValue = fragmentComponentLoyaltyMemberPointsExpireValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMemberInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMemberInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_member_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMemberInfoLineBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id of the child that was not found.
    int id;
    missingId: {
      // Lookups run in constructor order: full name, level, expiry label, expiry value. If level
      // and expiry value are both missing, the lookup stops at level, and only level is named in
      // the error.
      id = R.id.fragment_component_loyalty_member_full_name;
      TextView fragmentComponentLoyaltyMemberFullName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberFullName == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_level;
      TextView fragmentComponentLoyaltyMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberLevel == null) {
        break missingId;
      }

      // The label and value are two separate views; both are required, even though a caller may
      // only ever change the value text.
      id = R.id.fragment_component_loyalty_member_points_expire_label;
      TextView fragmentComponentLoyaltyMemberPointsExpireLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsExpireLabel == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_points_expire_value;
      TextView fragmentComponentLoyaltyMemberPointsExpireValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsExpireValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so none of the public fields is ever null.
      // The root must be a LinearLayout or the cast throws.
      return new FragmentLoyaltyMemberInfoLineBinding((LinearLayout) rootView,
          fragmentComponentLoyaltyMemberFullName, fragmentComponentLoyaltyMemberLevel,
          fragmentComponentLoyaltyMemberPointsExpireLabel,
          fragmentComponentLoyaltyMemberPointsExpireValue);
    }
    // getResourceName gives the package-qualified name of the failing id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
