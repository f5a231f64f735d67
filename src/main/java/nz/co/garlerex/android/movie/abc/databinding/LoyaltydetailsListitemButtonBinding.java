/*
 * Binds a loyalty button row made of an ImageView icon and a TextView label in a LinearLayout
 * root. inflate creates the row and passes it to bind. bind resolves the icon first and then the
 * label, and throws a NullPointerException naming the first id it cannot find. The resulting
 * object holds the three views for the caller to fill in.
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

public final class LoyaltydetailsListitemButtonBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView loyaltybuttonIcon;

  @NonNull
  public final android.widget.TextView loyaltybuttonLabel;

  private LoyaltydetailsListitemButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView loyaltybuttonIcon, @NonNull android.widget.TextView loyaltybuttonLabel) {
    this.rootView = rootView;
    this.loyaltybuttonIcon = loyaltybuttonIcon;
    this.loyaltybuttonLabel = loyaltybuttonLabel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsListitemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsListitemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned binding is the same whether or not the
    // row joins the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loyaltydetails_listitem_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsListitemButtonBinding bind(@NonNull View rootView) {
    // After a break, id is whichever of loyaltybutton_icon or loyaltybutton_label failed; the icon
    // is tried first, so if both are absent the icon is reported.
    int id;
    missingId: {
      id = R.id.loyaltybutton_icon;
      android.widget.ImageView loyaltybuttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltybuttonIcon == null) {
        break missingId;
      }

      id = R.id.loyaltybutton_label;
      android.widget.TextView loyaltybuttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltybuttonLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LoyaltydetailsListitemButtonBinding((android.widget.LinearLayout) rootView, loyaltybuttonIcon, loyaltybuttonLabel);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
