/*
 * Routes an RxJava Consumer value back into VistaWizardFragment along with a captured Deferred.
 * The constructor stores the fragment, the Deferred and a selector, and accept hands the value to
 * the matching static fragment handler.
 */
package unnamed;

import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import io.reactivex.functions.Consumer;

public final class WizardResultCallback implements Consumer {
    public final int type;
    public final VistaWizardFragment fragment;
    public final Deferred deferred;

    public WizardResultCallback(VistaWizardFragment vistaWizardFragment, DeferredObject deferredObject, int i) {
        this.type = i;
        this.fragment = vistaWizardFragment;
        this.deferred = deferredObject;
    }

    @Override
    public final void accept(Object object) {
        int n = this.type;
        VistaWizardFragment fragment = this.fragment;
        Deferred deferred = this.deferred;
        // Selector 0 casts the value to Boolean for onNextActionResult, and any other selector
        // casts it to Throwable for onNextActionError, so a value of the wrong type throws
        // ClassCastException.
        switch (n) {
            default: {
                VistaWizardFragment.onNextActionError(fragment, deferred, (Throwable)object);
                return;
            }
            case 0: 
        }
        VistaWizardFragment.onNextActionResult(fragment, deferred, (Boolean)object);
    }
}
