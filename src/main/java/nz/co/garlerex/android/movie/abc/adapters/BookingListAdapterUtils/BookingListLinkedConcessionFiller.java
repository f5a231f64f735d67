/*
 * A linked-concessions row that stands in for further orders, holding the remaining list items and
 * a string source for its label. It reuses the parent's booking handling but reports its own item
 * type and builds its title from the count of remaining items.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

import androidx.annotation.NonNull;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.models.Booking;

public class BookingListLinkedConcessionFiller extends BookingListLinkedConcessionsItem {

    final List<BookingListItem> remainedBookingListItems;
    final StringResources stringResources;

    public BookingListLinkedConcessionFiller(Booking booking, IBookingCollectionService bookingCollectionService,
                                             List<BookingListItem> remainedBookingListItems, @NonNull StringResources stringResources) {
        super(booking, bookingCollectionService);
        this.remainedBookingListItems = remainedBookingListItems;
        this.stringResources = stringResources;
    }

    public List<BookingListItem> getRemainedBookingListItems() {
        return remainedBookingListItems;
    }

    @Override
    public String getTitle() {
        // Counts of zero and one both use the single-order string. Larger counts fill the plural
        // format, so 3 remaining items gives that string formatted with 3.
        int remainedItemSize = remainedBookingListItems.size();

        if (remainedItemSize <= 1)
            return stringResources.getString(R.string.booking_detail_linked_concession_1_more_order);

        return String.format(stringResources.getString(R.string.booking_detail_linked_concession_more_orders),
                remainedItemSize);
    }

    @Override
    public BookingListAdapter.ItemType getItemType() {
        return BookingListAdapter.ItemType.LinkedConcessionsFiller;
    }
}
