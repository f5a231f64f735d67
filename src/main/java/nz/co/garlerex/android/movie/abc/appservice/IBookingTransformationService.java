/*
 * Accepts a list of any BookingListItem subtype and returns a `List<BookingListItem>` in the
 * rearranged order.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import java.util.List;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListItem;

/**
 * Orders booking list items so that linked concessions follow their ticket booking.
 */
public interface IBookingTransformationService {

    List<BookingListItem> rearrangeBookingsForLinkedConcessions(List<? extends BookingListItem> bookingListItems);
}
