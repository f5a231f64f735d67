/*
 * Binds the card-entry layout, whose seven views are Stripe's card number, expiry and CVC edit
 * texts plus two labels, a frame container and a card icon. inflate puts the layout's views
 * straight into the required parent and binds that parent, so getRoot returns the caller's view
 * group. bind resolves each view by id in a fixed order and stops at the first one missing,
 * throwing an exception with its resource name. The binding is built only when all seven views are
 * found.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

import nz.co.garlerex.android.movie.abc.R;

public final class LayoutCardInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardNumberLabel;

  /**
   * Typed as Stripe's CardNumberEditText, so the view with this id must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardNumberEditText etCardNumber;

  /**
   * The CVC field is a plain StripeEditText, unlike the card number and expiry fields, which use
   * their own subclasses.
   */
  @NonNull
  public final StripeEditText etCvcNumber;

  @NonNull
  public final ExpiryDateEditText etExpiryDate;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivCardIcon;

  private LayoutCardInputViewBinding(@NonNull View rootView, @NonNull TextView cardNumberLabel,
      @NonNull CardNumberEditText etCardNumber, @NonNull StripeEditText etCvcNumber,
      @NonNull ExpiryDateEditText etExpiryDate, @NonNull TextView expiryDateLabel,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivCardIcon) {
    this.rootView = rootView;
    this.cardNumberLabel = cardNumberLabel;
    this.etCardNumber = etCardNumber;
    this.etCvcNumber = etCvcNumber;
    this.etExpiryDate = etExpiryDate;
    this.expiryDateLabel = expiryDateLabel;
    this.frameContainer = frameContainer;
    this.ivCardIcon = ivCardIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check is needed because parent is both where the views are inflated and
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent, so the returned view is ignored.
    inflater.inflate(R.layout.layout_card_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCardInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is also the order in which errors are reported. Example: if both the CVC
    // and expiry views are missing, the message names et_cvc_number because it is checked first.
    missingId: {
      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      CardNumberEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_cvc_number;
      StripeEditText etCvcNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCvcNumber == null) {
        break missingId;
      }

      id = R.id.et_expiry_date;
      ExpiryDateEditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.expiry_date_label;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      return new LayoutCardInputViewBinding(rootView, cardNumberLabel, etCardNumber, etCvcNumber,
          etExpiryDate, expiryDateLabel, frameContainer, ivCardIcon);
    }
    // This point is reached only through a break, so id is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
