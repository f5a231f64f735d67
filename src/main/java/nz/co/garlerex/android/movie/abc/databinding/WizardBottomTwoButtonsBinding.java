/*
 * Gives typed access to the wizard_bottom_two_buttons layout's six required views: the two login
 * texts, the signintext LinearLayout, an OrderTotalView, the right-hand button and the spinner.
 * inflate always inflates detached, attaches by hand when asked, and hands the root to bind. bind
 * resolves each view by id in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one missing. The class keeps no state beyond these final view
 * references.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.views.OrderTotalView;

public final class WizardBottomTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginTextSignin;

  @NonNull
  public final LinearLayout signintext;

  @NonNull
  public final OrderTotalView totalView;

  @NonNull
  public final Button wizardBottomRightButton;

  @NonNull
  public final ProgressBar wizardBottomSpinner;

  /**
   * bind is the only caller and passes only views it has found, so every field is non-null once
   * the object exists.
   */
  private WizardBottomTwoButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginText, @NonNull TextView loginTextSignin,
      @NonNull LinearLayout signintext, @NonNull OrderTotalView totalView,
      @NonNull Button wizardBottomRightButton, @NonNull ProgressBar wizardBottomSpinner) {
    this.rootView = rootView;
    this.loginText = loginText;
    this.loginTextSignin = loginTextSignin;
    this.signintext = signintext;
    this.totalView = totalView;
    this.wizardBottomRightButton = wizardBottomRightButton;
    this.wizardBottomSpinner = wizardBottomSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardBottomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's XML layout params are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardBottomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so bind receives the layout's
    // own root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wizard_bottom_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardBottomTwoButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so the error names only that
    // view even if later ones are missing too. id is assigned before each search so it still holds
    // the failing id after the break.
    missingId: {
      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.login_text_signin;
      TextView loginTextSignin = ViewBindings.findChildViewById(rootView, id);
      if (loginTextSignin == null) {
        break missingId;
      }

      id = R.id.signintext;
      LinearLayout signintext = ViewBindings.findChildViewById(rootView, id);
      if (signintext == null) {
        break missingId;
      }

      id = R.id.total_view;
      OrderTotalView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.wizard_bottom_right_button;
      Button wizardBottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardBottomRightButton == null) {
        break missingId;
      }

      id = R.id.wizard_bottom_spinner;
      ProgressBar wizardBottomSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wizardBottomSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WizardBottomTwoButtonsBinding((RelativeLayout) rootView, loginText,
          loginTextSignin, signintext, totalView, wizardBottomRightButton, wizardBottomSpinner);
    }
    // Turns the failing int id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
