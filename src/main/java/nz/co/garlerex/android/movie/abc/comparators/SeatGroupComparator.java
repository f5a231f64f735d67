/*
 * Compares seat groups by row label and, within a row, by fromNumber. No other field plays a part,
 * so two groups in one row with the same fromNumber tie. A null value is compared as an empty
 * string.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.models.Seat;

/**
 * Seat groups by row, then by their first seat number, numbers in numeric order.
 */
public class SeatGroupComparator implements Comparator<Seat.Group> {

    private final AlphanumComparator alphanumComparator = new AlphanumComparator();

    @Override
    public int compare(Seat.Group first, Seat.Group second) {
        int byRow = alphanumComparator.compare(nonNull(first.rowLabel), nonNull(second.rowLabel));
        if (byRow != 0) {
            return byRow;
        }
        return alphanumComparator.compare(nonNull(first.fromNumber), nonNull(second.fromNumber));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
