/*
 * Holds the left, right and top edges of a layout; there is no bottom edge.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeatLayoutBoundary(
        val left: Double,
        val right: Double,
        val top: Double
)
