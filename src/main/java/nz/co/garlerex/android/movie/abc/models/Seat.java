/*
 * Models one booked or ordered seat with its label, area, row, number and optional layout and
 * ticket positions. It also turns a list of seats into runs for display. groupSeats collects the
 * distinct row labels and gathers each row's seats. It sorts them with compareNumbers and extends
 * a Group while follows reports that the next number is exactly one more. number parses the seat
 * numbers, so a number that is not numeric always starts its own group.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A seat of a booking or an order: its label ("A12"), area, row label ("A") and number within the
 * row ("12"), with its place in the seat layout where known.
 */
public class Seat {

    /**
     * Seats of one row whose numbers follow each other, such as A 3-5.
     */
    public static class Group {
        public final String rowLabel;
        public final String fromNumber;
        /**
         * Not final, because groupSeats widens the run while it builds it. It starts equal to
         * fromNumber, which is a one-seat group.
         */
        public String toNumber;
        /**
         * Starts at 1 for the first seat. groupSeats adds one for each seat that extends the run.
         */
        private int size = 1;

        Group(String rowLabel, String fromNumber) {
            this.rowLabel = rowLabel;
            this.fromNumber = fromNumber;
            this.toNumber = fromNumber;
        }

        public int size() {
            return size;
        }
    }

    private String seat;
    private String area;
    private String rowLabel;
    private String seatNumber;
    /**
     * Boxed so it can be null, meaning unknown, as the one-label constructor leaves it.
     */
    private Boolean isDeliverable;
    private String areaCategoryCode;
    /**
     * These four layout and ticket values are never set by a constructor and stay null until their
     * setters run.
     */
    private Integer areaNumber;
    private Integer rowIndex;
    private Integer columnIndex;
    private Integer ticketSequenceNumber;

    /**
     * Creates a seat known only by its label. Its row label is null, so groupSeats puts it in the
     * null row.
     */
    public Seat(String seat) {
        this(seat, null, null, null, null);
    }

    public Seat(String seat, String area, String rowLabel, String seatNumber, Boolean isDeliverable) {
        this.seat = seat;
        this.area = area;
        this.rowLabel = rowLabel;
        this.seatNumber = seatNumber;
        this.isDeliverable = isDeliverable;
    }

    /**
     * Groups the seats by row and runs of following numbers. Rows keep the order in which they
     * first appear; within a row the seats are taken in number order.
     */
    public static List<Group> groupSeats(List<Seat> seats) {
        // Returns an empty list, never null, when there are no seats.
        List<Group> groups = new ArrayList<>();
        if (seats == null) {
            return groups;
        }
        // Keeps rows in first-seen order. contains uses equals, so each label, including null,
        // appears once.
        List<String> rows = new ArrayList<>();
        for (Seat seat : seats) {
            if (!rows.contains(seat.rowLabel)) {
                rows.add(seat.rowLabel);
            }
        }
        for (String row : rows) {
            List<Seat> rowSeats = new ArrayList<>();
            for (Seat seat : seats) {
                // Matches nulls separately, because the row label can be null and calling equals
                // on a null row would throw.
                if (row == null ? seat.rowLabel == null : row.equals(seat.rowLabel)) {
                    rowSeats.add(seat);
                }
            }
            // Sorting first makes each run contiguous. For example, row A seats 5, 3, 4 become 3,
            // 4, 5, which gives one group "A 3-5" of size 3.
            Collections.sort(rowSeats, (a, b) -> compareNumbers(a.seatNumber, b.seatNumber));
            Group group = null;
            for (Seat seat : rowSeats) {
                // A seat that is not exactly one more than the run's last seat starts a new group.
                // Seats 3, 4, 7 give "A 3-4" and "A 7". A repeated number such as 4, 4 also
                // splits.
                if (group != null && follows(group.toNumber, seat.seatNumber)) {
                    group.toNumber = seat.seatNumber;
                    group.size++;
                } else {
                    group = new Group(row, seat.seatNumber);
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /**
     * Parses the trimmed text as a whole int. Null, blank text, text such as "12A", or a value
     * outside the int range gives null.
     */
    private static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean follows(String previous, String next) {
        Integer a = number(previous);
        Integer b = number(next);
        // a + 1 is an int, so b is unboxed and the two are compared by value, not by Integer
        // identity.
        return a != null && b != null && b == a + 1;
    }

    /**
     * Numbers in numeric order, before any seat whose number is not numeric; those in text order.
     */
    static int compareNumbers(String a, String b) {
        // Example ordering: "2" comes before "10" numerically, "10" comes before "AA", and "A"
        // comes before "B". String.valueOf turns a null number into the text "null", so two null
        // numbers compare equal.
        Integer na = number(a);
        Integer nb = number(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        if (na != null) {
            return -1;
        }
        if (nb != null) {
            return 1;
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    public String getSeat() {
        return seat;
    }

    /** The seat's full label, the same as getSeat(). */
    public String getSeatLabel() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    /** The seat's area, as the booking gives it (the area number, as text, for a booking's seats). */
    public String getAreaName() {
        return area;
    }

    public void setAreaName(String area) {
        this.area = area;
    }

    public String getRowLabel() {
        return rowLabel;
    }

    public void setRowLabel(String rowLabel) {
        this.rowLabel = rowLabel;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public Boolean isDeliverable() {
        return isDeliverable;
    }

    public void setDeliverable(Boolean deliverable) {
        isDeliverable = deliverable;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    public Integer getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(Integer areaNumber) {
        this.areaNumber = areaNumber;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(Integer columnIndex) {
        this.columnIndex = columnIndex;
    }

    public Integer getTicketSequenceNumber() {
        return ticketSequenceNumber;
    }

    public void setTicketSequenceNumber(Integer ticketSequenceNumber) {
        this.ticketSequenceNumber = ticketSequenceNumber;
    }
}
