/*
 * Holds one ticket type's price, loyalty, subscription and discount details as an immutable value,
 * and joins three of its fields into a key that separates the same ticket code under different
 * loyalty recognitions or discounts; a missing part adds nothing, so code "A" alone gives "A".
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Seven parameters have no default and must always be passed, and loyaltyPointsCost defaults to
 * 0.0 rather than null.
 */
data class NewTicketType(
    val ticketTypeCode: String,
    val description: String,
    val longDescription: String? = null,
    val quantityAvailable: Int? = null,
    val isThirdPartyTicket: Boolean = false,
    val breakdown: PriceBreakdown,
    val barcode: String? = null,
    val loyaltyRecognitionId: String? = null,
    val loyaltyBalanceTypeId: String? = null,
    val loyaltyPointsCost: Double? = 0.0,
    val isDefaultLoyaltyBalanceType: Boolean = false,
    val isRedemptionTicket: Boolean = false,
    val showToNonMember: Boolean = false,
    val isSubscriptionTicket: Boolean = false,
    val displaySequence: Int,
    val discount: ItemDiscount?,
    val loyaltyPriceCalculation: TicketLoyaltyPriceCalculation?,
    val savedInCents: Int?,
    val subscriptionIds: List<Int> = emptyList()
) {
    // Ticket type code, loyalty recognition id and discount code joined together
    val uniqueTicketTypeId: String
        get() = "$ticketTypeCode${loyaltyRecognitionId.orEmpty()}${discount?.code.orEmpty()}"
}
