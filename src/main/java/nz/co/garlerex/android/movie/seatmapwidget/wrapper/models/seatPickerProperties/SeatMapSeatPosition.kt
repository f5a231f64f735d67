/*
 * Identifies one seat by its area, column and row numbers.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeatPosition(
        val areaNumber: Int,
        val columnNumber: Int,
        val rowNumber: Int
)
