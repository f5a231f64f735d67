/*
 * Holds the common state of one share of a split payment: an amount in cents, display text, and a
 * failure flag with its message. Each subclass reports its PaymentOptionType and extends
 * toApiModel by calling the base version first, then filling its own request fields. Each also
 * extends parcelling by writing its fields after the base ones. The Parcel constructor reads base
 * fields in the order writeToParcel writes them, so subclass constructors call super(in) before
 * reading their own.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType;

import unnamed.PaymentRequest;

public abstract class PartialPayment implements Parcelable {

    public static String PAYMENT_CONNECTOR_PAY_GATEWAY_KEY = "PAYGATEWAY_ID";

    public static String PAYMENT_CONNECTOR_ACCESS_TOKEN_KEY = "ACCESSTOKEN";

    @NonNull
    public abstract PaymentOptionType getType();

    /**
     * Defaults to true; among these subclasses only GiftCardPartialPayment returns false.
     */
    public boolean isSingleUse() {
        return true;
    }

    /**
     * Defaults to false; among these subclasses only WebPartialPayment returns true.
     */
    public boolean isExclusive() {
        return false;
    }

    private boolean mFailed;
    /**
     * Parcelled with the other fields but not sent by toApiModel.
     */
    private int mGiftCardInCents;
    private int mAmountInCents;
    private String mTitle;
    private String mNote;
    private String mErrorMessage;
    private String mDisplayAmount;

    public boolean isFailed() {
        return mFailed;
    }

    public void setFailed(boolean failed) {
        this.mFailed = failed;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    /**
     * @return the mGiftCardInCents
     */
    public int getGiftCardInCents() {
        return mGiftCardInCents;
    }

    /**
     * @param giftCardInCents the mGiftCardInCents to set
     */
    public void setGiftCardInCents(int giftCardInCents) {
        this.mGiftCardInCents = giftCardInCents;
    }

    /**
     * @return the mNote
     */
    public String getNote() {
        return mNote;
    }

    /**
     * @param note the mNote to set
     */
    public void setNote(String note) {
        this.mNote = note;
    }

    /**
     * @return the mTitle
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @param title the mTitle to set
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @CallSuper
    @NonNull
    public PaymentRequest toApiModel() {
        // A new request is built on every call, so subclasses can set fields on it without
        // touching another payment's request.
        final PaymentRequest apiModel = new PaymentRequest();
        apiModel.RefundPaymentMethod = "MobileSalesServer";
        // The cents value goes out unchanged, e.g. 1250 for a 12.50 amount. Subclasses may
        // overwrite this field and the refund method.
        apiModel.PaymentValueCents = mAmountInCents;
        return apiModel;
    }

    public int getAmountInCents() {
        return mAmountInCents;
    }

    public void setAmountInCents(int value) {
        this.mAmountInCents = value;
    }

    public String getDisplayAmount() {
        return mDisplayAmount;
    }

    public void setDisplayAmount(String displayAmount) {
        this.mDisplayAmount = displayAmount;
    }

    public PartialPayment() {
    }

    public PartialPayment(int valueInCents) {
        this.mAmountInCents = valueInCents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @CallSuper
    public void writeToParcel(Parcel out, int flags) {
        // The order is a contract with the Parcel constructor: two ints, four strings, then the
        // flag as 1 or 0.
        out.writeInt(mAmountInCents);
        out.writeInt(mGiftCardInCents);
        out.writeString(mTitle);
        out.writeString(mNote);
        out.writeString(mErrorMessage);
        out.writeString(mDisplayAmount);
        out.writeInt(mFailed ? 1 : 0);
    }

    public PartialPayment(Parcel in) {
        mAmountInCents = in.readInt();
        mGiftCardInCents = in.readInt();
        mTitle = in.readString();
        mNote = in.readString();
        mErrorMessage = in.readString();
        mDisplayAmount = in.readString();
        mFailed = in.readInt() == 1;
    }
}
