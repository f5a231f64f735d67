/*
 * Carries the seats, as SeatMapSeat values, that result from a seat selection.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result

import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat

data class SeatMapSelectSeatResult(
    val seats: List<SeatMapSeat>
)
