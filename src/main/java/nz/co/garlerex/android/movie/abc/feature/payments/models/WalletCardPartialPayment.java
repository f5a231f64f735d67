/*
 * Models a partial payment made with a card saved in the user's wallet, holding the WalletCard
 * itself rather than card details. toApiModel sends the card's access token under the CREDIT
 * tender category. Parcelling appends the card as a serialized object after the base fields.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;
import nz.co.garlerex.android.movie.abc.models.WalletCard;

import unnamed.PaymentRequest;

public class WalletCardPartialPayment extends PartialPayment {

    /**
     * Final, so it is set once in either constructor. toApiModel dereferences it, so it must be
     * non-null by then.
     */
    public final WalletCard card;

    public WalletCardPartialPayment(WalletCard card, int valueInCents) {
        super(valueInCents);
        this.card = card;
    }

    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.SAVED_CARD;
    }

    @Override
    public PaymentRequest toApiModel() {
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.BillFullOutstandingAmount = false;
        // The same tender category as the credit card path.
        paymentRequest.PaymentTenderCategory = "CREDIT";
        paymentRequest.WalletAccessToken = card.getAccessToken();
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Uses Java serialization rather than Parcelable writing, so readSerializable rebuilds a
        // new WalletCard object on the reading side.
        out.writeSerializable(card);
    }

    public static Parcelable.Creator<WalletCardPartialPayment> CREATOR
        = new Parcelable.Creator<WalletCardPartialPayment>() {
        public WalletCardPartialPayment createFromParcel(Parcel in) {
            return new WalletCardPartialPayment(in);
        }

        public WalletCardPartialPayment[] newArray(int size) {
            return new WalletCardPartialPayment[size];
        }
    };

    public WalletCardPartialPayment(Parcel in) {
        super(in);
        card = (WalletCard)in.readSerializable();
    }
}
