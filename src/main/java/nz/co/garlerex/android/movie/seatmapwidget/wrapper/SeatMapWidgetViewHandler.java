/*
 * The handler passed to SeatMapWidget.loadSeatMap. Both events carry a SeatMapWidgetViewStatus,
 * and a selection event carries a list of seats rather than a single seat.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper;

import java.util.List;

import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat;

/**
 * Hears from a loaded seat map: whether it started, and each change of the selected seats.
 */
public interface SeatMapWidgetViewHandler {
    void onWidgetStartResult(SeatMapWidgetViewStatus status);

    void onWidgetSeatSelected(List<SeatMapSeat> seats, SeatMapWidgetViewStatus status);
}
