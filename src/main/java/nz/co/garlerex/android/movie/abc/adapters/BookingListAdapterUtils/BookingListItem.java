/*
 * Defines what every row of the booking list must supply: a date, a booking or null, a title, the
 * item type that picks its view, and whether it appears in a given section.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

import org.joda.time.DateTime;

public abstract class BookingListItem {

    public abstract DateTime getDate();

    public abstract Booking getBooking();

    public abstract String getTitle();

    public abstract BookingListAdapter.ItemType getItemType();

    public abstract boolean showInSection(BookingListComponent.Section section);
}
