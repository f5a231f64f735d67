/*
 * The two values SeatPickerScreenConfig.position can take when it isn't null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

enum class SeatPickerScreenPosition {
    Top,
    Bottom
}
