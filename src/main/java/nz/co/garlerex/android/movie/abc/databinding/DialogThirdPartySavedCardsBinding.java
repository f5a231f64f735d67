/*
 * Holds the views of the dialog_third_party_saved_cards layout without data binding: a
 * LinearLayout root, a close image, a RecyclerView of cards, an add-card text view and a title
 * text view. inflate inflates the layout detached, attaches it only when asked, and always hands
 * the root to bind. bind checks each required child in turn and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class DialogThirdPartySavedCardsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSavedCards;

  @NonNull
  public final android.widget.TextView tvAddCard;

  @NonNull
  public final android.widget.TextView tvTicketName;

  /**
   * The fields are fixed at construction, and bind has already checked that each one is non-null.
   */
  private DialogThirdPartySavedCardsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imgClose, @NonNull androidx.recyclerview.widget.RecyclerView rvSavedCards, @NonNull android.widget.TextView tvAddCard, @NonNull android.widget.TextView tvTicketName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvSavedCards = rvSavedCards;
    this.tvAddCard = tvAddCard;
    this.tvTicketName = tvTicketName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThirdPartySavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller receives a detached view to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThirdPartySavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the layout's root itself is returned for binding.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_third_party_saved_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdPartySavedCardsBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so after a break it identifies the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.imgClose;
      android.widget.ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvSavedCards;
      androidx.recyclerview.widget.RecyclerView rvSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedCards == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      android.widget.TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvTicketName;
      android.widget.TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogThirdPartySavedCardsBinding((android.widget.LinearLayout) rootView, imgClose, rvSavedCards, tvAddCard, tvTicketName);
    }
    // Turns the missing id into its resource name for the exception message. Example: if
    // rvSavedCards is absent, the lookups stop there and the message names R.id.rvSavedCards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
