/*
 * Wraps a booking with sessions as a tickets row, dated and titled by its first session's showtime
 * and film. It can carry linked concession rows: setting them sorts them by date and records their
 * booking IDs, which callers read alongside the list. Visibility splits into upcoming and past
 * sections by BookingUtilsKt.isPast, as for the concessions row.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.comparators.BookingListItemSimpleDateComparator;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;
import nz.co.garlerex.android.movie.abc.utils.BookingUtilsKt;

import org.joda.time.DateTime;

public class BookingListTicketsItem extends BookingListPurchaseItem {

    private final Booking booking;
    private final Session session;

    /**
     * Holds an empty list until setLinkedConcessionsItemList replaces it with the caller's list.
     */
    private List<BookingListLinkedConcessionsItem> linkedConcessionsItemList;
    private final List<String> linkedConcessionsBookingIds;
    private IBookingCollectionService bookingCollectionService;

    /**
     * Besides rejecting a null booking, this needs booking.sessions to be non-null and non-empty,
     * because the first session is read without a check.
     */
    public BookingListTicketsItem(Booking booking, IBookingCollectionService bookingCollectionService) {
        if (booking == null) throw new IllegalArgumentException("Booking is required");

        this.linkedConcessionsBookingIds = new ArrayList<>();
        this.linkedConcessionsItemList = new ArrayList<>();

        this.session = booking.sessions.get(0);
        this.booking = booking;

        this.bookingCollectionService = bookingCollectionService;
    }

    @Override
    public Booking getBooking() {
        return booking;
    }

    public Cinema getCinema() {
        return booking.cinema;
    }

    @Override
    public DateTime getDate() {
        // The date is the first session's showtime, not the booking's creation time.
        return session.getShowtime();
    }

    @Override
    public String getTitle() {
        // A session without a film gives an empty title rather than null.
        Film film = session.getFilm();
        if (film != null) {
            return film.getTitle();
        }

        return "";
    }

    @Override
    public BookingListAdapter.ItemType getItemType() {
        return BookingListAdapter.ItemType.Tickets;
    }

    public Session getSession() {
        return session;
    }

    /**
     * The given list is sorted in place and kept by reference, so the caller's list sees the new
     * order and later changes to it show up here. IDs are appended without clearing the list
     * first, so a second call keeps the first call's IDs as well.
     */
    public void setLinkedConcessionsItemList(@NonNull List<BookingListLinkedConcessionsItem> linkedConcessionsItems) {
        Collections.sort(
                linkedConcessionsItems,
                new BookingListItemSimpleDateComparator()
        );
        this.linkedConcessionsItemList = linkedConcessionsItems;

        for (BookingListLinkedConcessionsItem item : linkedConcessionsItems) {
            this.linkedConcessionsBookingIds.add(item.getBooking().vistaBookingId);
        }
    }

    public List<String> getLinkedConcessionBookingIds() {
        return linkedConcessionsBookingIds;
    }

    public List<BookingListLinkedConcessionsItem> getLinkedConcessionsItemList() {
        return linkedConcessionsItemList;
    }

    public boolean showInSection(BookingListComponent.Section section) {
        switch (section) {
            case BOTH:
                return true;
            case BOOKINGS:
                return !BookingUtilsKt.isPast(booking);
            case PAST_PURCHASES:
                return BookingUtilsKt.isPast(booking);
        }

        return false;
    }

    @Override
    public int getAmountCents() {
        return booking.totalPurchaseValueCents;
    }

    @Override
    public int getTransactionId() {
        return booking.vistaTransNumber;
    }

}
