/*
 * Binds the signed-in profile row: a RecyclerView of balances and an icon under a LinearLayout
 * root. inflate creates the row and defers to bind. bind resolves loyalty_balances before
 * loyalty_icon and throws a NullPointerException naming the first missing one. The nested list
 * only gets its views here; it still needs an adapter and layout manager before it shows any rows.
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

public final class LoyaltydetailsListitemProfileBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView loyaltyBalances;

  @NonNull
  public final android.widget.ImageView loyaltyIcon;

  private LoyaltydetailsListitemProfileBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView loyaltyBalances, @NonNull android.widget.ImageView loyaltyIcon) {
    this.rootView = rootView;
    this.loyaltyBalances = loyaltyBalances;
    this.loyaltyIcon = loyaltyIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsListitemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsListitemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching happens only through the addView call, so
    // a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.loyaltydetails_listitem_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsListitemProfileBinding bind(@NonNull View rootView) {
    // If loyalty_balances is found but loyalty_icon is not, the break leaves id equal to
    // R.id.loyalty_icon and that is the name in the exception.
    int id;
    missingId: {
      id = R.id.loyalty_balances;
      androidx.recyclerview.widget.RecyclerView loyaltyBalances = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBalances == null) {
        break missingId;
      }

      id = R.id.loyalty_icon;
      android.widget.ImageView loyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LoyaltydetailsListitemProfileBinding((android.widget.LinearLayout) rootView, loyaltyBalances, loyaltyIcon);
    }
    // Reached only after a break, so the reported id is always the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
