/*
 * Builds the display text for a loyalty reward price. It branches first on whether the price
 * carries points, then on the price type. Money amounts are converted to cents and formatted
 * through CurrencyDisplayFormatter for the given currency code, and points go through
 * LoyaltyPointsValueFormatter with their unit. The pieces are then inserted into string resources.
 * The with-points branch always includes the points text, while the branch without points uses
 * only the price.
 */
package nz.co.garlerex.android.movie.abc.formatting

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardPrice
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardPriceType

class LoyaltyRewardPriceFormatterImpl @Inject constructor(private val stringResources: StringResources,
                                                          private val currencyDisplayFormatter: CurrencyDisplayFormatter,
                                                          private val loyaltyPointsValueFormatter: LoyaltyPointsValueFormatter)
    : LoyaltyRewardPriceFormatter {

    override fun toStringValue(loyaltyPointsValue: LoyaltyRewardPrice, currencyCode: String?): String? {

        val loyaltyRewardPriceType = loyaltyPointsValue.priceType
        // This local shadows the parameter of the same name, so from here on loyaltyPointsValue
        // means the points, not the price.
        val loyaltyPointsValue = loyaltyPointsValue.points

        if (loyaltyPointsValue != null) {

            when (loyaltyRewardPriceType) {
                is LoyaltyRewardPriceType.DollarOff -> {

                    // The dollar amount goes through Float, is multiplied by 100 and truncated by
                    // toLong; a dollarOff of 5.5 becomes 550 cents before currency formatting.
                    val priceInCent = (loyaltyRewardPriceType.dollarOff.toFloat() * 100).toLong()
                    val amount = currencyDisplayFormatter.formatCurrencyForCurrencyCode(currencyCode, priceInCent)

                    val points = loyaltyPointsValueFormatter.toStringValueWithUnit(loyaltyPointsValue)

                    return stringResources.getString(R.string.format_recognition_amount_off_with_points, amount, points)
                }
                is LoyaltyRewardPriceType.PercentageOff -> {

                    val points = loyaltyPointsValueFormatter.toStringValueWithUnit(loyaltyPointsValue)
                    // The percent goes into the format string as it is, without currency or number
                    // formatting.
                    return stringResources.getString(R.string.format_recognition_percentage_off_with_points, loyaltyRewardPriceType.percent, points)
                }
                is LoyaltyRewardPriceType.SetPrice -> {

                    // Same cents conversion as DollarOff, for example 12.0 gives 1200; only the
                    // format resource differs.
                    val priceInCent = (loyaltyRewardPriceType.price.toFloat() * 100).toLong()
                    val amount = currencyDisplayFormatter.formatCurrencyForCurrencyCode(currencyCode, priceInCent)

                    val points = loyaltyPointsValueFormatter.toStringValueWithUnit(loyaltyPointsValue)

                    return stringResources.getString(R.string.format_recognition_amount_and_point, amount, points)
                }
                is LoyaltyRewardPriceType.NoPrice -> {
                    // With no price, only the points text is shown, which may be null.
                    return loyaltyPointsValueFormatter.toStringValueWithUnit(loyaltyPointsValue)
                }
            }
        } else {

            when (loyaltyRewardPriceType) {
                is LoyaltyRewardPriceType.DollarOff -> {
                    val priceInCent = (loyaltyRewardPriceType.dollarOff.toFloat() * 100).toLong()
                    // The cent count is formatted as currency before it goes into the format
                    // string, as in the branch with points.
                    val amount = currencyDisplayFormatter.formatCurrencyForCurrencyCode(currencyCode, priceInCent)
                    return stringResources.getString(R.string.format_recognition_amount_off, amount)
                }
                is LoyaltyRewardPriceType.PercentageOff -> {
                    // Uses the same raw percent as the points branch, but with the format that has
                    // no points.
                    return stringResources.getString(R.string.format_recognition_percentage_off, loyaltyRewardPriceType.percent)
                }
                is LoyaltyRewardPriceType.SetPrice -> {
                    val priceInCent = (loyaltyRewardPriceType.price.toFloat() * 100).toLong()
                    // A set price without points is returned as the bare currency string, with no
                    // surrounding resource text.
                    return currencyDisplayFormatter.formatCurrencyForCurrencyCode(currencyCode, priceInCent)
                }
                is LoyaltyRewardPriceType.NoPrice -> {
                    // No price and no points shows the localized free label.
                    return stringResources.getString(R.string.loyalty_recognition_free)
                }
            }
        }
    }
}
