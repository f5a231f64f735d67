/*
 * Builds the service fee text shown with an order total and exposes the configured fee amount. The
 * message template comes from payment settings, falling back to a string resource. It is filled
 * with the fee formatted for the cinema and then parsed as HTML. The fee amount and the inclusive
 * flag both read serviceFeeInCents from settings.
 */
package nz.co.garlerex.android.movie.abc.appservice

import android.text.Html

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter

import com.google.inject.Inject

class FeeServiceImpl @Inject constructor(
    private val resources: StringResources,
    private val settings: PaymentSettings,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter
) : FeeService {

    private fun getFormattedFee(cinemaID: String, amount: Long): String {
        return currencyDisplayFormatting.formatCurrency(cinemaID, amount)
    }

    override fun getFeeMessage(cinemaId: String, amount: Long): CharSequence {
        // A null, empty or whitespace-only setting uses the resource template instead.
        var s = settings.serviceFeeMessage
        if (s.isNullOrBlank()) {
            s = resources.getString(R.string.order_total_booking_fee)
        }


        // Support HTML tags if they are used.
        return Html.fromHtml(String.format(s, getFormattedFee(cinemaId, amount)))
    }

    override fun getFeeOverride(): Long {
        return settings.serviceFeeInCents
    }

    override val isFeeInclusive: Boolean
        get() {
            return settings.serviceFeeInCents != 0L
        }
}
