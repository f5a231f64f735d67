/*
 * Holds the legend items, which must be given but may be empty, with position and seat size
 * defaulting to null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerLegendConfig(
    val items: List<SeatPickerLegendItemConfig>,
    val position: Int? = null,
    val seatSize: Int? = null
)
