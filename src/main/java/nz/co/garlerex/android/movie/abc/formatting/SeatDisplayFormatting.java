/*
 * Builds readable seat and screen descriptions from a seat list, a Session or a
 * BookingDeliveryInfo, taking row and seat wording from string resources. For a seat list, the
 * seats are grouped with Seat.groupSeats, the groups are sorted with SeatGroupComparator, and each
 * group becomes one entry, with a separator between entries. The screen variants put the screen
 * name first and join it to the seat text with the booking seat separator resource. Overloads that
 * take no separator look up that same resource and delegate. All methods are static and hold no
 * state.
 */
package nz.co.garlerex.android.movie.abc.formatting;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.comparators.IComparatorFactory;
import nz.co.garlerex.android.movie.abc.comparators.SeatGroupComparator;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.models.BookingDeliveryInfo;
import nz.co.garlerex.android.movie.abc.models.Seat;
import nz.co.garlerex.android.movie.abc.models.Session;

import nz.co.garlerex.android.framework.model.SelectedSeat;
import com.google.common.base.Strings;

public class SeatDisplayFormatting
{
    /**
     * The booking separator resource ends up both between the screen name and the seats and
     * between seat groups.
     */
    public static String getScreenAndSeatListForDisplay(StringResources stringResources, Session session, IComparatorFactory comparatorFactory)
    {
        // The comparator factory is not used; a SeatGroupComparator is constructed internally.
        return getScreenAndSeatListForDisplay(stringResources, session, stringResources.getString(R.string.booking_seat_separator));
    }

    public static String getSeatForDisplay(StringResources stringResources, SelectedSeat seat)
    {
        // Only the resources are checked here. A null seat throws when its labels are read.
        Objects.requireNonNull(stringResources, "stringResources");

        return stringResources.getString(
                R.string.seat_format_row_seat,
                seat.RowLabel,
                seat.SeatLabelExcludingRow);
    }

    public static String getSeatListForDisplay(StringResources stringResources, List<Seat> seats)
    {
        return getSeatListForDisplay(stringResources, seats, stringResources.getString(R.string.booking_seat_separator));
    }

    /**
     * Uses the same grouping and order as getSeatListForDisplay, but each entry is just the row
     * label, a space and the seat number or range, with no resource wording. For example, a row B
     * group from 3 to 5 gives "B 3-5".
     */
    public static String getSeatListForDisplayWithoutTheWordsRowAndSeat(List<Seat> seats, String separator)
    {
        StringBuilder seatListStringBuilder = new StringBuilder();

        List<Seat.Group> seatGroups = Seat.groupSeats(seats);

        // Sorting runs after grouping, so the comparator orders whole groups rather than single
        // seats.
        Collections.sort(seatGroups, new SeatGroupComparator());

        for (Seat.Group seatGroup : seatGroups)

        {
            // The separator goes before every entry except the first, so the string never starts
            // or ends with one.
            if (seatListStringBuilder.length() > 0)
            {
                seatListStringBuilder.append(separator);
            }

            String rowLabel = seatGroup.rowLabel;
            StringBuilder fromNumberText = new StringBuilder();
            fromNumberText.append(seatGroup.fromNumber);
            // A one-seat group shows only its from number. Larger groups add "-" and the to
            // number.
            if (seatGroup.size() > 1)
            {
                fromNumberText.append("-").append(seatGroup.toNumber);
            }
            String formatSeatStr = rowLabel + " " + fromNumberText;
            seatListStringBuilder.append(formatSeatStr);
        }


        return seatListStringBuilder.toString();
    }

    public static String getScreenAndSeatListForDisplay(StringResources stringResources, BookingDeliveryInfo deliveryInfo)
    {
        Objects.requireNonNull(stringResources, "stringResources");
        Objects.requireNonNull(deliveryInfo, "deliveryInfo");

        StringBuilder sessionDescriptionBuilder = new StringBuilder();

        // Either part may be missing. A blank screen leaves only the seat text. The seat text
        // needs both a row and a seat number, so if either is blank the seat part is dropped.
        if (!Strings.isNullOrEmpty(deliveryInfo.getScreen()))
        {
            sessionDescriptionBuilder.append(deliveryInfo.getScreen());
        }

        if (!Strings.isNullOrEmpty(deliveryInfo.getRow()) && !Strings.isNullOrEmpty(deliveryInfo.getSeatNumber()))
        {
            // The separator is added only when a screen name already precedes it.
            if (sessionDescriptionBuilder.length() > 0)
            {
                sessionDescriptionBuilder.append(stringResources.getString(R.string.booking_seat_separator));
            }
            sessionDescriptionBuilder.append(stringResources.getString(
                    R.string.seat_format_row_seat,
                    deliveryInfo.getRow(),
                    deliveryInfo.getSeatNumber()));
        }

        return sessionDescriptionBuilder.toString();
    }

    public static String getSeatListForDisplay(StringResources stringResources, List<Seat> seats, String separator)
    {
        Objects.requireNonNull(stringResources, "stringResources");

        StringBuilder seatListStringBuilder = new StringBuilder();

        List<Seat.Group> seatGroups = Seat.groupSeats(seats);

        Collections.sort(seatGroups, new SeatGroupComparator());

        for (Seat.Group seatGroup : seatGroups)
        {
            if (seatListStringBuilder.length() > 0)
            {
                seatListStringBuilder.append(separator);
            }

            String rowLabel = seatGroup.rowLabel;
            StringBuilder fromNumberText = new StringBuilder();
            fromNumberText.append(seatGroup.fromNumber);
            if (seatGroup.size() > 1)
            {
                fromNumberText.append("-").append(seatGroup.toNumber);
            }
            // Multi-seat groups use the plural resource. Both resources receive the row label and
            // the number text. For example, row C from 7 to 9 passes "C" and "7-9" to
            // seat_format_row_seats.
            seatListStringBuilder.append(stringResources.getString(
                    seatGroup.size() > 1
                    ? R.string.seat_format_row_seats
                    : R.string.seat_format_row_seat,
                    rowLabel, fromNumberText
            ));
        }

        return seatListStringBuilder.toString();
    }

    public static String getScreenAndSeatListForDisplay(StringResources stringResources, Session session, String seatSeparator)
    {
        Objects.requireNonNull(stringResources, "stringResources");
        Objects.requireNonNull(session, "session");

        StringBuilder sessionDescriptionBuilder = new StringBuilder();

        if (!Strings.isNullOrEmpty(session.getScreenName()))
        {
            sessionDescriptionBuilder.append(session.getScreenName());
        }

        List<Seat> seats = session.getSeats();
        // A null or empty seat list leaves only the screen name, a blank screen leaves only the
        // seats, and if both are missing the result is an empty string.
        if (seats != null && !seats.isEmpty())
        {
            if (sessionDescriptionBuilder.length() > 0)
            {
                // Between the screen and the seats this always uses the resource separator.
                // seatSeparator is used only between seat groups.
                sessionDescriptionBuilder.append(stringResources.getString(R.string.booking_seat_separator));
            }
            sessionDescriptionBuilder.append(getSeatListForDisplay(
                    stringResources,
                    seats,
                    seatSeparator));
        }

        return sessionDescriptionBuilder.toString();
    }
}
