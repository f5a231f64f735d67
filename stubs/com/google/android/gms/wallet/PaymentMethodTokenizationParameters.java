/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry here serves. A payment service: Google Pay is never ready here, so Braintree drop-in
 * offers the other payment methods.
 */
package com.google.android.gms.wallet;

import android.os.Bundle;

/**
 * How Google Pay should tokenize a payment method: the tokenization type and its parameters.
 */
public final class PaymentMethodTokenizationParameters {

    private int paymentMethodTokenizationType;
    private final Bundle parameters = new Bundle();

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getPaymentMethodTokenizationType() {
        return paymentMethodTokenizationType;
    }

    public Bundle getParameters() {
        return new Bundle(parameters);
    }

    public static final class Builder {
        private final PaymentMethodTokenizationParameters parameters = new PaymentMethodTokenizationParameters();

        private Builder() {
        }

        public Builder setPaymentMethodTokenizationType(int type) {
            parameters.paymentMethodTokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            parameters.parameters.putString(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return parameters;
        }
    }
}
