package nz.co.garlerex.android.movie.mobileApi.models

/**
 * A discount offered on a ticket type. loyaltyPointsCostDec, when present, is the exact points
 * cost and wins over loyaltyPointsCost.
 */
data class ItemDiscountMobileApiEntity(
        val description: String? = null,
        val code: String? = null,
        val priceToUseInCents: Int = 0,
        val loyaltyBalanceTypeId: String? = null,
        val loyaltyPointsCost: Double = 0.0,
        val loyaltyPointsCostDec: Double? = null,
        val isLoyaltyOnly: Boolean = false,
        val loyaltyHasUnlimitedRedemptions: Boolean = false,
        val maxAvailable: Int? = null,
        val priceCalculation: PriceCalculationApiEntity? = null
)
