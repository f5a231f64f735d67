/*
 * Groups one SeatAvailabilityColors value for each of seven seat types, with sofa seats split into
 * left, middle and right ends.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatTypeColors(
    val normal: SeatAvailabilityColors,
    val sofaLeft: SeatAvailabilityColors,
    val sofaMiddle: SeatAvailabilityColors,
    val sofaRight: SeatAvailabilityColors,
    val wheelchair: SeatAvailabilityColors,
    val companion: SeatAvailabilityColors,
    val friend: SeatAvailabilityColors,
)
