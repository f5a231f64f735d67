/*
 * Locates one seat by area number, row and column index, plus its name and area category code;
 * every field defaults to null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapWidgetConfigurationSeatPosition(
    val areaNumber: Int? = null,
    val rowIndex: Int? = null,
    val columnIndex: Int? = null,
    val name: String? = null,
    val areaCategoryCode: String? = null
)
