/*
 * Row and seat arrive as separate label strings, not as seat objects; clearing takes no arguments
 * and returns nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat;

/**
 * Told when the row and seat typed in by hand are cleared or submitted.
 */
public interface ManualSeatSelectionViewModelEvents
{
    void onSelectedSeatCleared();

    /**
     * Returns whether the typed row and seat were accepted.
     */
    boolean onSeatManuallySelected(String rowLabel, String seatLabel);
}
