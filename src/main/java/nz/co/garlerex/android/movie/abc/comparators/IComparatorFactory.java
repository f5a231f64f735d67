/*
 * Gives callers the comparators for booking concessions and cinemas without tying them to how
 * those orders are built, so any implementation can be injected.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.models.BookingConcession;
import nz.co.garlerex.android.movie.abc.models.Cinema;

/**
 * The orders the app's lists are shown in.
 */
public interface IComparatorFactory {

    Comparator<BookingConcession> getBookingConcessionComparator();

    /** The user's favourite cinemas first, then by name. */
    Comparator<Cinema> getCinemaFavoriteComparator();
}
