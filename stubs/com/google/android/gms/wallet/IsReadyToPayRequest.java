/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry here serves. A payment service: Google Pay is never ready here, so Braintree drop-in
 * offers the other payment methods.
 */
package com.google.android.gms.wallet;

/**
 * A Google Pay readiness request, as JSON.
 */
public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
