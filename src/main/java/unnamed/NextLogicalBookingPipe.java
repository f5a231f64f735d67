/*
 * A jdeferred DonePipe: when the previous promise resolves, its result, taken as a List, goes with
 * the stored target to the static resolveNextLogicalBooking, and the Promise it returns becomes
 * the next step of the chain.
 */
package unnamed;

import java.util.List;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;

/**
 * Looks for the next booking to order food for among the loaded bookings of the delivery mode
 * screen.
 */
public final class NextLogicalBookingPipe implements DonePipe {

    public final Object target;
    public final int kind;

    public NextLogicalBookingPipe(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Promise pipeDone(Object result) {
        // The target must be the view model, and the result a List or null, or the casts throw
        // ClassCastException.
        return ConcessionDeliveryModeSelectionViewModel.resolveNextLogicalBooking((ConcessionDeliveryModeSelectionViewModel) target, (List) result);
    }
}
