/*
 * Wraps one inflated card row and holds direct references to its four children: two text fields, a
 * delete icon and a progress bar. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. It then either builds the immutable binding or throws naming the first
 * missing view. Callers read the public fields instead of searching the view tree themselves.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListCardWalletRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listCardWalletRowItemCardExpiry;

  @NonNull
  public final TextView listCardWalletRowItemCardNumber;

  @NonNull
  public final ImageView listCardWalletRowItemDelete;

  @NonNull
  public final ProgressBar listCardWalletRowItemDeleteProgress;

  private ListCardWalletRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listCardWalletRowItemCardExpiry,
      @NonNull TextView listCardWalletRowItemCardNumber, @NonNull ImageView listCardWalletRowItemDelete,
      @NonNull ProgressBar listCardWalletRowItemDeleteProgress) {
    this.rootView = rootView;
    this.listCardWalletRowItemCardExpiry = listCardWalletRowItemCardExpiry;
    this.listCardWalletRowItemCardNumber = listCardWalletRowItemCardNumber;
    this.listCardWalletRowItemDelete = listCardWalletRowItemDelete;
    this.listCardWalletRowItemDeleteProgress = listCardWalletRowItemDeleteProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardWalletRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardWalletRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so bind receives the row root itself
    // rather than the parent that inflating with attachment would return.
    View root = inflater.inflate(R.layout.list_card_wallet_row_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardWalletRowItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.list_card_wallet_row_item_card_expiry;
      TextView listCardWalletRowItemCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (listCardWalletRowItemCardExpiry == null) {
        break missingId;
      }

      id = R.id.list_card_wallet_row_item_card_number;
      TextView listCardWalletRowItemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (listCardWalletRowItemCardNumber == null) {
        break missingId;
      }

      id = R.id.list_card_wallet_row_item_delete;
      ImageView listCardWalletRowItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (listCardWalletRowItemDelete == null) {
        break missingId;
      }

      id = R.id.list_card_wallet_row_item_delete_progress;
      ProgressBar listCardWalletRowItemDeleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (listCardWalletRowItemDeleteProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ListCardWalletRowItemBinding((RelativeLayout) rootView,
          listCardWalletRowItemCardExpiry, listCardWalletRowItemCardNumber,
          listCardWalletRowItemDelete, listCardWalletRowItemDeleteProgress);
    }
    // Every break lands here with id holding the last id tried; if the delete icon is missing, the
    // message names list_card_wallet_row_item_delete and the progress bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
