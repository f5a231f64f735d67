/*
 * Describes one seat: its area category id, position, seat group ids, optional label, row label
 * and type.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeat(
    val id: String,
    val areaCategoryId: String,
    val position: SeatMapSeatPosition,
    val seatGroupIds: List<String>,
    val label: String?,
    val rowLabel: String,
    val type: SeatMapSeatType
)
