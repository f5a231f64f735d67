package unnamed

/**
 * A ticket of an order as it is stored: its type, price, barcode and pin, the deal it came with
 * and what that saved.
 */
data class TicketStorageModel(
    val id: String,
    val ticketTypeCode: String,
    val priceInCents: Int,
    val barcode: String?,
    val dealDefinitionId: String?,
    val orderId: String,
    val pin: String?,
    val savedInCents: Int?
)
