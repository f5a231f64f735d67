/*
 * Pairs the minimum and maximum seat selection counts; neither bound is checked here.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapAreaCategorySeatSelectionLimit(
    val min: Int,
    val max: Int
)
