/*
 * Decides whether seat selection is needed. It looks up the stored seating for the order's
 * indexing session and checks whether any area category still has seats to allocate. Every return
 * path resolves: missing data, a NoDataAvailableException or a null layout all give false rather
 * than a rejection.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.framework.model.seating.Theatre;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

import unnamed.SeatAllocation;

public class UseSeatSelectionTransition implements Transition {

    private final OrderState orderState;
    private final SeatingData seatingData;

    public UseSeatSelectionTransition(final OrderState orderState,
                                      final SeatingData seatingData) {
        this.orderState = orderState;
        this.seatingData = seatingData;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        final String indexingSessionId = orderState.getIndexingSessionId();

        // Presence is checked first, but the catch still covers getSeatsForSession reporting no
        // data after the check passed.
        if (seatingData.hasSeatsForSession(indexingSessionId)) {
            try {
                final Theatre theatre = seatingData.getSeatsForSession(indexingSessionId);
                return Promises.resolve(seatsNeedSelection(theatre));

            } catch (final NoDataAvailableException e) {
                return Promises.resolve(false);
            }
        }

        return Promises.resolve(false);
    }

    private boolean seatsNeedSelection(final Theatre theatre) {
        // A null theatre or null category list counts as nothing to allocate.
        if ((theatre == null) || (theatre.AreaCategories == null)) {
            return false;
        }

        // For example, categories with SeatsToAllocate of 0 and 2 give true at the second
        // category, and all zeros give false.
        for (final SeatAllocation seatAllocation : theatre.AreaCategories) {
            if (seatAllocation.SeatsToAllocate > 0) {
                return true;
            }
        }

        return false;
    }
}
