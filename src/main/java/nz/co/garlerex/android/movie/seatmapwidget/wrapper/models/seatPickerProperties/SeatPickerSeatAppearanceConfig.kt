/*
 * Holds optional display settings for one seat state: icon, label visibility and label offsets.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSeatAppearanceConfig(
    val icon: String?,
    val showLabels: Boolean?,
    val labelOffsetX: Int?,
    val labelOffsetY: Int?
)
