/*
 * A header row for one month that has no booking, shows in every section, and uses the month's
 * date as its own date. Its title is the full month name, formatted once in the constructor. The
 * points fields may be null and are not set here.
 */
package nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;

import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

import org.joda.time.DateTime;

public class BookingListMonthHeaderItem extends BookingListItem {

    private final String monthName;
    private final DateTime month;
    @Nullable
    public Double pointsEarned;
    @Nullable
    public Double pointsSpent;

    public BookingListMonthHeaderItem(DateTime month) {
        this.month = month;

        // The pattern "MMMM" gives the full month name in the default locale, so any March date
        // gives "March" under English.
        monthName = new SimpleDateFormat("MMMM").format(month.toDate());
    }

    @Override
    public Booking getBooking() {
        return null;
    }

    @Override
    public String getTitle() {
        return monthName;
    }

    @Override
    public boolean showInSection(BookingListComponent.Section section) {
        return true;
    }

    @Override
    public DateTime getDate() {
        return month;
    }

    @Override
    public BookingListAdapter.ItemType getItemType() {
        return BookingListAdapter.ItemType.MonthHeader;
    }
}
