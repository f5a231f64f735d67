/*
 * Row label settings; each field is nullable but has no default, so every caller must pass all
 * five.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerRowLabelsConfig(
    val size: Int?,
    val margin: Int?,
    val shape: SeatPickerShape?,
    val borderRadius: Int?,
    val borderWidth: Int?
)
