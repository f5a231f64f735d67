/*
 * Gives typed access to the wizard_bottom_with_total layout's order total view, next button and
 * spinner. inflate always inflates detached, adds the root to the parent only when asked, and
 * passes it to bind. bind looks each view up by id and throws a NullPointerException naming the
 * first one missing.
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
import nz.co.garlerex.android.movie.abc.ui.views.OrderTotalView;

public final class WizardBottomWithTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OrderTotalView totalView;

  @NonNull
  public final Button wizardBottomNextButton;

  @NonNull
  public final ProgressBar wizardBottomSpinner;

  private WizardBottomWithTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull OrderTotalView totalView, @NonNull Button wizardBottomNextButton,
      @NonNull ProgressBar wizardBottomSpinner) {
    this.rootView = rootView;
    this.totalView = totalView;
    this.wizardBottomNextButton = wizardBottomNextButton;
    this.wizardBottomSpinner = wizardBottomSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardBottomWithTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params stay unapplied until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardBottomWithTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the binding's root as the layout's own view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wizard_bottom_with_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardBottomWithTotalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first absent view,
    // in the order total view, button, spinner.
    missingId: {
      id = R.id.total_view;
      OrderTotalView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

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
      return new WizardBottomWithTotalBinding((RelativeLayout) rootView, totalView,
          wizardBottomNextButton, wizardBottomSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
