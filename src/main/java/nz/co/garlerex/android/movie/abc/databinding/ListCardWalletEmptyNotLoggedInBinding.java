/*
 * Wraps the list_card_wallet_empty_not_logged_in layout: a LinearLayout root with one required
 * login Button. Both inflate overloads pass the inflated root to bind. bind finds the button or
 * throws a NullPointerException naming its id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListCardWalletEmptyNotLoggedInBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view to add to a parent or list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button listCardWalletEmptyNotLoggedInLoginButton;

  private ListCardWalletEmptyNotLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull Button listCardWalletEmptyNotLoggedInLoginButton) {
    this.rootView = rootView;
    this.listCardWalletEmptyNotLoggedInLoginButton = listCardWalletEmptyNotLoggedInLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardWalletEmptyNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardWalletEmptyNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. attachToParent true then
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_card_wallet_empty_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardWalletEmptyNotLoggedInBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list_card_wallet_empty_not_logged_in_login_button;
      // A view with this id that is not a Button throws ClassCastException on assignment, before
      // the null check.
      Button listCardWalletEmptyNotLoggedInLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (listCardWalletEmptyNotLoggedInLoginButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ListCardWalletEmptyNotLoggedInBinding((LinearLayout) rootView,
          listCardWalletEmptyNotLoggedInLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
