/*
 * Describes a seat layout by its id, its outer and screen boundaries, and its areas.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeatLayout(
        val id: Int,

        val boundary: SeatMapSeatLayoutBoundary,

        val screenBoundary: SeatMapScreenBoundary,

        val areas: List<SeatMapArea>
)
