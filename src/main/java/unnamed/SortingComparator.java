/*
 * A Comparator of bookings that delegates every comparison to a static helper on
 * ConcessionDeliveryModeSelectionViewModel. The ordering itself lives there; this class only
 * adapts it for sorting calls.
 */
package unnamed;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;
import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * Orders bookings by the showtime of their session, earliest first.
 */
public final class SortingComparator implements Comparator<Booking> {

    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Booking booking, Booking other) {
        return ConcessionDeliveryModeSelectionViewModel.compareShowtimes(booking, other);
    }
}
