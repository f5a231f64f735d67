/*
 * Groups seat appearance settings by seat state, and any state may be left null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSeatAppearanceStatesConfig(
    val default: SeatPickerSeatAppearanceConfig?,
    val selected: SeatPickerSeatAppearanceConfig?,
    val unavailable: SeatPickerSeatAppearanceConfig?,
    val house: SeatPickerSeatAppearanceConfig?
)
