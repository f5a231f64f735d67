package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.models.BookingConcession;

import unnamed.StringChecks;

/**
 * Sort Booking Concessions by description (case-sensitive). Null or empty description
 * appear last.
 */
public class BookingConcessionDescriptionComparator implements Comparator<BookingConcession> {

    /**
     * Empty or null descriptions sort last; two of them are equal.
     */
    @Override
    public int compare(final BookingConcession bookingConcession, final BookingConcession bookingConcession2) {

        String desc = bookingConcession.description;
        String desc2 = bookingConcession2.description;
        /* Move empty String to end of list */
        if (StringChecks.isEmpty(desc) && StringChecks.isEmpty(desc2)) {
            return 0;
        }
        if (StringChecks.isEmpty(desc)) {
            return 1;
        }
        if (StringChecks.isEmpty(desc2)) {
            return -1;
        }
        /* Compare String (Case-Sensitive) */
        return desc.compareTo(desc2);
    }
}
