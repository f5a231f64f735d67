package nz.co.garlerex.android.movie.abc.feature.payments.masterpass;

/**
 * Whether Masterpass can be offered on this device and for this order.
 */
public interface IMasterPass {

    /**
     * Enabled, and the order has something to pay.
     */
    boolean isAllowed();

    /**
     * Turned on in the payment settings and supported here.
     */
    boolean isEnabled();

    /**
     * A browser that can show custom tabs is installed.
     */
    boolean isSupported();
}
