/*
 * Holds one seat's row, number, area and grid indices, all kept private.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class DeliverySeatInfoEntity(
        private val rowId: String?,
        private val seatNumber: String?,
        private val areaNumber: Int?,
        private val columnIndex: Int?,
        private val rowIndex: Int?)
