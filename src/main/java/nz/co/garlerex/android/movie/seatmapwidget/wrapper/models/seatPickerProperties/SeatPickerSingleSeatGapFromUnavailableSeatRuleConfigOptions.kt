/*
 * Bundles two boolean rule options; only the first must be supplied, and the second defaults to
 * true.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSingleSeatGapFromUnavailableSeatRuleConfigOptions(
    val ignoreSelectedSofaSeats: Boolean,
    val allowWhenAllSeatsBetweenTheSeatGapAndAnUnavailableSeatAreSelected: Boolean = true,
)
