/*
 * Groups the member-facing switches, URLs, password limits and display options that AppSettings
 * inherits.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

import com.google.zxing.BarcodeFormat;

/**
 * The loyalty programme: sign in, sign up, and what members see.
 */
public interface LoyaltySettings {

    boolean getLoyaltyEnabled();

    boolean getSignInUsingEmail();

    SignUpOption getSignUpOption();

    String getExternalSignUpURL();

    String getSignupTermsAndConditionsUrl();

    String getResetPasswordUrl();

    /** The club new members join, or null when none is configured. */
    String getDefaultClubId();

    /**
     * A password must be at least this long; with a minimum of 8 and a maximum of 0, any length
     * from 8 up is allowed.
     */
    int getPasswordMinLength();

    /** 0 when there is no maximum. */
    int getPasswordMaxLength();

    /**
     * Set apart from AppSettings.getBookingBarcodeFormat, so member and booking barcodes can
     * differ.
     */
    BarcodeFormat getLoyaltyBarcodeFormat();

    boolean getLoyaltyHideMessages();

    /** Decimal places shown for loyalty points. */
    int getLoyaltyDisplayPoints();

    boolean getCardWalletEnabled();

    boolean getUseLoyaltyForCustomerDetails();

    boolean getDisplayAverageCustomerRatings();

    boolean watchlistEnabled();
}
