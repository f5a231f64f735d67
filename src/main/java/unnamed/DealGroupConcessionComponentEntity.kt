package unnamed

/**
 * All fields are nullable, so any entry may be absent in the source data.
 */
public data class DealGroupConcessionComponentEntity(
    val DiscountType: Int?,
    val DiscountValue: Double?,
    val ConcessionCode: String?,
    val ConcessionClassCode: String?,
    val OrderedQuantity: Int?
)
