package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A view binding class, based on the list_ticket_button_box.xml layout.
 */
public final class ListTicketButtonBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; the layout's root also carries the list_ticket_button_box
   * id.
   */
  @NonNull
  public final LinearLayout listTicketButtonBox;

  @NonNull
  public final TextView listTicketButtonBoxDataText;

  @NonNull
  public final Button listTicketButtonBoxMinusButton;

  @NonNull
  public final Button listTicketButtonBoxPlusButton;

  @NonNull
  public final ProgressBar listTicketButtonBoxSpinner;

  private ListTicketButtonBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listTicketButtonBox, @NonNull TextView listTicketButtonBoxDataText,
      @NonNull Button listTicketButtonBoxMinusButton, @NonNull Button listTicketButtonBoxPlusButton,
      @NonNull ProgressBar listTicketButtonBoxSpinner) {
    this.rootView = rootView;
    this.listTicketButtonBox = listTicketButtonBox;
    this.listTicketButtonBoxDataText = listTicketButtonBoxDataText;
    this.listTicketButtonBoxMinusButton = listTicketButtonBoxMinusButton;
    this.listTicketButtonBoxPlusButton = listTicketButtonBoxPlusButton;
    this.listTicketButtonBoxSpinner = listTicketButtonBoxSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a view binding, with no attachment to a parent.
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListTicketButtonBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a view binding, attaching to the given parent if specified.
   *
   * @param inflater LayoutInflater to get the context from and use to inflate the view.
   * @param parent ViewGroup to attach to if attachToParent is true.  Must not be null.
   * @param attachToParent Whether or not to attach to the root view back.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListTicketButtonBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.list_ticket_button_box, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the view to a new view binding object.
   *
   * @param rootView ViewGroup to bind to.  Must not be null.
   * @return The newly created view binding.
   */
  @NonNull
  public static ListTicketButtonBoxBinding bind(@NonNull View rootView) {
    // The root doubles as the listTicketButtonBox field, so it needs no lookup and can never be
    // reported as missing.
    LinearLayout listTicketButtonBox = (LinearLayout) rootView;
    int id;
    missingId: {
      // Children are checked in the order data text, minus, plus, spinner; the first one absent
      // ends the search.
      id = R.id.list_ticket_button_box_data_text;
      TextView listTicketButtonBoxDataText = ViewBindings.findChildViewById(rootView, id);
      if (listTicketButtonBoxDataText == null) {
        break missingId;
      }

      id = R.id.list_ticket_button_box_minus_button;
      Button listTicketButtonBoxMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (listTicketButtonBoxMinusButton == null) {
        break missingId;
      }

      id = R.id.list_ticket_button_box_plus_button;
      Button listTicketButtonBoxPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (listTicketButtonBoxPlusButton == null) {
        break missingId;
      }

      id = R.id.list_ticket_button_box_spinner;
      ProgressBar listTicketButtonBoxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (listTicketButtonBoxSpinner == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as listTicketButtonBox.
      return new ListTicketButtonBoxBinding((LinearLayout) rootView, listTicketButtonBox, listTicketButtonBoxDataText, listTicketButtonBoxMinusButton, listTicketButtonBoxPlusButton, listTicketButtonBoxSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
