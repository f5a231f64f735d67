/*
 * Orders booking list items by their booking's creation time, oldest first, whatever the section,
 * with items lacking a creation time placed last.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListPurchaseItem;

import org.joda.time.DateTime;

/**
 * Sort BookingListPurchaseItems by their creation date.
 */
public class BookingListItemSimpleDateComparator implements Comparator<BookingListPurchaseItem> {

    @Override
    public int compare(final BookingListPurchaseItem bookingListPurchaseItem, final BookingListPurchaseItem bookingListPurchaseItem2) {
        // getBooking is used without a null check, so every item compared needs a booking.
        final DateTime bookingList1Date = bookingListPurchaseItem.getBooking().creationTime;
        final DateTime bookingList2Date = bookingListPurchaseItem2.getBooking().creationTime;

        if (bookingList1Date == null && bookingList2Date == null) {
            return 0;
        }

        if (bookingList1Date == null) {
            return 1;
        }

        if (bookingList2Date == null) {
            return -1;
        }

        return (bookingList1Date.compareTo(bookingList2Date));
    }
}
