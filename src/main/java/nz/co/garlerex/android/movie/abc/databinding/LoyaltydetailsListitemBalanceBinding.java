/*
 * Binds a loyalty balance row laid out in a ConstraintLayout: an icon, primary and secondary
 * values, an expiry line, a gift-card label and two dividers. inflate creates the row and defers
 * to bind. bind looks up each child in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that names its resource. The root is exposed both through getRoot and as
 * clBalance.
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

public final class LoyaltydetailsListitemBalanceBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView balanceExpiring;

  @NonNull
  public final android.widget.TextView balanceGiftCardLabel;

  @NonNull
  public final android.widget.ImageView balanceIcon;

  @NonNull
  public final android.widget.TextView balancePrimaryValue;

  @NonNull
  public final android.widget.TextView balanceSecondaryValue;

  /**
   * clBalance has no lookup of its own in bind; it always receives the same ConstraintLayout as
   * rootView, so the two fields refer to one view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBalance;

  /**
   * The two dividers are held as plain Views, so only generic View operations such as visibility
   * changes are available on them.
   */
  @NonNull
  public final android.view.View dividerBig;

  @NonNull
  public final android.view.View dividerSmall;

  private LoyaltydetailsListitemBalanceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView balanceExpiring, @NonNull android.widget.TextView balanceGiftCardLabel, @NonNull android.widget.ImageView balanceIcon, @NonNull android.widget.TextView balancePrimaryValue, @NonNull android.widget.TextView balanceSecondaryValue, @NonNull androidx.constraintlayout.widget.ConstraintLayout clBalance, @NonNull android.view.View dividerBig, @NonNull android.view.View dividerSmall) {
    this.rootView = rootView;
    this.balanceExpiring = balanceExpiring;
    this.balanceGiftCardLabel = balanceGiftCardLabel;
    this.balanceIcon = balanceIcon;
    this.balancePrimaryValue = balancePrimaryValue;
    this.balanceSecondaryValue = balanceSecondaryValue;
    this.clBalance = clBalance;
    this.dividerBig = dividerBig;
    this.dividerSmall = dividerSmall;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsListitemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsListitemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loyaltydetails_listitem_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsListitemBalanceBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted lookup; for example, if balance_expiring and
    // balance_gift_card_label are found but balance_icon is null, the break leaves id equal to
    // R.id.balance_icon and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.balance_expiring;
      android.widget.TextView balanceExpiring = ViewBindings.findChildViewById(rootView, id);
      if (balanceExpiring == null) {
        break missingId;
      }

      id = R.id.balance_gift_card_label;
      android.widget.TextView balanceGiftCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceGiftCardLabel == null) {
        break missingId;
      }

      id = R.id.balance_icon;
      android.widget.ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.balance_primary_value;
      android.widget.TextView balancePrimaryValue = ViewBindings.findChildViewById(rootView, id);
      if (balancePrimaryValue == null) {
        break missingId;
      }

      id = R.id.balance_secondary_value;
      android.widget.TextView balanceSecondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceSecondaryValue == null) {
        break missingId;
      }

      // The dividers are checked after the five content views, so when several views are missing,
      // the first one in this order is the one reported.
      id = R.id.divider_big;
      android.view.View dividerBig = ViewBindings.findChildViewById(rootView, id);
      if (dividerBig == null) {
        break missingId;
      }

      id = R.id.divider_small;
      android.view.View dividerSmall = ViewBindings.findChildViewById(rootView, id);
      if (dividerSmall == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root and once for clBalance; a root that is
      // not a ConstraintLayout fails on the first cast.
      return new LoyaltydetailsListitemBalanceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, balanceExpiring, balanceGiftCardLabel, balanceIcon, balancePrimaryValue, balanceSecondaryValue, (androidx.constraintlayout.widget.ConstraintLayout) rootView, dividerBig, dividerSmall);
    }
    // Reached only through a break, so id is always one of the ids set above and getResourceName
    // resolves it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
