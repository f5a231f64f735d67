/*
 * Forwards lifecycle events to a PaymentOptionsListViewModelImpl: start runs on resume and stop
 * runs on stop. Every other event, and any onAny dispatch, is ignored.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PaymentOptionsListViewModelImpl_LifecycleAdapter implements GeneratedAdapter {

    final PaymentOptionsListViewModelImpl mReceiver;

    public PaymentOptionsListViewModelImpl_LifecycleAdapter(PaymentOptionsListViewModelImpl receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // This receiver has no any-event methods, so an onAny dispatch returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always runs; a logger can refuse a repeat of the same method
            // name and call type.
            if (!hasLogger || logger.approveCall("start", 1)) {
                mReceiver.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                mReceiver.stop();
            }
            return;
        }
    }
}
