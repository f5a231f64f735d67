/*
 * Gives typed access to the wizard_bottom layout's next button and spinner. inflate always
 * inflates detached and passes the root to bind, which finds each view by id and throws a
 * NullPointerException naming the first one missing.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

public final class WizardBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button wizardBottomNextButton;

  @NonNull
  public final ProgressBar wizardBottomSpinner;

  private WizardBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button wizardBottomNextButton, @NonNull ProgressBar wizardBottomSpinner) {
    this.rootView = rootView;
    this.wizardBottomNextButton = wizardBottomNextButton;
    this.wizardBottomSpinner = wizardBottomSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the returned binding wraps the layout's own
    // root, never the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wizard_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.wizard_bottom_next_button;
      Button wizardBottomNextButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardBottomNextButton == null) {
        break missingId;
      }

      id = R.id.wizard_bottom_spinner;
      ProgressBar wizardBottomSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wizardBottomSpinner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WizardBottomBinding((RelativeLayout) rootView, wizardBottomNextButton,
          wizardBottomSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
