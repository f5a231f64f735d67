/*
 * A Runnable that holds a fragment and a booking and, when run, passes them to the fragment
 * class's static startFoodFlowFromBooking. It keeps both referenced for as long as the action
 * itself is kept.
 */
package unnamed;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionFragment;
import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * Starts the food flow for the next booking once the user has read why it cannot be delivered.
 */
public final class NextBookingAction implements Runnable {

    public final int kind;
    public final ConcessionDeliveryModeSelectionFragment fragment;
    public final Booking booking;

    public NextBookingAction(int kind, ConcessionDeliveryModeSelectionFragment fragment, Booking booking) {
        this.kind = kind;
        this.fragment = fragment;
        this.booking = booking;
    }

    @Override
    public void run() {
        // No thread switching happens here; the call runs on whatever thread invokes run.
        ConcessionDeliveryModeSelectionFragment.startFoodFlowFromBooking(fragment, booking);
    }
}
