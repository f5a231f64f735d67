/*
 * Binds the loyalty member QR code layout to typed view references, so a fragment can reach its
 * action bar, card containers, icon, three item frames, membership and points text and a button
 * without looking them up. The static inflate methods build the view tree from the layout
 * resource, and the bind methods attach to a tree that already exists. Both routes go through
 * ViewDataBinding, which creates the concrete subclass and passes each view to the protected
 * constructor. No bindable variable is declared here, so whatever these views show is set by
 * callers through the public fields.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Abstract because the concrete subclass supplies executeBindings and the dirty tracking; this
 * type fixes only the field set and the static entry points.
 */
public abstract class FragmentComponentLoyaltyMemberQrCodeBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a plain view, so the action bar's own
   * views are reached through this nested binding.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyMemberCard;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyMemberCardContainer;

  @NonNull
  public final android.widget.ImageView fragmentComponentLoyaltyMemberIcon;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentLoyaltyMemberItem1;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentLoyaltyMemberItem2;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentLoyaltyMemberItem3;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberMembershipNo;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberPointsBalance;

  @NonNull
  public final android.widget.TextView fragmentComponentLoyaltyMemberPointsBalanceExtra;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyMemberPointsDetails;

  @NonNull
  public final android.widget.LinearLayout fragmentComponentLoyaltyPoints;

  @NonNull
  public final android.widget.Button fragmentHomepageButton;

  protected FragmentComponentLoyaltyMemberQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, android.widget.LinearLayout fragmentComponentLoyaltyMemberCard, android.widget.LinearLayout fragmentComponentLoyaltyMemberCardContainer, android.widget.ImageView fragmentComponentLoyaltyMemberIcon, android.widget.FrameLayout fragmentComponentLoyaltyMemberItem1, android.widget.FrameLayout fragmentComponentLoyaltyMemberItem2, android.widget.FrameLayout fragmentComponentLoyaltyMemberItem3, android.widget.TextView fragmentComponentLoyaltyMemberMembershipNo, android.widget.TextView fragmentComponentLoyaltyMemberPointsBalance, android.widget.TextView fragmentComponentLoyaltyMemberPointsBalanceExtra, android.widget.LinearLayout fragmentComponentLoyaltyMemberPointsDetails, android.widget.LinearLayout fragmentComponentLoyaltyPoints, android.widget.Button fragmentHomepageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.fragmentComponentLoyaltyMemberCard = fragmentComponentLoyaltyMemberCard;
    this.fragmentComponentLoyaltyMemberCardContainer = fragmentComponentLoyaltyMemberCardContainer;
    this.fragmentComponentLoyaltyMemberIcon = fragmentComponentLoyaltyMemberIcon;
    this.fragmentComponentLoyaltyMemberItem1 = fragmentComponentLoyaltyMemberItem1;
    this.fragmentComponentLoyaltyMemberItem2 = fragmentComponentLoyaltyMemberItem2;
    this.fragmentComponentLoyaltyMemberItem3 = fragmentComponentLoyaltyMemberItem3;
    this.fragmentComponentLoyaltyMemberMembershipNo = fragmentComponentLoyaltyMemberMembershipNo;
    this.fragmentComponentLoyaltyMemberPointsBalance = fragmentComponentLoyaltyMemberPointsBalance;
    this.fragmentComponentLoyaltyMemberPointsBalanceExtra = fragmentComponentLoyaltyMemberPointsBalanceExtra;
    this.fragmentComponentLoyaltyMemberPointsDetails = fragmentComponentLoyaltyMemberPointsDetails;
    this.fragmentComponentLoyaltyPoints = fragmentComponentLoyaltyPoints;
    this.fragmentHomepageButton = fragmentHomepageButton;
  }

  @NonNull
  public static FragmentComponentLoyaltyMemberQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. When attachToRoot is true the
    // inflated tree is added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentLoyaltyMemberQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the root-taking overloads end here; inflateInternal inflates
    // fragment_component_loyalty_member_qr_code and returns the binding typed through the type
    // argument.
    return ViewDataBinding.<FragmentComponentLoyaltyMemberQrCodeBinding>inflateInternal(inflater, R.layout.fragment_component_loyalty_member_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComponentLoyaltyMemberQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentLoyaltyMemberQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentComponentLoyaltyMemberQrCodeBinding>inflateInternal(inflater, R.layout.fragment_component_loyalty_member_qr_code, null, false, component);
  }

  public static FragmentComponentLoyaltyMemberQrCodeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by a fragment's own inflater,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentLoyaltyMemberQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view is expected to be the root of a tree
    // inflated from this same layout id.
    return (FragmentComponentLoyaltyMemberQrCodeBinding)bind(component, view, R.layout.fragment_component_loyalty_member_qr_code);
  }
}
