package nz.co.garlerex.android.framework.service.responses

/**
 * A ticket of a v2 order and the seats it holds.
 */
data class OrderTicketV2Entity(
    val ticketDetails: OrderTicketDetailV2Entity?,
    val seats: List<OrderSeatV2Entity>?
)
