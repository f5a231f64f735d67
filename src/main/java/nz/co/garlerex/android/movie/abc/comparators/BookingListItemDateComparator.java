/*
 * Orders booking list items by getDate, with the direction picked by the section passed to the
 * constructor: oldest first for BOOKINGS, newest first for BOTH and PAST_PURCHASES.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListPurchaseItem;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

import org.joda.time.DateTime;

/**
 * Sort BookingListPurchaseItems by date, ascending for bookings and descending otherwise.
 * Items without a date appear last.
 */
public class BookingListItemDateComparator implements Comparator<BookingListPurchaseItem> {

    private final BookingListComponent.Section section;

    public BookingListItemDateComparator(final BookingListComponent.Section section) {
        this.section = section;
    }

    @Override
    public int compare(final BookingListPurchaseItem bookingListPurchaseItem, final BookingListPurchaseItem bookingListPurchaseItem2) {
        final DateTime bookingList1Date = bookingListPurchaseItem.getDate();
        final DateTime bookingList2Date = bookingListPurchaseItem2.getDate();

        // The null checks come before the switch, so items without a date sort after dated ones in
        // either direction.
        if (bookingList1Date == null && bookingList2Date == null) {
            return 0;
        }

        if (bookingList1Date == null) {
            return 1;
        }

        if (bookingList2Date == null) {
            return -1;
        }

        switch (section) {
            case BOOKINGS:
                return (bookingList1Date.compareTo(bookingList2Date));
            case BOTH:
            case PAST_PURCHASES:
                // Negating reverses the order: if item 1 is earlier, compareTo is negative and the
                // result positive, so item 2 comes first.
                return (-bookingList1Date.compareTo(bookingList2Date));
        }

        // Reached only for a section outside the cases above, which treats every pair as equal.
        return 0;
    }
}
