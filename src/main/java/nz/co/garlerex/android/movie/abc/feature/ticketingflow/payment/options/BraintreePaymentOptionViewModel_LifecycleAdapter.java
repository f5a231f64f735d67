/*
 * Forwards lifecycle events to a BraintreePaymentOptionViewModel and calls clean only when the
 * owner is destroyed. All other events and onAny dispatches do nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BraintreePaymentOptionViewModel_LifecycleAdapter implements GeneratedAdapter {

    final BraintreePaymentOptionViewModel mReceiver;

    public BraintreePaymentOptionViewModel_LifecycleAdapter(BraintreePaymentOptionViewModel receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a null logger, clean runs directly; otherwise it runs only if approveCall
            // allows the name clean with call type 1.
            if (!hasLogger || logger.approveCall("clean", 1)) {
                mReceiver.clean();
            }
            return;
        }
    }
}
