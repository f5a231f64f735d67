/*
 * Binds the concessions list footer: inflate creates the layout, and bind finds the total text
 * view and returns a holder with it and the root. The root LinearLayout is exposed twice, through
 * getRoot and as the empty field.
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

public final class ConcessionsListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView concessionListFooterTotal;

  @NonNull
  public final LinearLayout empty;

  private ConcessionsListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView concessionListFooterTotal, @NonNull LinearLayout empty) {
    this.rootView = rootView;
    this.concessionListFooterTotal = concessionListFooterTotal;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcessionsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcessionsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.concessions_list_footer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcessionsListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.concession_list_footer_total;
      TextView concessionListFooterTotal = ViewBindings.findChildViewById(rootView, id);
      if (concessionListFooterTotal == null) {
        break missingId;
      }

      // The empty view is the root itself, so no lookup is done and it cannot be missing.
      LinearLayout empty = (LinearLayout) rootView;

      return new ConcessionsListFooterBinding((LinearLayout) rootView, concessionListFooterTotal,
          empty);
    }
    // Only the total text view can reach this point, so the message always names
    // concession_list_footer_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
