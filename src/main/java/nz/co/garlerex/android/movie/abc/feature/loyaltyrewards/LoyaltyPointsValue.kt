/*
 * Pairs a Double points amount with an Int count of fraction digits.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

data class LoyaltyPointsValue(
    val fractionDigits: Int,
    val value: Double,
)
