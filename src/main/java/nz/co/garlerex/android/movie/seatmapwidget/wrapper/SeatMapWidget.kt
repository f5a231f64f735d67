/*
 * Each call that yields a result takes its own callback, so answers come through callbacks rather
 * than return values. loadSeatMap takes a SeatMapWidgetViewHandler for start and selection events.
 * setSelectedIds takes an OnSeatSelectedResult, and validateSeatSelections takes a validation
 * handler.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper

import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData

/**
 * A seat map the customer picks seats on: it is loaded with the session's seat data, reports
 * selections through the handler, and checks a selection against the seating rules.
 */
interface SeatMapWidget {
    fun hide()

    fun show()

    fun loadSeatMap(seatMapMobileData: SeatMapMobileData, handler: SeatMapWidgetViewHandler)

    fun setSelectedIds(selectedSeatIds: List<String>, listener: OnSeatSelectedResult)

    fun validateSeatSelections(handler: SeatMapWidgetViewValidationHandler)
}
