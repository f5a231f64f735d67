package unnamed;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;
import nz.co.garlerex.android.movie.abc.models.Booking;

import org.jdeferred.DoneCallback;

/**
 * Hands the next booking found for the delivery mode screen back to its view model. The other
 * callers of this shared callback now pass lambdas, so only the delivery mode case is left.
 */
public final class DoneDispatcher implements DoneCallback
{
    public final int callbackId;
    public final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order.
     */
    public DoneDispatcher(Object target, int callbackId) {
        this.callbackId = callbackId;
        this.target = target;
    }

    @Override
    public void onDone(Object result) {
        ConcessionDeliveryModeSelectionViewModel.setNextLogicalBooking((ConcessionDeliveryModeSelectionViewModel) target, (Booking) result);
    }
}
