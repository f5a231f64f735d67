/*
 * Groups a row's number and label with its seats, kept in list order.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapRow(
    val number: Int,
    val label: String,
    val seats: List<SeatMapSeat>
)
