/*
 * Reorders a flat list of booking rows so that each ticket row is followed by its linked
 * concession rows. The first pass skips rows without a booking. It groups concession rows by their
 * linked booking id and keeps ticket rows by booking id, in first-seen order. The second pass
 * walks the tickets, emitting each one followed by its concessions sorted by date. It caps the
 * inline concessions and gathers the rest into a single filler row. It also links the ticket and
 * its concessions to each other in both directions.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListLinkedConcessionFiller;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListLinkedConcessionsItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListTicketsItem;
import nz.co.garlerex.android.movie.abc.comparators.BookingListItemSimpleDateComparator;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

import com.google.inject.Inject;

public class BookingTransformationService implements IBookingTransformationService {
    /**
     * Shows at most two concession rows under a ticket. Any beyond that are gathered into one
     * filler row.
     */
    private static final int MAX_SHOW_ITEM = 2;
    private final IBookingCollectionService bookingCollectionService;
    private final StringResources stringResources;

    @Inject
    public BookingTransformationService(IBookingCollectionService bookingCollectionService,
                                        StringResources stringResources) {
        this.bookingCollectionService = bookingCollectionService;
        this.stringResources = stringResources;
    }

    /**
     * Concession groups whose linked booking has no ticket row in the input do not appear in the
     * result.
     */
    @Override
    public List<BookingListItem> rearrangeBookingsForLinkedConcessions(List<? extends BookingListItem> bookingListItems) {
        //Linked key = Main Item Key, List<Item> = linked concessions
        Map<String, List<BookingListItem>> concessionsGroupedByLinkedId = new LinkedHashMap<>();
        // A repeated booking id replaces the stored row but keeps the position where that id was
        // first seen.
        final Map<String, BookingListItem> tickets = new LinkedHashMap<>();

        List<BookingListItem> rearrangedList = new ArrayList<>();
        for (BookingListItem item : bookingListItems) {

            if (item.getBooking() == null) {
                continue;
            }

            if (item instanceof BookingListLinkedConcessionsItem) {
                // Concession with Session Booking
                BookingListLinkedConcessionsItem linkedConcessionsItem = (BookingListLinkedConcessionsItem) item;

                // Groups are keyed by the linked booking id, which must match a ticket's
                // vistaBookingId to be attached.
                if (concessionsGroupedByLinkedId.containsKey(linkedConcessionsItem.getLinkedBookingId())) {
                    concessionsGroupedByLinkedId.get(linkedConcessionsItem.getLinkedBookingId())
                            .add(linkedConcessionsItem);
                } else {
                    List<BookingListItem> concessions = new ArrayList<>();
                    concessions.add(linkedConcessionsItem);
                    concessionsGroupedByLinkedId.put(
                            linkedConcessionsItem.getLinkedBookingId(),
                            concessions
                    );
                }
            } else { // Session Item
                tickets.put(item.getBooking().vistaBookingId, item);
            }
        }

        for (BookingListItem bookingListTicketsItem : tickets.values()) {
            rearrangedList.add(bookingListTicketsItem);

            // Rows that are not BookingListTicketsItem are emitted alone, without attaching
            // concessions.
            if (bookingListTicketsItem instanceof BookingListTicketsItem) {
                BookingListTicketsItem mainTicketItem = (BookingListTicketsItem) bookingListTicketsItem;

                if (concessionsGroupedByLinkedId.containsKey(mainTicketItem.getBooking().vistaBookingId)) {
                    List<BookingListItem> linkedConcessionsItemList =
                            concessionsGroupedByLinkedId.get(mainTicketItem.getBooking().vistaBookingId);
                    // Sorts the stored group in place, so the inline rows, the overflow and the
                    // list given to the ticket all share this date order.
                    Collections.sort(
                            (List) linkedConcessionsItemList,
                            new BookingListItemSimpleDateComparator()
                    );

                    // Show 2 concessions
                    if (linkedConcessionsItemList.size() <= MAX_SHOW_ITEM) {
                        // The id check always passes here, because the group was looked up by this
                        // same booking id.
                        for (BookingListItem concessionItem : linkedConcessionsItemList) {
                            BookingListLinkedConcessionsItem linkedConcessionsItem =
                                    (BookingListLinkedConcessionsItem) concessionItem;

                            if (mainTicketItem.getBooking().vistaBookingId.equals(linkedConcessionsItem.getLinkedBookingId())) {
                                rearrangedList.add(linkedConcessionsItem);
                            }
                        }
                    } else if ((linkedConcessionsItemList.size() > 0)) {
                        for (int i = 0; i < MAX_SHOW_ITEM; i++) {
                            rearrangedList.add(linkedConcessionsItemList.get(i));
                        }
                        List<BookingListItem> overflowItemList = new ArrayList<>();
                        for (int i = MAX_SHOW_ITEM; i < linkedConcessionsItemList.size(); i++) {
                            overflowItemList.add(linkedConcessionsItemList.get(i));
                        }
                        BookingListLinkedConcessionsItem concessionFiller = new BookingListLinkedConcessionFiller(
                                ((BookingListLinkedConcessionsItem) linkedConcessionsItemList.get(
                                        1
                                )).getBooking(),
                                bookingCollectionService,
                                overflowItemList,
                                stringResources
                        );
                        concessionFiller.setTicketsItem(mainTicketItem);
                        rearrangedList.add(concessionFiller);
                    }
                    // The ticket receives the full sorted list, including overflow items, and each
                    // concession gets a back-reference to the ticket.
                    mainTicketItem.setLinkedConcessionsItemList((List) linkedConcessionsItemList);
                    for (BookingListItem bookingListLinkedConcessionsItem : linkedConcessionsItemList) {
                        BookingListLinkedConcessionsItem linkedConcessionsItem =
                                (BookingListLinkedConcessionsItem) bookingListLinkedConcessionsItem;
                        linkedConcessionsItem.setTicketsItem(mainTicketItem);
                    }
                    // Dropping the group ensures it is attached to at most one ticket.
                    concessionsGroupedByLinkedId.remove(mainTicketItem.getBooking().vistaBookingId);
                }

            }
        }
        return rearrangedList;
    }
}
