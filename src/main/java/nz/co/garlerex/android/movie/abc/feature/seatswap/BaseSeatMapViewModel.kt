/*
 * Contract between a seat map screen and its view model. The view model emits the seat map data
 * and requests to validate, and the screen reports validation results, widget status and selection
 * changes back.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapValidationResult
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat

import io.reactivex.Observable

interface BaseSeatMapViewModel {
    val performValidation: Observable<Unit>

    val seatMap: Observable<SeatMapMobileData>

    fun seatMapValidationResultReturned(result: SeatMapValidationResult)

    fun seatStatusUpdated(status: SeatMapWidgetViewStatus)

    fun selectedSeatsUpdated(seats: List<SeatMapSeat>?)
}
