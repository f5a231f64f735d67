/*
 * Answers, for an order state and for a stored booking, whether any concession goes to pick-up,
 * using the delivery codes in the constants below. Both checks are static and read only their
 * argument, so they can be called in any order.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingConcession;

/**
 * Tells whether an order or a booking has concession items that are picked up at the counter
 * rather than delivered to the seat.
 */
public final class ConcessionItemDeliveryModeHelper {

    /**
     * Delivery mode and delivery option 1 mean delivered to the seat, 2 means picked up.
     */
    private static final int DELIVERY = 1;
    private static final int PICK_UP = 2;

    private ConcessionItemDeliveryModeHelper() {
    }

    /**
     * True when the order has a selected concession that will be picked up: every item in
     * pick-up mode, none in delivery mode, and otherwise each item that cannot be delivered.
     */
    public static boolean includeItemsForPickup(OrderState orderState) {
        // With nothing selected there is nothing to collect, whatever mode was chosen.
        if (!orderState.getSelectedConcessions().anySelected()) {
            return false;
        }

        final int mode = orderState.getConcessionDeliveryMode();
        if (mode == PICK_UP) {
            return true;
        }
        // An explicit mode decides for the whole order; only when the mode is neither 1 nor 2 are
        // the items checked one by one.
        if (mode == DELIVERY) {
            return false;
        }

        for (Selection selection : orderState.getSelectedConcessions().getSelections()) {
            final Integer availableDeliveryMode = selection.getConcession().getAvailableDeliveryMode();
            // A missing mode counts as not deliverable, so selections with modes 1 and null give
            // true at the second one.
            if (availableDeliveryMode == null || availableDeliveryMode != DELIVERY) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the booking has a concession that is not delivered to the seat.
     */
    public static boolean includeItemsForPickUp(Booking booking) {
        if (booking.concessions == null) {
            return false;
        }
        for (BookingConcession concession : booking.concessions) {
            // Any option other than 1 counts, so one picked-up item among delivered ones is enough
            // for true.
            if (concession.deliveryOption != DELIVERY) {
                return true;
            }
        }
        return false;
    }
}
