/*
 * Locates one seat by its area number plus row and column index.
 */
package nz.co.garlerex.android.framework.service.requests

data class SwapSeatsNewSeatPositionData(
    val areaNumber: Int,
    val rowIndex: Int,
    val columnIndex: Int
)
