/*
 * Describes one legend entry that ties a label to a seat type, with display flags that default to
 * false but also accept null, and optional custom icon and class.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerLegendItemConfig(
    val label: String,
    val seatType: SeatMapSeatType,
    val showAsUnavailable: Boolean? = false,
    val showAsSelected: Boolean? = false,
    val showAsFriend: Boolean? = false,
    val showAsHouse: Boolean? = false,
    val customIcon: String? = null,
    val customClass: String? = null
)
