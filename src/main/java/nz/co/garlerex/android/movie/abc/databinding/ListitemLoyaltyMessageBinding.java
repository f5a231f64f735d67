/*
 * Gives typed access to a loyalty message row: its title, body text and received-date text, under
 * a LinearLayout root. inflate builds the row from listitem_loyalty_message and hands it to bind.
 * bind checks the date, then the text, then the title, and throws NullPointerException naming the
 * first id it cannot find, so any returned instance has all three views.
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

public final class ListitemLoyaltyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listitemLoyaltyMessageDateReceived;

  @NonNull
  public final TextView listitemLoyaltyMessageText;

  @NonNull
  public final TextView listitemLoyaltyMessageTitle;

  /**
   * The constructor is private, so only bind creates instances, after every required view has been
   * found.
   */
  private ListitemLoyaltyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listitemLoyaltyMessageDateReceived,
      @NonNull TextView listitemLoyaltyMessageText, @NonNull TextView listitemLoyaltyMessageTitle) {
    this.rootView = rootView;
    this.listitemLoyaltyMessageDateReceived = listitemLoyaltyMessageDateReceived;
    this.listitemLoyaltyMessageText = listitemLoyaltyMessageText;
    this.listitemLoyaltyMessageTitle = listitemLoyaltyMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is returned detached and without resolved layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row root rather than the parent.
    View root = inflater.inflate(R.layout.listitem_loyalty_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoyaltyMessageBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after a break.
    int id;
    // A break here skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.listitem_loyalty_message_date_received;
      TextView listitemLoyaltyMessageDateReceived = ViewBindings.findChildViewById(rootView, id);
      if (listitemLoyaltyMessageDateReceived == null) {
        break missingId;
      }

      id = R.id.listitem_loyalty_message_text;
      TextView listitemLoyaltyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (listitemLoyaltyMessageText == null) {
        break missingId;
      }

      id = R.id.listitem_loyalty_message_title;
      TextView listitemLoyaltyMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (listitemLoyaltyMessageTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ListitemLoyaltyMessageBinding((LinearLayout) rootView,
          listitemLoyaltyMessageDateReceived, listitemLoyaltyMessageText,
          listitemLoyaltyMessageTitle);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
