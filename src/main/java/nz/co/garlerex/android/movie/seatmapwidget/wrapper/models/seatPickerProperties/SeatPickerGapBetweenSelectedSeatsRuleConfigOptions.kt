/*
 * A single required flag that says whether gaps of more than one seat may lie between selected
 * seats.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerGapBetweenSelectedSeatsRuleConfigOptions(
    val allowGapsWithMultipleSeatsBetweenSelectedSeats: Boolean
)
