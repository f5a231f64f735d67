/*
 * Models a partial payment charged to a loyalty card, adding the card number and a balance to the
 * base fields. toApiModel sends only the number, under the SVS tender category. Parcelling appends
 * the number and then the balance after the base fields.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentTenderCategory;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public class LoyaltyCardPartialPayment extends PartialPayment {
    public String LoyaltyCardNumber = "";
    /**
     * Kept in cents and carried through parcelling, but never copied into the request by
     * toApiModel.
     */
    public int balanceInCents = 0;

    /**
     * Sets nothing, so the amount stays 0 until setAmountInCents is called.
     */
    public LoyaltyCardPartialPayment() {
    }

    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.LOYALTY_GIFT_CARD;
    }

    @Override
    public PaymentRequest toApiModel() {
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.BillFullOutstandingAmount = false;
        paymentRequest.CardNumber = LoyaltyCardNumber;
        // SVS, the same tender category as gift cards.
        paymentRequest.PaymentTenderCategory = PaymentTenderCategory.SVS.toString();
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(LoyaltyCardNumber);
        out.writeInt(balanceInCents);
    }

    public static Parcelable.Creator<LoyaltyCardPartialPayment> CREATOR
        = new Parcelable.Creator<LoyaltyCardPartialPayment>() {
        public LoyaltyCardPartialPayment createFromParcel(Parcel in) {
            return new LoyaltyCardPartialPayment(in);
        }

        public LoyaltyCardPartialPayment[] newArray(int size) {
            return new LoyaltyCardPartialPayment[size];
        }
    };

    /**
     * Reads the number and then the balance, matching the write order. Swapping them would misread
     * the string and int slots.
     */
    public LoyaltyCardPartialPayment(Parcel in) {
        super(in);
        LoyaltyCardNumber = in.readString();
        balanceInCents = in.readInt();
    }
}
