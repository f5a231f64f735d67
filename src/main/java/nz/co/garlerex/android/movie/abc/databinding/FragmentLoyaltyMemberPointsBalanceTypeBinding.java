/*
 * Wraps a layout whose root view is itself a TextView, so the holder has no child fields and
 * getRoot returns that text view. The inflate overloads end in bind, which does no id lookups and
 * only checks for null and casts.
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

public final class FragmentLoyaltyMemberPointsBalanceTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentLoyaltyMemberPointsBalanceTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMemberPointsBalanceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMemberPointsBalanceTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_member_points_balance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMemberPointsBalanceTypeBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException named "rootView"; the
    // @NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type: a root that is not a TextView throws
    // ClassCastException.
    return new FragmentLoyaltyMemberPointsBalanceTypeBinding((TextView) rootView);
  }
}
