/*
 * Closed set of price kinds, each variant carrying only the amount it needs, if any.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

sealed class LoyaltyRewardPriceType {
    object NoPrice : LoyaltyRewardPriceType()
    class PercentageOff(val percent: Int) : LoyaltyRewardPriceType()
    class DollarOff(val dollarOff: Double) : LoyaltyRewardPriceType()
    class SetPrice(val price: Double) : LoyaltyRewardPriceType()
}
