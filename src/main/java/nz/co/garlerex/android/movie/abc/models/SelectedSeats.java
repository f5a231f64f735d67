/*
 * Keeps the seats chosen for an order and can rebuild them from a Theatre seat layout.
 * setFromTheatre walks each area category's selected positions and looks each one up with findSeat
 * across the theatre's areas and rows. It then copies that category's code and delivery flag onto
 * the seat it built. getSeatsForDelivery filters the result down to seats flagged deliverable.
 * size and hasSelectedSeats treat a null list as empty.
 */
package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nz.co.garlerex.android.framework.model.SelectedSeat;
import nz.co.garlerex.android.framework.model.seating.Theatre;
import unnamed.SeatAllocation;
import unnamed.SeatAssignment;
import unnamed.SeatPosition;
import unnamed.SeatRow;
import unnamed.SeatingArea;

/**
 * The seats chosen on the seat map for the current order; none in a new order (the seat-first
 * seat map reads them), null once cleared.
 */
public class SelectedSeats {

    /**
     * Starts as an empty list. setSelectedSeats may replace it with null, which size,
     * getSeatsForDelivery, equals and hashCode all accept.
     */
    private List<SelectedSeat> selectedSeats = new ArrayList<>();

    public List<SelectedSeat> getSelectedSeats() {
        return selectedSeats;
    }

    /**
     * Stores the caller's list itself, so later changes to it show here.
     */
    public void setSelectedSeats(List<SelectedSeat> selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    public int size() {
        return selectedSeats == null ? 0 : selectedSeats.size();
    }

    public boolean hasSelectedSeats() {
        return size() > 0;
    }

    /**
     * Takes the seats that the theatre's area categories hold for the order, labelled from the
     * seat layout; a seat can take food and drink when its area category delivers to seats.
     */
    public void setFromTheatre(Theatre theatre) {
        List<SelectedSeat> seats = new ArrayList<>();
        // If any of these parts is missing, the result is an empty list, and it still replaces the
        // previous selection.
        if (theatre != null && theatre.AreaCategories != null && theatre.Areas != null) {
            for (SeatAllocation category : theatre.AreaCategories) {
                if (category.SelectedSeats == null) {
                    continue;
                }
                for (SeatPosition position : category.SelectedSeats) {
                    SelectedSeat seat = findSeat(theatre, position);
                    // A position that findSeat cannot place in the layout is dropped. The result
                    // can therefore be shorter than the categories' selections.
                    if (seat != null) {
                        // findSeat returns a seat with no category data. The category the position
                        // was listed under supplies the code and the delivery flag.
                        seat.AreaCategoryCode = category.AreaCategoryCode;
                        seat.IsDeliverable = category.IsInSeatDeliveryEnabled;
                        seats.add(seat);
                    }
                }
            }
        }
        // Replaces the selection rather than adding to it, so after each call only the given
        // theatre's seats remain.
        selectedSeats = seats;
    }

    private static SelectedSeat findSeat(Theatre theatre, SeatPosition position) {
        for (SeatingArea area : theatre.Areas) {
            // Searches only areas whose number equals the position's area number. Areas with no
            // rows are skipped.
            if (area.Number != position.AreaNumber || area.Rows == null) {
                continue;
            }
            for (SeatRow row : area.Rows) {
                if (row.Seats == null) {
                    continue;
                }
                for (SeatAssignment seatAssignment : row.Seats) {
                    // SeatPosition.equals decides which fields must agree. The first matching seat
                    // in area, row and seat order wins.
                    if (position.equals(seatAssignment.Position)) {
                        SelectedSeat seat = new SelectedSeat();
                        // Joins the row name and the seat id with no separator, so row "A" and id
                        // "12" give "A12".
                        seat.SeatLabel = row.PhysicalName + seatAssignment.Id;
                        seat.SeatLabelExcludingRow = seatAssignment.Id;
                        seat.RowLabel = row.PhysicalName;
                        seat.AreaNumber = position.AreaNumber;
                        seat.RowIndex = position.RowIndex;
                        seat.ColumnIndex = position.ColumnIndex;
                        return seat;
                    }
                }
            }
        }
        // A null result means the position is not in the layout, and setFromTheatre skips it.
        return null;
    }

    /**
     * The chosen seats that food and drink can be delivered to.
     */
    public List<SelectedSeat> getSeatsForDelivery() {
        List<SelectedSeat> seats = new ArrayList<>();
        if (selectedSeats != null) {
            for (SelectedSeat seat : selectedSeats) {
                // Boolean.TRUE.equals counts a null flag as not deliverable without unboxing it.
                if (Boolean.TRUE.equals(seat.IsDeliverable)) {
                    seats.add(seat);
                }
            }
        }
        return seats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedSeats)) {
            return false;
        }
        // Depends on the equals of List and of SelectedSeat. The same seats in another order are
        // unequal, and two null lists are equal.
        return Objects.equals(selectedSeats, ((SelectedSeats) other).selectedSeats);
    }

    @Override
    public int hashCode() {
        // Hashes the same list that equals compares. A null list hashes to 0.
        return Objects.hashCode(selectedSeats);
    }
}
