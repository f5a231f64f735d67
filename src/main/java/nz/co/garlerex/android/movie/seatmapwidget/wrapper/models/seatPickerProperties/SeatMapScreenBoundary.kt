/*
 * Holds the screen's left and right edge positions as doubles.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapScreenBoundary(
    val left: Double,
    val right: Double
)
