/*
 * Typed holder for the three views of the wallet card row: the expiry text, the card number text
 * and a radio button, under a LinearLayout root. inflate creates the row and can attach it to a
 * parent, then passes it to bind. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so any instance it returns has all
 * three views.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class ListWizardCardWalletWalletCardButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listWizardCardWalletWalletCardExpiry;

  @NonNull
  public final TextView listWizardCardWalletWalletCardNumber;

  @NonNull
  public final RadioButton listWizardCardWalletWalletCardRowRadioButton;

  /**
   * The constructor is private, so only bind creates instances, after all three lookups have
   * succeeded.
   */
  private ListWizardCardWalletWalletCardButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listWizardCardWalletWalletCardExpiry,
      @NonNull TextView listWizardCardWalletWalletCardNumber,
      @NonNull RadioButton listWizardCardWalletWalletCardRowRadioButton) {
    this.rootView = rootView;
    this.listWizardCardWalletWalletCardExpiry = listWizardCardWalletWalletCardExpiry;
    this.listWizardCardWalletWalletCardNumber = listWizardCardWalletWalletCardNumber;
    this.listWizardCardWalletWalletCardRowRadioButton = listWizardCardWalletWalletCardRowRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWizardCardWalletWalletCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWizardCardWalletWalletCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the row's root rather than the
    // parent. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.list_wizard_card_wallet_wallet_card_button, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWizardCardWalletWalletCardButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error message below names the view that failed.
    int id;
    missingId: {
      id = R.id.list_wizard_card_wallet_wallet_card_expiry;
      TextView listWizardCardWalletWalletCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (listWizardCardWalletWalletCardExpiry == null) {
        break missingId;
      }

      id = R.id.list_wizard_card_wallet_wallet_card_number;
      TextView listWizardCardWalletWalletCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (listWizardCardWalletWalletCardNumber == null) {
        break missingId;
      }

      id = R.id.list_wizard_card_wallet_wallet_card_row_radio_button;
      // The result is typed by assignment. A view of another class with this id fails with
      // ClassCastException instead of the missing-id error.
      RadioButton listWizardCardWalletWalletCardRowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (listWizardCardWalletWalletCardRowRadioButton == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new ListWizardCardWalletWalletCardButtonBinding((LinearLayout) rootView,
          listWizardCardWalletWalletCardExpiry, listWizardCardWalletWalletCardNumber,
          listWizardCardWalletWalletCardRowRadioButton);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
