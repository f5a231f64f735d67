/*
 * Options for the aisle-gap rule; the second flag defaults to true when omitted.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSingleSeatGapFromAnAisleRuleConfigOptions(
    val ignoreSelectedSofaSeats: Boolean,
    val allowWhenAllSeatsBetweenTheSeatGapAndAnUnavailableSeatAreSelected: Boolean = true
)
