/*
 * Merges missing details from one booking into another record of the same booking. Seats are
 * copied into the second booking's session, and the order comment is copied only when the target
 * has none. Each method returns whether it changed the target.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Session;

import unnamed.StringChecks;

public class BookingManipulationService implements IBookingManipulationService {
    /**
     * Seats are copied without overwrite, so a target that already has seats keeps them. The order
     * comment fills the target only when the target's comment is empty and the source's is not.
     */
    @Override
    public boolean tryCopyMissingInfo(@NonNull Booking booking, @NonNull Booking otherBooking) {
        if (!booking.vistaBookingId.equals(otherBooking.vistaBookingId)) {
            return false;
        }

        boolean didCopy = tryCopySeats(booking, otherBooking, false);

        if (StringChecks.isEmpty(otherBooking.orderComment) && !StringChecks.isEmpty(booking.orderComment)) {
            otherBooking.orderComment = booking.orderComment;
            didCopy = true;
        }

        return didCopy;
    }

    @Override
    public boolean tryCopySeats(@NonNull Booking booking, @NonNull Booking otherBooking, boolean overwrite) {
        // Equality is checked on the first booking's id, so that id must be non-null.
        if (!booking.vistaBookingId.equals(otherBooking.vistaBookingId)) {
            return false;
        }

        if (booking.sessions == null || booking.sessions.isEmpty()) {
            return false;
        }

        Session bookingSession = booking.getSession(null);
        if (bookingSession.getSeats() == null || bookingSession.getSeats().isEmpty()) {
            return false;
        }

        Session otherBookingSession = otherBooking.getSession(null);
        if (otherBookingSession == null) {
            return false;
        }

        if (overwrite || otherBookingSession.getSeats() == null || otherBookingSession.getSeats().isEmpty()) {
            // A fresh list is copied in, so later edits to either booking's seat list do not
            // affect the other.
            otherBookingSession.setSeats(new ArrayList<>(bookingSession.getSeats()));
            return true;
        }

        return false;
    }
}
