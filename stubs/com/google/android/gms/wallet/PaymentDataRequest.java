/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry here serves. A payment service: Google Pay is never ready here, so Braintree drop-in
 * offers the other payment methods.
 */
package com.google.android.gms.wallet;

/**
 * A Google Pay payment data request, as JSON.
 */
public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
