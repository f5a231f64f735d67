/*
 * Separates the booking chosen to open from the one currently on screen, so the two can differ
 * while the screen changes.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

/**
 * Which booking the booking screen is to show, and which one it is showing now.
 */
public interface IBookingDisplayData {

    String getSelectedBookingId();

    /** Selects the booking to show, without the payment success animation. */
    void setSelectedBookingId(String bookingId);

    /**
     * Sets both together, so the flag always belongs to the latest selection.
     */
    void setSelectedBookingId(String bookingId, boolean showPaymentSuccess);

    /** True when the selected booking was just paid for. */
    boolean shouldShowPaymentSuccess();

    /** The booking on screen; "" when none is. */
    String getDisplayingBookingId();

    void setDisplayingBookingId(String bookingId);
}
