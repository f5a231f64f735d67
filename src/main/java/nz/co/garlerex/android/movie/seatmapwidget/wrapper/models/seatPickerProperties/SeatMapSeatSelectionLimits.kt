/*
 * Sets the overall minimum and maximum seat counts, plus optional limits keyed by area-category
 * string.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapSeatSelectionLimits(
        val min: Int,
        val max: Int,
        val limitsPerAreaCategory: Map<String, SeatMapAreaCategorySeatSelectionLimit>?
)
