/*
 * Keeps, in plain fields, the booking chosen for display with its payment success flag, and
 * separately the booking now displayed.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

public class BookingDisplayData implements IBookingDisplayData {

    private String selectedBookingId;
    private boolean showPaymentSuccess;
    /**
     * Starts as "" and the setter turns null into "", so getDisplayingBookingId never returns
     * null.
     */
    private String displayingBookingId = "";

    @Override
    public String getSelectedBookingId() {
        return selectedBookingId;
    }

    @Override
    public void setSelectedBookingId(String bookingId) {
        // Always clears the flag, so an earlier payment success is not shown for the new booking.
        setSelectedBookingId(bookingId, false);
    }

    @Override
    public void setSelectedBookingId(String bookingId, boolean showPaymentSuccess) {
        this.selectedBookingId = bookingId;
        this.showPaymentSuccess = showPaymentSuccess;
    }

    @Override
    public boolean shouldShowPaymentSuccess() {
        return showPaymentSuccess;
    }

    @Override
    public String getDisplayingBookingId() {
        return displayingBookingId;
    }

    @Override
    public void setDisplayingBookingId(String bookingId) {
        this.displayingBookingId = bookingId == null ? "" : bookingId;
    }
}
