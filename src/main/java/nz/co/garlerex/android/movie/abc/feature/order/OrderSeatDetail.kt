/*
 * Locates one seat by grid indices, display labels and seating area.
 */
package nz.co.garlerex.android.movie.abc.feature.order

data class OrderSeatDetail(
    val rowIndex: Int,
    val columnIndex: Int,
    val rowLabel: String,
    val columnLabel: String,
    val areaNumber: Int,
    val areaCategoryCode: String
)
