/*
 * Routes a dialog's dismissal to one of two static handlers, chosen by kind, passing the stored
 * target and the dialog. Kind 0 goes to the wizard fragment's order-summary handler and any other
 * value goes to the spinner's handler. The target is cast to the type that kind selects, so a
 * mismatched pair throws ClassCastException on dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment;
import nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner;

/**
 * Forwards a dialog dismissal to a wizard fragment (kind 0) or to a spinner (any other kind).
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                VistaWizardFragment.OnOrderSummaryDismissed((VistaWizardFragment) target, dialog);
                break;
            default:
                AdvancedSpinner.onDialogDismissed((AdvancedSpinner) target, dialog);
                break;
        }
    }
}
