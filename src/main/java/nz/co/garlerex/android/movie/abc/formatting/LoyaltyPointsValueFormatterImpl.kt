/*
 * Turns a loyalty points value into a locale-formatted number with a fixed number of decimal
 * places. It can also append the localized points unit. Formatting is built fresh on each call
 * from the value's own fractionDigits.
 */
package nz.co.garlerex.android.movie.abc.formatting

import com.google.inject.Inject
import java.text.DecimalFormat
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyPointsValue

class LoyaltyPointsValueFormatterImpl @Inject constructor(private val stringResources: StringResources) : LoyaltyPointsValueFormatter {

    override fun toStringValue(loyaltyPointsValue: LoyaltyPointsValue): String? {

        // DecimalFormat() uses the default locale. Because minimum and maximum fraction digits are
        // equal, the output has exactly fractionDigits places: in an English locale, 1234.56 with
        // 2 digits gives "1,234.56", and with 0 digits gives "1,235".
        val format = DecimalFormat()
        format.maximumFractionDigits = loyaltyPointsValue.fractionDigits
        format.minimumFractionDigits = loyaltyPointsValue.fractionDigits
        format.minimumIntegerDigits = 1
        format.isDecimalSeparatorAlwaysShown = false
        format.groupingSize = 3

        return format.format(loyaltyPointsValue.value)
    }

    /**
     * Appends the unit string after one space. It returns null only when toStringValue yields
     * null.
     */
    override fun toStringValueWithUnit(loyaltyPointsValue: LoyaltyPointsValue): String? {
        val value = toStringValue(loyaltyPointsValue)
        value?.let {
            return "$value ${stringResources.getString(R.string.loyalty_login_points)}"
        }

        return null
    }

}
