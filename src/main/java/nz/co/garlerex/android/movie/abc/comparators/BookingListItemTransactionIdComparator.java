/*
 * Orders booking list items by transaction id, ascending for BOOKINGS and descending for BOTH and
 * PAST_PURCHASES.
 */
package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListPurchaseItem;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

/**
 * Sort BookingListPurchaseItems by their transaction ID, ascending for bookings and descending otherwise
 */
public class BookingListItemTransactionIdComparator implements Comparator<BookingListPurchaseItem> {

    private final BookingListComponent.Section section;

    public BookingListItemTransactionIdComparator(final BookingListComponent.Section section) {
        this.section = section;
    }

    @Override
    public int compare(final BookingListPurchaseItem bookingListPurchaseItem, final BookingListPurchaseItem bookingListPurchaseItem2) {
        int bookingList1TransactionId = bookingListPurchaseItem.getTransactionId();
        int bookingList2TransactionId = bookingListPurchaseItem2.getTransactionId();

        switch (section) {
            case BOOKINGS:
                // Subtraction gives the sign directly: ids 5 and 9 give -4, so 5 comes first here,
                // while the reversed subtraction below gives 4 and puts 9 first.
                return (bookingList1TransactionId - bookingList2TransactionId);
            case BOTH:
            case PAST_PURCHASES:
                return (bookingList2TransactionId - bookingList1TransactionId);
        }

        // Any other section leaves all items equal, so a stable sort keeps their existing order.
        return 0;
    }
}
