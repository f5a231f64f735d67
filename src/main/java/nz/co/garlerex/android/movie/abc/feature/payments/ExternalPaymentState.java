/*
 * Holds the state of one external payment in public fields; reset() sets every field back to null
 * or false so the same object can be reused.
 */
package nz.co.garlerex.android.movie.abc.feature.payments;

import nz.co.garlerex.android.framework.webpaymentmodule.requests.FunctionConsumer;

public class ExternalPaymentState {
    public FunctionConsumer request;

    public String redirectUrl;
    public String token;
    public boolean isSucceeded;
    public String bankReference;
    public String maskedCardNumber;

    public void reset() {
        redirectUrl = null;
        token = null;
        request = null;
        isSucceeded = false;
        bankReference = null;
        maskedCardNumber = null;
    }
}
