/*
 * Switches the gap-between-selected-seats rule on or off; its options must be given even when it
 * is disabled.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerGapBetweenSelectedSeatsRuleConfig(
    val enabled: Boolean,
    val options: SeatPickerGapBetweenSelectedSeatsRuleConfigOptions
)
