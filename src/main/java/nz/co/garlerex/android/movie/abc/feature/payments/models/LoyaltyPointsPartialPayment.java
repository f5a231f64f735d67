/*
 * Models a partial payment made with loyalty points, tracking the points spent both as a raw
 * double and as a long cents value, alongside member and card identifiers. toApiModel sends only
 * the identifiers, under the LOYALTY tender category, and the amount in cents comes from the base.
 * Both point values and both identifiers are appended to the parcel after the base fields.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentTenderCategory;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public class LoyaltyPointsPartialPayment extends PartialPayment implements PartialPaymentWithPointsAmount {
    /**
     * The points figure is a double, so fractional points are kept. Its cents counterpart is a
     * separate long that no setter here derives from it.
     */
    private double mLoyaltyPointsAmount = 0;
    private long mLoyaltyPointsAmountInCents = 0;
    public String LoyaltyCardNumber = null;
    public String MemberId = null;

    public LoyaltyPointsPartialPayment() {
    }

    @Override
    public double getLoyaltyPointsAmount() {
        return mLoyaltyPointsAmount;
    }

    public long getLoyaltyPointsAmountInCents() {
        return mLoyaltyPointsAmountInCents;
    }

    @Override
    @NonNull
    public PaymentOptionType getType() {
        return PaymentOptionType.LOYALTY_POINTS;
    }

    public void setLoyaltyPointsAmount(double value) {
        mLoyaltyPointsAmount = value;
    }

    public void setLoyaltyPointsAmountInCents(long value) {
        mLoyaltyPointsAmountInCents = value;
    }

    /**
     * Neither points field is sent. The request value comes from the base amount in cents, which
     * is independent of mLoyaltyPointsAmountInCents.
     */
    @Override
    public PaymentRequest toApiModel() {
        PaymentRequest paymentRequest = super.toApiModel();
        paymentRequest.BillFullOutstandingAmount = false;
        paymentRequest.CardNumber = LoyaltyCardNumber;
        paymentRequest.MemberId = MemberId;
        paymentRequest.PaymentTenderCategory = PaymentTenderCategory.LOYALTY.toString();
        return paymentRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The double and the long must be read back with readDouble and readLong in this same
        // order.
        out.writeDouble(mLoyaltyPointsAmount);
        out.writeLong(mLoyaltyPointsAmountInCents);
        out.writeString(LoyaltyCardNumber);
        out.writeString(MemberId);
    }

    public static Parcelable.Creator<LoyaltyPointsPartialPayment> CREATOR
        = new Parcelable.Creator<LoyaltyPointsPartialPayment>() {
        public LoyaltyPointsPartialPayment createFromParcel(Parcel in) {
            return new LoyaltyPointsPartialPayment(in);
        }

        public LoyaltyPointsPartialPayment[] newArray(int size) {
            return new LoyaltyPointsPartialPayment[size];
        }
    };

    public LoyaltyPointsPartialPayment(Parcel in) {
        super(in);
        mLoyaltyPointsAmount = in.readDouble();
        mLoyaltyPointsAmountInCents = in.readLong();
        LoyaltyCardNumber = in.readString();
        MemberId = in.readString();
    }
}
