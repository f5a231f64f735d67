/*
 * Extending every group lets one AppSettings object be passed wherever any single group, such as
 * PaymentSettings, is expected, while the members below belong to no group.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

import com.google.zxing.BarcodeFormat;

/**
 * Every setting of the app, with those that belong to no narrower group.
 */
public interface AppSettings extends UiFlowSettings, ConnectivitySettings, PaymentSettings, LoyaltySettings,
        TicketingSettings, SeatingSettings, VoucherSettings, UpgradeSettings, FeedbackSettings, LocationSettings,
        QantasPointsSettings, AnalyticsSettings, BusinessSettings, DevSettings {

    FirstPage getFirstPage();

    boolean hideHomeButton();

    /**
     * A ZXing format, chosen apart from the loyalty barcode format in LoyaltySettings.
     */
    BarcodeFormat getBookingBarcodeFormat();

    String getPosType();

    boolean getAllowLoyaltyPurchasesOnly();

    boolean getShowOnlyMemberTicketsWhenSignedIn();

    boolean getUseAttributeDescriptionForFilterList();

    String getDeliveryWaitTimeMsg();

    String getAboutUrl();

    String getPrivacyPolicyUrl();

    String getSubscriptionUrl();

    String getMemberExternalRedirectUrl();

    /**
     * Account details and password changes are switched on separately.
     */
    boolean updateDetailsEnabled();

    boolean updatePasswordEnabled();

    /** Days before a reward's expiry from which the reward is tagged as expiring. */
    int loyaltyRewardTagExpiryThreshold();

    /** The remaining quantity at or below which a reward is tagged as running out. */
    int loyaltyRewardTagQuantityThreshold();
}
