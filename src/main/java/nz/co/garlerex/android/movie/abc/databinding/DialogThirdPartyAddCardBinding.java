/*
 * Holds the views of the dialog_third_party_add_card layout without data binding: a LinearLayout
 * root, a submit button, a card number field, a close image, a validating progress bar and a title
 * text view. inflate always inflates the layout detached and attaches it by hand only when asked.
 * Both paths end in bind, which looks up each required child by id and builds the binding only if
 * all of them are found. A missing view stops bind with a NullPointerException that names the
 * resource.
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

public final class DialogThirdPartyAddCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.EditText etCardNumber;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ProgressBar pbValidating;

  @NonNull
  public final android.widget.TextView tvTicketName;

  private DialogThirdPartyAddCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnSubmit, @NonNull android.widget.EditText etCardNumber, @NonNull android.widget.ImageView imgClose, @NonNull android.widget.ProgressBar pbValidating, @NonNull android.widget.TextView tvTicketName) {
    // All six references are fixed at construction, and bind has already checked that none of them
    // is null.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCardNumber = etCardNumber;
    this.imgClose = imgClose;
    this.pbValidating = pbValidating;
    this.tvTicketName = tvTicketName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThirdPartyAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThirdPartyAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the layout's own root is returned and can be bound; attaching
    // is done separately below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_third_party_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdPartyAddCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and breaks out of the block, id still
    // holds the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      android.widget.Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      android.widget.EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.imgClose;
      android.widget.ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.pbValidating;
      android.widget.ProgressBar pbValidating = ViewBindings.findChildViewById(rootView, id);
      if (pbValidating == null) {
        break missingId;
      }

      id = R.id.tvTicketName;
      android.widget.TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      // Reached only when every child was found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogThirdPartyAddCardBinding((android.widget.LinearLayout) rootView, btnSubmit, etCardNumber, imgClose, pbValidating, tvTicketName);
    }
    // Turns the failing id into its resource name for the message. Example: without
    // et_card_number, id holds R.id.et_card_number and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
