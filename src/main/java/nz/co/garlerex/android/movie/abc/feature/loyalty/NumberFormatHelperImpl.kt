/*
 * Formats loyalty points and prices for display using the injected payment, loyalty and currency
 * settings. A points balance becomes a currency string through a multiplier, with the result in
 * cents. Points are shown with the configured number of decimals, and a cinema price can be
 * wrapped in a discount label. When the member discount applies, the label text around the price
 * is shrunk.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty

import android.text.SpannableString
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.ui.utils.applySmallerSize
import java.math.BigDecimal
import java.util.regex.Pattern
import unnamed.CurrencyValueFormatter

class NumberFormatHelperImpl @Inject constructor(
        val stringResources: StringResources,
        val paymentSettings: PaymentSettings,
        val loyaltySettings: LoyaltySettings,
        val currencyDisplayFormatting: CurrencyDisplayFormatter
) : NumberFormatHelper {

    /**
     * amount.toLong() truncates toward zero, so fractional cents are dropped: 1234.7 becomes 1234.
     */
    private fun formatCurrency(amount: Double): String =
            CurrencyValueFormatter(paymentSettings.currencySymbol, null).formatValueForDisplay(amount.toLong(), null)

    /**
     * Zero, negative and null multipliers return null, because Double.MIN_VALUE is the smallest
     * positive double. Negative points count as zero. Example: 150 points at multiplier 0.05 gives
     * 150 × 0.05 × 100 = 750.0 cents. BigDecimal.valueOf takes the decimal string form of each
     * double, so 0.05 multiplies as exactly 0.05.
     */
    override fun convertCurrencyValue(pointsValue: Double, pointsMultiplier: Double?): String? {

        // a missing or non-positive multiplier gives no currency value
        pointsMultiplier?.takeUnless { it < Double.MIN_VALUE }?.let {
            // handle -ve or zero points values by turning it to zero
            val pointsValueWithDefault = if (pointsValue < 0.0) 0.0 else pointsValue

            // convert points value to currency value using the multiplier.
            // multiply by 100 to get the value in cents.
            val currencyValue = BigDecimal.valueOf(pointsValueWithDefault).multiply(BigDecimal.valueOf(it)).multiply(BigDecimal.valueOf(100)).toDouble()
            // This return leaves the whole function, so the elvis branch below runs only when the
            // multiplier was null or filtered out.
            return formatCurrency(currencyValue)
        } ?: return null
    }

    /**
     * The precision comes from loyaltyDisplayPoints, and grouping follows the default locale. With
     * 2 decimals, 1234.5 becomes "1,234.50" in an English locale.
     */
    override fun formatPointsValue(pointsValue: Double): String =
            String.format("%,.${loyaltySettings.loyaltyDisplayPoints}f", pointsValue)

    /**
     * %f formats the BigDecimal directly, without converting it to double first.
     */
    override fun formatPointsValue(pointsValue: BigDecimal): String =
            String.format("%,.${loyaltySettings.loyaltyDisplayPoints}f", pointsValue)

    override fun formatPriceLabel(cinema: Cinema, applyConcDisc: Boolean, applyMemberDisc: Boolean, priceInCents: BigDecimal): CharSequence {
        // longValueExact throws ArithmeticException if priceInCents has a nonzero fraction or
        // exceeds the Long range.
        val formattedPrice = currencyDisplayFormatting.formatCurrencyForCinema(cinema, priceInCents.longValueExact())
        if(!applyMemberDisc) {
            return formattedPrice
        } else {
            // The label resource is expected to contain the formatted price, which lets the regex
            // below split it into the text before the price, the price and the text after it.
            val formattedFullPriceLabel = stringResources.getString(R.string.concession_grid_parent_concession_discount_price_tag, formattedPrice)
            // Pattern.quote makes currency symbols and dots match literally. The greedy first
            // group means that a price appearing twice matches at its last occurrence. For "Member
            // price $5.00 each", group 1 is "Member price " and group 3 is " each".
            val regx = Regex("(.*)(${Pattern.quote(formattedPrice)})(.*)")
            val match = regx.find(formattedFullPriceLabel)
            val spannable = SpannableString(formattedFullPriceLabel)
            // If the label does not contain the price, match is null and both calls receive a null
            // range.
            spannable.applySmallerSize(match?.groups?.get(1)?.range)
            spannable.applySmallerSize(match?.groups?.get(3)?.range)
            return spannable
        }
    }

}
