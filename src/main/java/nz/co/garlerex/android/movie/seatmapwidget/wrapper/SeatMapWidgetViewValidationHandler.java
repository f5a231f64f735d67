/*
 * The handler through which SeatMapWidget.validateSeatSelections answers. validated gives the
 * verdict, and errorList gives the broken rules.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper;

import java.util.List;

import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule;

/**
 * Receives the check of a seat selection: whether it may go ahead, and the rules it breaks.
 */
public interface SeatMapWidgetViewValidationHandler {
    void onWidgetValidated(boolean validated, List<SeatMapViolatedSeatSelectionRule> errorList);
}
