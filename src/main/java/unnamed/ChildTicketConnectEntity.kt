package unnamed

/**
 * Field names are capitalised, matching the keys they are read from.
 */
data class ChildTicketConnectEntity(
    val Description: String?,
    val DescriptionAlt: String?,
    val TicketTypeCode: String?,
    val Quantity: String?
)
