/*
 * Wraps a booking that carries concessions as one row of the booking list. The constructor checks
 * the booking, keeps its first session if it has one, and keeps the collection service, and the
 * getters then read straight from the booking. The row's date is the delivery showtime when known,
 * otherwise the booking's creation time, and the section it appears in depends on whether the
 * booking is past.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;
import nz.co.garlerex.android.movie.abc.utils.BookingUtilsKt;

import org.joda.time.DateTime;

public class BookingListConcessionsItem extends BookingListPurchaseItem {

    private final Booking booking;
    private Session session;

    private IBookingCollectionService bookingCollectionService;

    /**
     * Throws IllegalArgumentException for a null booking or for one with null or empty
     * concessions, so later code can read booking.concessions without a null check.
     */
    public BookingListConcessionsItem(Booking booking, IBookingCollectionService bookingCollectionService) {
        if (booking == null) throw new IllegalArgumentException("Booking is required");
        if (booking.concessions == null || booking.concessions.isEmpty()) {
            throw new IllegalArgumentException("Booking must have concessions");
        }

        this.booking = booking;

        // The session stays null when the booking has no sessions.
        if ((booking.sessions != null) && (!booking.sessions.isEmpty())) {
            session = booking.sessions.get(0);
        }
        this.bookingCollectionService = bookingCollectionService;
    }

    @Override
    public Booking getBooking() {
        return booking;
    }

    public Cinema getCinema() {
        return booking.cinema;
    }

    @Override
    public DateTime getDate() {
        // The showtime is used only when both the delivery info and its showtime are non-null;
        // otherwise the creation time is used instead.
        if (booking.deliveryInfo != null && booking.deliveryInfo.getShowtime() != null) {
            return booking.deliveryInfo.getShowtime();
        }

        return booking.creationTime;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public BookingListAdapter.ItemType getItemType() {
        return BookingListAdapter.ItemType.Concessions;
    }

    public boolean showInSection(BookingListComponent.Section section) {
        if (booking.concessions.isEmpty()) {
            return false;
        }

        // BOTH always shows the row, while BOOKINGS and PAST_PURCHASES split rows on
        // BookingUtilsKt.isPast, so a booking passes exactly one of those two. Any other Section
        // value falls through to false.
        switch (section) {
            case BOTH:
                return true;
            case BOOKINGS:
                return !BookingUtilsKt.isPast(booking);
            case PAST_PURCHASES:
                return BookingUtilsKt.isPast(booking);
        }

        return false;
    }

    @Override
    public int getAmountCents() {
        return booking.totalPurchaseValueCents;
    }

    @Override
    public int getTransactionId() {
        return booking.vistaTransNumber;
    }
}
