/*
 * Groups one SeatColors set for each of four seat states: unavailable, selected, available and
 * house.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatAvailabilityColors(
    val unavailable: SeatColors,
    val selected: SeatColors,
    val available: SeatColors,
    val house: SeatColors
)
