/*
 * Compares seats by row label first, and by seat number only when the rows tie. A null label or
 * number is compared as an empty string.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.models.Seat;

/**
 * Seats by row, then by seat number, numbers in numeric order.
 */
public class SeatComparator implements Comparator<Seat> {

    private final AlphanumComparator alphanumComparator = new AlphanumComparator();

    @Override
    public int compare(Seat first, Seat second) {
        int byRow = alphanumComparator.compare(nonNull(first.getRowLabel()), nonNull(second.getRowLabel()));
        if (byRow != 0) {
            return byRow;
        }
        return alphanumComparator.compare(nonNull(first.getSeatNumber()), nonNull(second.getSeatNumber()));
    }

    private static String nonNull(String value) {
        // Turning null into an empty string means the alphanumeric comparator never receives null.
        return value == null ? "" : value;
    }
}
