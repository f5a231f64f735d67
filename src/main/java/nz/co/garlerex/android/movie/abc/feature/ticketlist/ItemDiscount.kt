package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.utils.orMax

/**
 * Prices are whole cents; priceToUseInCents defaults to 0 when unset.
 */
data class ItemDiscount(
    val description: String? = null,
    val code: String,
    val priceToUseInCents: Int = 0,
    val isDefaultBalanceType: Boolean = false,
    val loyaltyBalanceTypeId: String? = null,
    val loyaltyPointsCost: Double = 0.0,
    val isLoyaltyOnly: Boolean = false,
    val loyaltyHasUnlimitedRedemptions: Boolean = false,
    val maxAvailable: Int? = null,
    val priceCalculation: TicketDiscountPriceCalculation? = null,
) {

    /**
     * defines if the discount has unlimited number of items that can be added. criteria:
     *   1. loyaltyPointsCost is 0
     *   2. loyaltyHasUnlimitedRedemptions is true
     *   3. max available (or the maximum value if not set) is at least itemLimit
     */
    fun isUnlimitedDiscount(itemLimit: Int): Boolean {
        // Treats a null maxAvailable as the maximum value, so a missing cap never blocks the
        // check; all three conditions must hold, so any non-zero points cost makes the discount
        // limited.
        return loyaltyPointsCost == 0.0 && loyaltyHasUnlimitedRedemptions && (maxAvailable.orMax() >= itemLimit)
    }

}
