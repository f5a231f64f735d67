/*
 * Holds one ticket component of a deal group; every field may be null.
 */
package unnamed

data class DealGroupTicketComponentEntity(
    val DiscountType: Int?,
    val DiscountValue: Int?,
    val TicketTypeCode: String?,
    val FilmCode: String?,
    val FormatCode: String?,
    val OrderedQuantity: Int?
)
