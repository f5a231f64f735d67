/*
 * Maps each seat type, including a default entry and the left, middle and right sofa positions, to
 * its own per-state appearance settings, and any entry may be null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSeatTypeAppearanceConfig(
    val default: SeatPickerSeatAppearanceStatesConfig?,
    val normal: SeatPickerSeatAppearanceStatesConfig?,
    val wheelchair: SeatPickerSeatAppearanceStatesConfig?,
    val companion: SeatPickerSeatAppearanceStatesConfig?,
    val sofaLeft: SeatPickerSeatAppearanceStatesConfig?,
    val sofaMiddle: SeatPickerSeatAppearanceStatesConfig?,
    val sofaRight: SeatPickerSeatAppearanceStatesConfig?,
    val friend: SeatPickerSeatAppearanceStatesConfig?
)
