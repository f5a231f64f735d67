/*
 * Pairs an enabled flag with options for the unavailable-seat single-gap rule.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSingleSeatGapFromUnavailableSeatRuleConfig(
    val enabled: Boolean,
    val options: SeatPickerSingleSeatGapFromUnavailableSeatRuleConfigOptions
)
