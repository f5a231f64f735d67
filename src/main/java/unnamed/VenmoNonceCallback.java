package unnamed;

import com.braintreepayments.api.VenmoAccountNonce;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a raw JSON response into a Venmo nonce for the wrapped callback.
 */
public final class VenmoNonceCallback implements JsonCallback {
    public final NonceCallback callback;

    public VenmoNonceCallback(VenmoNonceHandler handler) {
        this.callback = handler;
    }

    @Override
    public final void onResult(JSONObject json, Exception error) {
        // A non-null response wins over any error; a parse failure is reported as the error
        // instead.
        if (json != null) {
            try {
                this.callback.onResult(VenmoAccountNonce.a(json), null);
            } catch (JSONException e) {
                this.callback.onResult(null, e);
            }
        } else {
            this.callback.onResult(null, error);
        }
    }
}
