/*
 * Holds two switches for pan and zoom buttons, both off by default.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerNavigationConfig(
    val showPanButtons: Boolean = false,
    val showZoomButtons: Boolean = false
)
