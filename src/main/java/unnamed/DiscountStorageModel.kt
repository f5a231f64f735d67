/*
 * Immutable record of one discount's code, pricing in cents or loyalty points, and ticket type.
 */
package unnamed

public data class DiscountStorageModel(
    public val code: String,
    public val description: String?,
    public val priceToUseInCents: Int,
    public val loyaltyPointsCost: Double,
    public val isLoyaltyOnly: Boolean,
    public val maxAvailable: Int?,
    public val ticketTypeId: String
)
