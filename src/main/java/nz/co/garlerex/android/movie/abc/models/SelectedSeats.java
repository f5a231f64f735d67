package nz.co.garlerex.android.movie.abc.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nz.co.garlerex.android.framework.model.SelectedSeat;

/**
 * The seats chosen on the seat map for the current order; null until seats are chosen.
 */
public class SelectedSeats {

    private List<SelectedSeat> selectedSeats;

    public List<SelectedSeat> getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(List<SelectedSeat> selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    public int size() {
        return selectedSeats == null ? 0 : selectedSeats.size();
    }

    /**
     * The chosen seats that food and drink can be delivered to.
     */
    public List<SelectedSeat> getSeatsForDelivery() {
        List<SelectedSeat> seats = new ArrayList<>();
        if (selectedSeats != null) {
            for (SelectedSeat seat : selectedSeats) {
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
        return Objects.equals(selectedSeats, ((SelectedSeats) other).selectedSeats);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(selectedSeats);
    }
}
