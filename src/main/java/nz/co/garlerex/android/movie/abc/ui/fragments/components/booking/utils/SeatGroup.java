/*
 * Holds a label, a seat count and a seat number, all set only in the constructor and exposed
 * through getters.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils;

final class SeatGroup {
    private String label;
    private int size;
    private int seatNumber;

    public SeatGroup(String label, int size, int seatNumber) {
        this.label = label;
        this.size = size;
        this.seatNumber = seatNumber;
    }

    public String getLabel() {
        return label;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public int getSize() {
        return size;
    }

}
