/*
 * Gives an area's edges as four Double coordinates: left, top, right and bottom.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapAreaBoundary(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double
)
