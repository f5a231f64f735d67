/*
 * Mutable holder that pairs a row label with its seat lines. The label and list are fixed at
 * construction; only the expanded flag changes, and it starts false.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import java.util.List;

import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.SeatUtils;

/**
 * The seats of one row of a booking, as lines of seat groups; expanded once the user has asked to
 * see all of its lines.
 */
public class BookingRowSpec {

    private final String row;
    private final List<SeatUtils.RowLine> seats;
    /**
     * Read by the seat list container on every rebuild to choose between showing one line and
     * showing all lines.
     */
    private boolean expanded;

    public BookingRowSpec(String row, List<SeatUtils.RowLine> seats) {
        this.row = row;
        this.seats = seats;
    }

    public String getRow() {
        return row;
    }

    public List<SeatUtils.RowLine> getSeats() {
        return seats;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
