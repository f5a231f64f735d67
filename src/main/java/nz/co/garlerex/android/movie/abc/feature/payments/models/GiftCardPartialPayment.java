/*
 * Models a partial payment drawn from a gift card, adding a card number and PIN to the base
 * fields. toApiModel maps them onto the request's generic card fields under the SVS tender
 * category. Parcelling appends the two strings after the base fields.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentTenderCategory;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public class GiftCardPartialPayment extends PartialPayment {
    public String GiftCardNumber = "";
    public String GiftCardPIN = "";

    /**
     * Sets nothing, so the amount stays 0 until setAmountInCents is called.
     */
    public GiftCardPartialPayment() {
    }

    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.GIFT_CARD;
    }

    @Override
    public boolean isSingleUse() {
        // Overrides the base default of true.
        return false;
    }

    @Override
    public PaymentRequest toApiModel() {
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.BillFullOutstandingAmount = false;
        paymentRequest.CardNumber = GiftCardNumber;
        // The PIN is sent in the request's CardCVC field, the same slot the credit card path fills
        // with the security code.
        paymentRequest.CardCVC = GiftCardPIN;
        paymentRequest.PaymentTenderCategory = PaymentTenderCategory.SVS.toString();
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(GiftCardNumber);
        out.writeString(GiftCardPIN);
    }

    public static Parcelable.Creator<GiftCardPartialPayment> CREATOR
        = new Parcelable.Creator<GiftCardPartialPayment>() {
        public GiftCardPartialPayment createFromParcel(Parcel in) {
            return new GiftCardPartialPayment(in);
        }

        public GiftCardPartialPayment[] newArray(int size) {
            return new GiftCardPartialPayment[size];
        }
    };

    public GiftCardPartialPayment(Parcel in) {
        super(in);
        GiftCardNumber = in.readString();
        GiftCardPIN = in.readString();
    }
}
