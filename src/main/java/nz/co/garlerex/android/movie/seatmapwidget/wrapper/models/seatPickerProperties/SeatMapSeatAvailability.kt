/*
 * Pairs a seat id with that seat's current availability status.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeatAvailability(
    val id: String,
    val status: SeatMapSeatAvailabilityStatus
)
