/*
 * Binds a loyalty menu entry row: a small divider, an icon and a text label under a LinearLayout
 * root. inflate creates the row and defers to bind. bind resolves the three children in the order
 * divider, icon, text, and throws a NullPointerException naming the first id that is missing. The
 * finished binding keeps the root and all three children so callers can style the entry without
 * further lookups.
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

public final class LoyaltydetailsListitemMenuitemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Held as a plain View, so only generic operations such as visibility are available on it.
   */
  @NonNull
  public final android.view.View dividerSmall;

  @NonNull
  public final android.widget.ImageView menuentryIcon;

  @NonNull
  public final android.widget.TextView menuentryText;

  private LoyaltydetailsListitemMenuitemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View dividerSmall, @NonNull android.widget.ImageView menuentryIcon, @NonNull android.widget.TextView menuentryText) {
    this.rootView = rootView;
    this.dividerSmall = dividerSmall;
    this.menuentryIcon = menuentryIcon;
    this.menuentryText = menuentryText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltydetailsListitemMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltydetailsListitemMenuitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, not for attaching; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loyaltydetails_listitem_menuitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltydetailsListitemMenuitemBinding bind(@NonNull View rootView) {
    // id records the current lookup so the failure path can report it; for example, a row whose
    // text view lacks the menuentry_text id leaves id equal to R.id.menuentry_text after the
    // break.
    int id;
    missingId: {
      // divider_small is the same id name the balance row uses; lookups are scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.divider_small;
      android.view.View dividerSmall = ViewBindings.findChildViewById(rootView, id);
      if (dividerSmall == null) {
        break missingId;
      }

      id = R.id.menuentry_icon;
      android.widget.ImageView menuentryIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuentryIcon == null) {
        break missingId;
      }

      id = R.id.menuentry_text;
      android.widget.TextView menuentryText = ViewBindings.findChildViewById(rootView, id);
      if (menuentryText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view exception.
      return new LoyaltydetailsListitemMenuitemBinding((android.widget.LinearLayout) rootView, dividerSmall, menuentryIcon, menuentryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
