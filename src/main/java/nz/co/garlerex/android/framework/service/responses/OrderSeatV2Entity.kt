/*
 * Immutable value locating a seat by area code, area number and numeric row and column indices,
 * with separate display strings for row and column.
 */
package nz.co.garlerex.android.framework.service.responses

data class OrderSeatV2Entity(
    val areaCategoryCode: String,
    val areaNumber: Int,
    val rowIndex: Int,
    val columnIndex: Int,
    val rowDisplay: String,
    val columnDisplay: String
)
