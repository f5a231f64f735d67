/*
 * Turns a payment result delivered back to the app into a Venmo account nonce for the stored
 * callback. If the intent carries a resource id, the lookup is delegated to the client. Otherwise
 * the handler reads the nonce extra. When app switch is available and the result came from an app
 * switch, it hands the nonce to a client helper; in every other case it builds a VenmoAccountNonce
 * from the nonce and user name extras itself. A null result with an error reports only the error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.VenmoAccountNonce;

public final class VenmoResultHandler implements PaymentResultListener {
    public final com.braintreepayments.api.p client;
    public final Intent intent;
    public final Context context;
    public final NonceCallback callback;

    public VenmoResultHandler(com.braintreepayments.api.p client, Intent intent, Context context, VenmoTokenizeCallback callback) {
        this.client = client;
        this.intent = intent;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onPaymentResult(@Nullable PaymentResult result, @Nullable BraintreeException error) {
        NonceCallback callback = this.callback;
        // When both result and error are null, nothing is reported and the callback is never
        // invoked.
        if (result != null) {
            // isVenmo is true only for AppSwitchResult results, and it feeds both the lookup
            // callback and the app-switch check below.
            boolean isVenmo = result instanceof AppSwitchResult;
            Intent intent = this.intent;
            String stringExtra = intent.getStringExtra("com.braintreepayments.api.EXTRA_RESOURCE_ID");
            com.braintreepayments.api.p client = this.client;
            if (stringExtra != null) {
                // This path passes this handler and isVenmo to ResourceIdLookupCallback and does
                // not read the nonce or user name extras here.
                client.b.a(stringExtra, new ResourceIdLookupCallback(this, isVenmo));
            } else {
                String stringExtra1 = intent.getStringExtra("com.braintreepayments.api.EXTRA_PAYMENT_METHOD_NONCE");
                client.c.getClass();
                // Both conditions must hold. For example, a result that is not an AppSwitchResult
                // skips the helper even when app switch is available.
                if (ManifestUtils.isAppSwitchAvailable(context) && isVenmo) {
                    com.braintreepayments.api.p.a(client, stringExtra1, callback);
                } else {
                    String stringExtra2 = intent.getStringExtra("com.braintreepayments.api.EXTRA_USER_NAME");
                    // Either extra may be null here, since getStringExtra returns null for a
                    // missing key, and the nonce is passed on as it is.
                    callback.onResult(new VenmoAccountNonce(stringExtra1, stringExtra2), null);
                }
            }
        } else if (error != null) {
            // Reached only when result is null, so an error that arrives alongside a non-null
            // result is ignored.
            callback.onResult(null, error);
        }
    }
}
