/*
 * Passes the owner's destroy event to a QantasPointsPaymentOptionViewModelImpl as a call to clean.
 * It ignores onAny dispatches and every other event.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class QantasPointsPaymentOptionViewModelImpl_LifecycleAdapter implements GeneratedAdapter {

    final QantasPointsPaymentOptionViewModelImpl mReceiver;

    public QantasPointsPaymentOptionViewModelImpl_LifecycleAdapter(QantasPointsPaymentOptionViewModelImpl receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        // Destroy is the only event handled, so clean runs at most once per destroy dispatch, and
        // only after the logger, when there is one, approves it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("clean", 1)) {
                mReceiver.clean();
            }
            return;
        }
    }
}
