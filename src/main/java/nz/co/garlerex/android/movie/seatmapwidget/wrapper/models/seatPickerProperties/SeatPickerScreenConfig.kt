/*
 * Screen settings; all four fields are nullable with no defaults, so each must be passed.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerScreenConfig(
    val height: Int?,
    val margin: Int?,
    val bevelOffset: Int?,
    val position: SeatPickerScreenPosition?
)
