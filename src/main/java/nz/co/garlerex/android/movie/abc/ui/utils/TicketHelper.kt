/*
 * Builds the price label for a ticket type, showing the discounted price when a discount makes it
 * strictly cheaper. In that case the formatted price is placed in a string resource, and the text
 * before and after it is made smaller so the price stands out; otherwise the plain formatted
 * regular price is returned.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

import android.text.SpannableString

import java.util.regex.Pattern

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter

fun TicketType.formatPriceLabel(
        stringResources: StringResources,
        currencyDisplayFormatting: CurrencyDisplayFormatter,
        cinemaId: String,
        isDiscountApplicablePerItem: Boolean): CharSequence {
    val discount = this.discount

    // A discount equal to or above the regular price is ignored and the regular price is shown.
    return if (discount != null && discount.priceToUseInCents < priceInCents) {
        val formattedPrice = currencyDisplayFormatting.formatCurrency(
                cinemaId = cinemaId,
                value = discount.priceToUseInCents.toLong())
        val label = stringResources.getString(R.string.concession_grid_parent_concession_discount_price_tag,
                formattedPrice)
        // Quoting makes characters in the formatted price, such as a currency symbol or decimal
        // point, match literally.
        val pattern = Pattern.quote(formattedPrice)
        // Group 1 is the text before the price and group 3 the text after; for a label like "Now
        // $8.50 each" these are "Now " and " each".
        val regex = Regex("(.*)($pattern)(.*)")
        val matchResult = regex.find(label)
        val spannableString = SpannableString(label)
        // If the price is not found in the label, both ranges are null and the label is returned
        // unstyled.
        spannableString.applySmallerSize(matchResult?.groups?.get(1)?.range)
        spannableString.applySmallerSize(matchResult?.groups?.get(3)?.range)
        spannableString
    } else {
        return currencyDisplayFormatting.formatCurrency(
                cinemaId = cinemaId,
                value = this.priceInCents.toLong())
    }
}
