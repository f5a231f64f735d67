/*
 * Binds the anonymous-profile row, whose only tracked child is an ImageView icon inside a
 * LinearLayout root. inflate creates the row and defers to bind. bind throws a
 * NullPointerException naming loyalty_icon if that view is absent.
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

public final class LoyaltydetailsListitemProfileAnonBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView loyaltyIcon;

  private LoyaltydetailsListitemProfileAnonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView loyaltyIcon) {
    this.rootView = rootView;
    this.loyaltyIcon = loyaltyIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsListitemProfileAnonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsListitemProfileAnonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the row is added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.loyaltydetails_listitem_profile_anon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsListitemProfileAnonBinding bind(@NonNull View rootView) {
    // With a single lookup, any break always leaves id equal to R.id.loyalty_icon.
    int id;
    missingId: {
      id = R.id.loyalty_icon;
      android.widget.ImageView loyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIcon == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new LoyaltydetailsListitemProfileAnonBinding((android.widget.LinearLayout) rootView, loyaltyIcon);
    }
    // Converts the missing id to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
