/*
 * Holds one required flag that turns a seat selection rule on or off.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSeatSelectionRuleConfig(
    val enabled: Boolean
)
