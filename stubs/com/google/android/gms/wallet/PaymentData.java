/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry here serves. A payment service: Google Pay is never ready here, so Braintree drop-in
 * offers the other payment methods.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * The payment data that Google Pay returns, as JSON.
 */
public final class PaymentData {

    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /**
     * The payment data in a Google Pay result intent; null when it holds none.
     */
    public static PaymentData getFromIntent(Intent intent) {
        final String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
