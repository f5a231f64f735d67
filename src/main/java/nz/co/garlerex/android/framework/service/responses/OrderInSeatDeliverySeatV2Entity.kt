package nz.co.garlerex.android.framework.service.responses

/**
 * The seat that food and drink of a v2 order is delivered to.
 */
data class OrderInSeatDeliverySeatV2Entity(
    val areaNumber: Int,
    val rowIndex: Int,
    val columnIndex: Int,
    val rowDisplay: String,
    val columnDisplay: String
)
