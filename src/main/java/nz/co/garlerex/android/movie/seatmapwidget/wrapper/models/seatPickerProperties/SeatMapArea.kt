/*
 * Describes one seat-map area as a grid of rows, with its grid size, translatable name and
 * boundary.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapArea(
    val number: Int,
    val areaCategoryId: String,
    val name: WidgetTranslatable,
    val boundary: SeatMapAreaBoundary,
    val columnCount: Int,
    val rowCount: Int,
    val rows: List<SeatMapRow>
)
