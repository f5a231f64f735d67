/*
 * Models a partial payment made with a Braintree token, extending the shared partial-payment base
 * with one token string. toApiModel starts from the base request and fills in the token fields.
 * writeToParcel and the Parcel constructor append the token after the base fields, in the same
 * order on both sides.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public class BraintreePartialPayment extends PartialPayment {
    public static final String TOKEN_TYPE = "Braintree";
    public String PaymentToken;

    public BraintreePartialPayment(int valueInCents) {
        super(valueInCents);
    }

    /**
     * The token is stored as given. The int-only constructor leaves it null, and a null token is
     * parcelled and sent as null.
     */
    public BraintreePartialPayment(String vaultCardToken, int valueInCents) {
        super(valueInCents);
        this.PaymentToken = vaultCardToken;
    }

    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.BRAINTREE;
    }

    @Override
    public PaymentRequest toApiModel() {
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.PaymentToken = PaymentToken;
        paymentRequest.PaymentTokenType = TOKEN_TYPE;
        paymentRequest.PaymentValueCents = getAmountInCents();
        // Replaces the refund method value the base set, so the request carries TOKEN_TYPE in both
        // the token type and refund method fields.
        paymentRequest.RefundPaymentMethod = TOKEN_TYPE;
        paymentRequest.CardType = PaymentOptionType.BRAINTREE.name();
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(PaymentToken);
    }

    public static Parcelable.Creator<BraintreePartialPayment> CREATOR
        = new Parcelable.Creator<BraintreePartialPayment>() {
        public BraintreePartialPayment createFromParcel(Parcel in) {
            return new BraintreePartialPayment(in);
        }

        public BraintreePartialPayment[] newArray(int size) {
            return new BraintreePartialPayment[size];
        }
    };

    public BraintreePartialPayment(Parcel in) {
        super(in);
        PaymentToken = in.readString();
    }
}
