package unnamed

/**
 * A row of the tickets table: a ticket of an order.
 */
data class TicketEntity(
    val id: String,
    val ticketTypeId: String,
    val priceCents: Int,
    val barcode: String?,
    val dealDefinitionId: String?,
    val orderId: String,
    val pin: String?,
    val amountSavedCents: Int?
)
