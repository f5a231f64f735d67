/*
 * Looks up and holds the views of the loyalty member screen: an action bar, a member card with
 * name, level, membership number and icon, a points area with balance and expiry texts, three item
 * frames and a homepage button. inflate creates the view tree and passes its root to bind; bind
 * finds every required child by id and builds the binding only when all of them exist. There is no
 * observable state or view model: the fields are final references, and the caller fills them in.
 * The action bar is wrapped in its own ActionBarStandardBinding, so its views are reached through
 * that nested object.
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

public final class FragmentComponentLoyaltyMemberBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Nested binding for the action bar region, built from the child with id action_bar rather than
   * held as a plain view.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyMemberCard;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyMemberCardContainer;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberFullName;

  @NonNull
  public final android.widget.ImageView fragmentComponentLoyaltyMemberIcon;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentLoyaltyMemberItem1;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentLoyaltyMemberItem2;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentLoyaltyMemberItem3;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberLevel;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberMembershipNo;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberPointsBalance;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberPointsBalanceExtra;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyMemberPointsDetails;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberPointsExpireLabel;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberPointsExpireValue;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyPoints;

  @NonNull
  public final android.widget.Button fragmentHomepageButton;

  /**
   * Private: only bind creates instances, and only after every view has been found, so no field
   * here is ever null.
   */
  private FragmentComponentLoyaltyMemberBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, @NonNull android.widget.LinearLayout fragmentComponentLoyaltyMemberCard, @NonNull android.widget.LinearLayout fragmentComponentLoyaltyMemberCardContainer, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberFullName, @NonNull android.widget.ImageView fragmentComponentLoyaltyMemberIcon, @NonNull android.widget.FrameLayout fragmentComponentLoyaltyMemberItem1, @NonNull android.widget.FrameLayout fragmentComponentLoyaltyMemberItem2, @NonNull android.widget.FrameLayout fragmentComponentLoyaltyMemberItem3, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberLevel, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberMembershipNo, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberPointsBalance, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberPointsBalanceExtra, @NonNull android.widget.LinearLayout fragmentComponentLoyaltyMemberPointsDetails, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberPointsExpireLabel, @NonNull android.widget.TextView fragmentComponentLoyaltyMemberPointsExpireValue, @NonNull android.widget.LinearLayout fragmentComponentLoyaltyPoints, @NonNull android.widget.Button fragmentHomepageButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentComponentLoyaltyMemberCard = fragmentComponentLoyaltyMemberCard;
    this.fragmentComponentLoyaltyMemberCardContainer = fragmentComponentLoyaltyMemberCardContainer;
    this.fragmentComponentLoyaltyMemberFullName = fragmentComponentLoyaltyMemberFullName;
    this.fragmentComponentLoyaltyMemberIcon = fragmentComponentLoyaltyMemberIcon;
    this.fragmentComponentLoyaltyMemberItem1 = fragmentComponentLoyaltyMemberItem1;
    this.fragmentComponentLoyaltyMemberItem2 = fragmentComponentLoyaltyMemberItem2;
    this.fragmentComponentLoyaltyMemberItem3 = fragmentComponentLoyaltyMemberItem3;
    this.fragmentComponentLoyaltyMemberLevel = fragmentComponentLoyaltyMemberLevel;
    this.fragmentComponentLoyaltyMemberMembershipNo = fragmentComponentLoyaltyMemberMembershipNo;
    this.fragmentComponentLoyaltyMemberPointsBalance = fragmentComponentLoyaltyMemberPointsBalance;
    this.fragmentComponentLoyaltyMemberPointsBalanceExtra = fragmentComponentLoyaltyMemberPointsBalanceExtra;
    this.fragmentComponentLoyaltyMemberPointsDetails = fragmentComponentLoyaltyMemberPointsDetails;
    this.fragmentComponentLoyaltyMemberPointsExpireLabel = fragmentComponentLoyaltyMemberPointsExpireLabel;
    this.fragmentComponentLoyaltyMemberPointsExpireValue = fragmentComponentLoyaltyMemberPointsExpireValue;
    this.fragmentComponentLoyaltyPoints = fragmentComponentLoyaltyPoints;
    this.fragmentHomepageButton = fragmentHomepageButton;
  }

  /**
   * Returns the LinearLayout root that was passed to bind, which is also the view the caller
   * places or returns from a fragment.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentLoyaltyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentLoyaltyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards. That way root
    // is the inflated layout itself, which bind needs, rather than the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.fragment_component_loyalty_member, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentLoyaltyMemberBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, it still names the failing view
    // after the break.
    int id;
    // Each lookup that finds nothing breaks out of this labeled block and skips the return, so
    // control reaches the exception below with id naming the first missing view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The child found by id is handed to the nested binding's bind, which then holds the action
      // bar's own views.
      nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding binding_actionBar = nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding.bind(actionBar);

      id = R.id.fragment_component_loyalty_member_card;
      android.widget.LinearLayout fragmentComponentLoyaltyMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberCard == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_card_container;
      android.widget.LinearLayout fragmentComponentLoyaltyMemberCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberCardContainer == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_full_name;
      android.widget.TextView fragmentComponentLoyaltyMemberFullName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberFullName == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_icon;
      android.widget.ImageView fragmentComponentLoyaltyMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberIcon == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_item_1;
      android.widget.FrameLayout fragmentComponentLoyaltyMemberItem1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberItem1 == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_item_2;
      android.widget.FrameLayout fragmentComponentLoyaltyMemberItem2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberItem2 == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_item_3;
      android.widget.FrameLayout fragmentComponentLoyaltyMemberItem3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberItem3 == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_level;
      android.widget.TextView fragmentComponentLoyaltyMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberLevel == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_membership_no;
      android.widget.TextView fragmentComponentLoyaltyMemberMembershipNo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberMembershipNo == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_points_balance;
      android.widget.TextView fragmentComponentLoyaltyMemberPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsBalance == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_points_balance_extra;
      android.widget.TextView fragmentComponentLoyaltyMemberPointsBalanceExtra = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsBalanceExtra == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_points_details;
      android.widget.LinearLayout fragmentComponentLoyaltyMemberPointsDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsDetails == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_points_expire_label;
      android.widget.TextView fragmentComponentLoyaltyMemberPointsExpireLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsExpireLabel == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_member_points_expire_value;
      android.widget.TextView fragmentComponentLoyaltyMemberPointsExpireValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyMemberPointsExpireValue == null) {
        break missingId;
      }

      id = R.id.fragment_component_loyalty_points;
      android.widget.LinearLayout fragmentComponentLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComponentLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.fragment_homepage_button;
      android.widget.Button fragmentHomepageButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomepageButton == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found; the cast of rootView fails if the
      // root is not a LinearLayout.
      return new FragmentComponentLoyaltyMemberBinding((android.widget.LinearLayout) rootView, binding_actionBar, fragmentComponentLoyaltyMemberCard, fragmentComponentLoyaltyMemberCardContainer, fragmentComponentLoyaltyMemberFullName, fragmentComponentLoyaltyMemberIcon, fragmentComponentLoyaltyMemberItem1, fragmentComponentLoyaltyMemberItem2, fragmentComponentLoyaltyMemberItem3, fragmentComponentLoyaltyMemberLevel, fragmentComponentLoyaltyMemberMembershipNo, fragmentComponentLoyaltyMemberPointsBalance, fragmentComponentLoyaltyMemberPointsBalanceExtra, fragmentComponentLoyaltyMemberPointsDetails, fragmentComponentLoyaltyMemberPointsExpireLabel, fragmentComponentLoyaltyMemberPointsExpireValue, fragmentComponentLoyaltyPoints, fragmentHomepageButton);
    }
    // Turns the numeric id into its resource name for the message. For example, if the icon view
    // is absent, the earlier lookups succeed, id holds
    // R.id.fragment_component_loyalty_member_icon, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
