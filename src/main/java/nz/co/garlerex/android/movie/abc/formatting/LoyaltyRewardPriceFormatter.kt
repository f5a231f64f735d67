/*
 * Takes a currency code that may be null beside the reward price, and may return null.
 */
package nz.co.garlerex.android.movie.abc.formatting

import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardPrice

/**
 * Writes the price of a loyalty reward for display.
 */
interface LoyaltyRewardPriceFormatter {
    fun toStringValue(loyaltyPointsValue: LoyaltyRewardPrice, currencyCode: String?): String?
}
