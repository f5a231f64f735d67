package nz.co.garlerex.android.framework.service.responses

/**
 * What a ticket of a v2 order is and costs; amounts are cents.
 */
data class OrderTicketDetailV2Entity(
    val ticketId: Int,
    val ticketTypeCode: String,
    val finalPriceInCents: Int,
    val voucherBarcode: String?,
    val dealDefinitionId: String?,
    val loyaltyRecognitionId: String?,
    val bookingFee: OrderBookingFeeV2Entity?,
    val savedInCents: Int?
)
