/*
 * Warnings come back as AlertComponents and rule failures as a DialogInfo, so a page can show them
 * without building the text itself. The two selection checks compare the current seats with the
 * previous ones to tell whether the seat just added is a companion seat or a wheelchair seat.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.concessions.seat.AlertComponents;
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo;
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule;
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat;

/**
 * Messages and checks shared by the seat map pages: seat warnings and the text for broken
 * seating rules.
 */
public interface SeatMapService {

    AlertComponents getCompanionSeatWarningMessage();

    AlertComponents getWheelchairSeatWarningMessage();

    /**
     * Returns null when there are no violations.
     */
    DialogInfo getSeatingValidationErrorMessage(List<SeatMapViolatedSeatSelectionRule> violations);

    /**
     * Both lists are needed, because only the difference between them tells which seat was picked
     * last.
     */
    boolean isLatestSelectionCompanionSeat(List<SeatMapSeat> seats, List<SeatMapSeat> previousSeats);

    boolean isLatestSelectionWheelchairSeatIn(List<SeatMapSeat> seats, List<SeatMapSeat> previousSeats);
}
