/*
 * Pairs an enabled flag with options for the aisle single-gap rule.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSingleSeatGapFromAnAisleRuleConfig(
    val enabled: Boolean,
    val options: SeatPickerSingleSeatGapFromAnAisleRuleConfigOptions
)
