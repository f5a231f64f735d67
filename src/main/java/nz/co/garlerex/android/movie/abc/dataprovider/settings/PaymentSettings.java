/*
 * Gathers payment switches, providers, fees and the order timer in one interface inherited by
 * AppSettings.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

/**
 * How orders are paid for.
 */
public interface PaymentSettings {

    PaymentMethod getPaymentMethod();

    String getWebPaymentProvider();

    String getCreditDisabledMessage();

    String getCurrencySymbol();

    /** The booking fee added to each ticket, in cents; 0 for none. */
    long getServiceFeeInCents();

    String getServiceFeeMessage();

    /**
     * The three gift card switches are separate, so PIN entry and multiple cards can be set apart
     * from enabling cards.
     */
    boolean isGiftCardPaymentEnabled();

    boolean isGiftCardPinVisible();

    boolean isMultipleGiftCardPaymentsAllowed();

    boolean isLoyaltyPointPaymentEnabled();

    boolean getPaymentMasterPassEnabled();

    boolean getPaymentBraintreeEnabled();

    boolean getOcbcEnabled();

    boolean isShowOrderTimer();

    /**
     * In seconds, while amounts here are in cents; 600 would mean ten minutes.
     */
    int getOrderTimeLimitInSeconds();

    /** The format of the print stream asked for with a payment. */
    String printStreamType();
}
