/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry here serves. A payment service: Google Pay is never ready here, so Braintree drop-in
 * offers the other payment methods.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The countries a shipping address may be in.
 */
public final class ShippingAddressRequirements implements Parcelable {

    private final ArrayList<String> allowedCountryCodes;

    /**
     * Here only createFromParcel builds one; the Wallet library also offers newBuilder with
     * addAllowedCountryCode.
     */
    private ShippingAddressRequirements(ArrayList<String> allowedCountryCodes) {
        this.allowedCountryCodes = allowedCountryCodes;
    }

    public ArrayList<String> getAllowedCountryCodes() {
        return allowedCountryCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(allowedCountryCodes);
    }

    public static final Creator<ShippingAddressRequirements> CREATOR = new Creator<ShippingAddressRequirements>() {
        @Override
        public ShippingAddressRequirements createFromParcel(Parcel source) {
            return new ShippingAddressRequirements(source.createStringArrayList());
        }

        @Override
        public ShippingAddressRequirements[] newArray(int size) {
            return new ShippingAddressRequirements[size];
        }
    };
}
