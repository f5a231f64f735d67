/*
 * Identifies a screen by id and gives it a translatable display name.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapScreen(
    val id: String,
    val name: WidgetTranslatable
)
