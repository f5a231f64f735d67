/*
 * Adapts Wallet task callbacks into results for one waiting ResultHolder, chosen by the request
 * code given at construction. Each override forwards only when requestCode equals the one code it
 * serves: 0 for card recognition, 1 for payment data, 2 for boolean status results, 3 for bundle
 * results. Any other call is silently ignored. An instance therefore delivers only the kind of
 * result its code names.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolvableVoidResult;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;

public final class AutoResolveCallback extends ResultCallback4 {
    public final ResultHolder callback;
    public final int requestCode;

    public AutoResolveCallback(int requestCode, ResultHolder resultHolder) {
        this.requestCode = requestCode;
        this.callback = resultHolder;
    }

    /**
     * Code 2 only. The raw status code is wrapped in a Status, so this and onStatusResult reach
     * the same ResultDispatcher path.
     */
    @Override
    public final void onIntResult(int statusCode, boolean value) {
        switch (this.requestCode) {
            case 2:
                ResultDispatcher.setResult(new Status(statusCode), value, this.callback);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCardRecognition(Status status, PaymentCardRecognitionIntentResponse paymentCardRecognitionIntentResponse) {
        switch (this.requestCode) {
            case 0:
                AutoResolveHelper.zzd(status, paymentCardRecognitionIntentResponse, this.callback);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPaymentData(Status status, PaymentData paymentData) {
        switch (this.requestCode) {
            case 1:
                AutoResolveHelper.zzd(status, paymentData, this.callback);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatusResult(Status status, boolean value) {
        switch (this.requestCode) {
            case 2:
                ResultDispatcher.setResult(status, value, this.callback);
                return;
            default:
                return;
        }
    }

    /**
     * Code 3 only, and the bundle must then be non-null because it is read unconditionally. A
     * resolvable Status carrying the PendingIntent is built only when statusCode is 6 and the
     * bundle holds the intent. For example, code 6 without an intent, or code 8 with one, gives a
     * plain Status(statusCode).
     */
    @Override
    public final void onBundleResult(int statusCode, Bundle bundle) {
        switch (this.requestCode) {
            case 3:
                PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("com.google.android.gms.wallet.EXTRA_PENDING_INTENT");
                AutoResolveHelper.zzd((pendingIntent == null || statusCode != 6) ? new Status(statusCode) : new Status(6, "Need to resolve PendingIntent", pendingIntent), new AutoResolvableVoidResult(), this.callback);
                return;
            default:
                return;
        }
    }
}
