/*
 * Groups all inputs for one seat map: the layout, area categories, screen, seat availabilities,
 * reserved seat ids and selection limits. Only friendSeatIds may be null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeatingData(
        val seatLayout: SeatMapSeatLayout,

        val areaCategories: List<SeatMapAreaCategory>,

        val screen: SeatMapScreen,

        val seatAvailabilities: List<SeatMapSeatAvailability>,

        val reservedSeatIds: List<String>,

        val friendSeatIds: List<String>?,

        val seatSelectionLimits: SeatMapSeatSelectionLimits
)
