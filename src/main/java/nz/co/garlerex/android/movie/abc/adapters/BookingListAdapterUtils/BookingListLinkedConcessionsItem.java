/*
 * A concessions row tied to another booking through the booking's LinkedBookingId. It can be
 * attached to a tickets item and marked once it has been placed. Its title is the comma-joined
 * concession descriptions, built on first request and cached until setTitle replaces it. Unlike
 * the plain concessions row, it shows in every known section whatever the booking's date.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingConcession;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

public class BookingListLinkedConcessionsItem extends BookingListConcessionsItem {

    BookingListTicketsItem ticketsItem;
    final Booking booking;

    /**
     * Starts false, and only setInsertedTrue changes it; nothing here sets it back.
     */
    Boolean inserted;
    String title;

    public BookingListLinkedConcessionsItem(Booking booking, IBookingCollectionService bookingCollectionService) {
        super(booking, bookingCollectionService);
        this.booking = booking;
        this.inserted = false;
        title = "";
    }

    public BookingListTicketsItem getTicketsItem() {
        return ticketsItem;
    }

    public void setTicketsItem(BookingListTicketsItem ticketsItem) {
        this.ticketsItem = ticketsItem;
    }

    public void setInsertedTrue() {
        inserted = true;
    }

    public boolean getInserted() {
        return inserted;
    }

    public String getLinkedBookingId() {
        return booking.LinkedBookingId;
    }

    @Override
    public String getTitle() {
        // An empty cached title counts as not yet built, so setTitle("") forces a rebuild on the
        // next call.
        if (!title.isEmpty()) {
            return title;
        }

        for (BookingConcession concession : booking.concessions) {
            title += ", " + concession.description;
        }
        // Each description is prefixed with ", ", so only the leading one is dropped. Descriptions
        // Popcorn and Coke give ", Popcorn, Coke", which becomes "Popcorn, Coke".
        title = title.replaceFirst(", ", "");
        return title;
    }

    public void setTitle(String string) {
        title = string;
    }

    @Override
    public BookingListAdapter.ItemType getItemType() {
        return BookingListAdapter.ItemType.LinkedConcessions;
    }

    @Override
    public boolean showInSection(BookingListComponent.Section section) {
        if (booking.concessions.isEmpty()) {
            return false;
        }

        switch (section) {
            case BOTH:
            case BOOKINGS:
            case PAST_PURCHASES:
                return true;
        }

        return false;
    }
}
