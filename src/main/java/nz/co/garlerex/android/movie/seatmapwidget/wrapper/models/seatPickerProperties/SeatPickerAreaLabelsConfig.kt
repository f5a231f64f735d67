/*
 * Whether area labels show, plus an optional margin; both may be null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerAreaLabelsConfig(
    val show: Boolean?,
    val margin: Int? = null
)
