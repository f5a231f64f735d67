/*
 * Models a partial payment keyed in as a credit or debit card, holding the raw card fields as
 * public mutable strings. toApiModel copies a subset of them onto the base request. Every field,
 * including those the request never carries, survives a Parcel round trip, so writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public class CreditCardPartialPayment extends PartialPayment {
    /**
     * These empty-string defaults differ from the null defaults of CardHash, CardIssueNumber and
     * CardType. Both kinds come back unchanged after parcelling, since Parcel strings keep null.
     */
    public String NameOnCard = "";
    public String CardCVC = "";
    public String CardExpiryMonth = "";
    public String CardExpiryYear = "";
    public String CardHash = null;
    public String CardIssueNumber = null;
    public String CardNumber = "";
    public String CardType = null;
    public String CustomerZipCode = "";
    public boolean SaveCardToWallet = false;

    public CreditCardPartialPayment(int valueInCents) {
        super(valueInCents);
    }

    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.CREDIT_DEBIT;
    }

    @Override
    public PaymentRequest toApiModel() {
        // NameOnCard, CardHash, CardIssueNumber and CustomerZipCode are not copied into the
        // request here.
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.BillFullOutstandingAmount = false;
        paymentRequest.CardCVC = CardCVC;
        paymentRequest.CardExpiryMonth = CardExpiryMonth;
        paymentRequest.CardExpiryYear = CardExpiryYear;
        paymentRequest.CardNumber = CardNumber;
        paymentRequest.CardType = CardType;
        paymentRequest.PaymentTenderCategory = "CREDIT";
        paymentRequest.SaveCardToWallet = SaveCardToWallet;
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(NameOnCard);
        out.writeString(CardCVC);
        out.writeString(CardExpiryMonth);
        out.writeString(CardExpiryYear);
        out.writeString(CardHash);
        out.writeString(CardIssueNumber);
        out.writeString(CardNumber);
        out.writeString(CardType);
        out.writeString(CustomerZipCode);
        // The boolean goes out as 1 or 0, and the Parcel constructor treats only 1 as true.
        out.writeInt(SaveCardToWallet ? 1 : 0);
    }

    public static Parcelable.Creator<CreditCardPartialPayment> CREATOR
        = new Parcelable.Creator<CreditCardPartialPayment>() {
        public CreditCardPartialPayment createFromParcel(Parcel in) {
            return new CreditCardPartialPayment(in);
        }

        public CreditCardPartialPayment[] newArray(int size) {
            return new CreditCardPartialPayment[size];
        }
    };

    /**
     * Reads must follow writeToParcel exactly: base fields first via super(in), then the nine
     * strings in their written order, then the flag.
     */
    public CreditCardPartialPayment(Parcel in) {
        super(in);
        NameOnCard = in.readString();
        CardCVC = in.readString();
        CardExpiryMonth = in.readString();
        CardExpiryYear = in.readString();
        CardHash = in.readString();
        CardIssueNumber = in.readString();
        CardNumber = in.readString();
        CardType = in.readString();
        CustomerZipCode = in.readString();
        SaveCardToWallet = in.readInt() == 1;
    }
}
