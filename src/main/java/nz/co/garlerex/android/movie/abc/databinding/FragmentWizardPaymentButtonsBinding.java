/*
 * Holds typed references to the payment buttons layout: a RelativeLayout root with a progress
 * spinner, a cancel button and a pay-now button. bind looks up each child by id and fails on the
 * first one it cannot find. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then pass the result to bind.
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

public final class FragmentWizardPaymentButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fragmentWizardPaymentButtonSpinner;

  @NonNull
  public final Button fragmentWizardPaymentCancelButton;

  @NonNull
  public final Button fragmentWizardPaymentPayNowButton;

  private FragmentWizardPaymentButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fragmentWizardPaymentButtonSpinner,
      @NonNull Button fragmentWizardPaymentCancelButton,
      @NonNull Button fragmentWizardPaymentPayNowButton) {
    this.rootView = rootView;
    this.fragmentWizardPaymentButtonSpinner = fragmentWizardPaymentButtonSpinner;
    this.fragmentWizardPaymentCancelButton = fragmentWizardPaymentCancelButton;
    this.fragmentWizardPaymentPayNowButton = fragmentWizardPaymentPayNowButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardPaymentButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id naming the
    // child that was missing; reaching the end of the block returns the binding instead.
    missingId: {
      id = R.id.fragment_wizard_payment_button_spinner;
      ProgressBar fragmentWizardPaymentButtonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWizardPaymentButtonSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_wizard_payment_cancel_button;
      Button fragmentWizardPaymentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWizardPaymentCancelButton == null) {
        break missingId;
      }

      id = R.id.fragment_wizard_payment_pay_now_button;
      Button fragmentWizardPaymentPayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWizardPaymentPayNowButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException even when
      // all three children are found.
      return new FragmentWizardPaymentButtonsBinding((RelativeLayout) rootView,
          fragmentWizardPaymentButtonSpinner, fragmentWizardPaymentCancelButton,
          fragmentWizardPaymentPayNowButton);
    }
    // The error message uses the resource entry name of the missing id, for example the spinner's
    // id when the layout has no spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWizardPaymentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPaymentButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attaching is done by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wizard_payment_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
