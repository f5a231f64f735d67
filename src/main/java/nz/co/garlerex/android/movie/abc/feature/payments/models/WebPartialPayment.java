/*
 * Models a partial payment completed through a web payment flow, holding a bank reference, card
 * type, payment method and a list of key-value parameters. It overrides isExclusive to return
 * true. toApiModel sends just the bank reference and card type, while all four fields are appended
 * to the parcel after the base fields.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public class WebPartialPayment extends PartialPayment {
    public String BankReference;
    public String CardType = "";
    public String PaymentMethod = null;
    public List<KeyValuePair> Parameters = null;


    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.WEB;
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    @Override
    public PaymentRequest toApiModel() {
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.BankReference = BankReference;
        paymentRequest.CardType = CardType;
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(BankReference);
        out.writeString(CardType);
        out.writeString(PaymentMethod);
        // A null list is written as empty, so after a round trip Parameters is an empty list
        // rather than null. writeTypedList needs KeyValuePair to be Parcelable.
        out.writeTypedList(Parameters != null ? Parameters : new ArrayList<KeyValuePair>());
    }

    public static Parcelable.Creator<WebPartialPayment> CREATOR
        = new Parcelable.Creator<WebPartialPayment>() {
        public WebPartialPayment createFromParcel(Parcel in) {
            return new WebPartialPayment(in);
        }

        public WebPartialPayment[] newArray(int size) {
            return new WebPartialPayment[size];
        }
    };

    public WebPartialPayment(int amountInCents) {
        super(amountInCents);
    }

    public WebPartialPayment(Parcel in) {
        super(in);
        BankReference = in.readString();
        CardType = in.readString();
        PaymentMethod = in.readString();
        // The list must exist before readTypedList can fill it.
        Parameters = new ArrayList<>();
        in.readTypedList(Parameters, KeyValuePair.CREATOR);
    }
}
