/*
 * Formats cent amounts for display through one shared CurrencyFormatting that is built from an
 * optional currency code and a default symbol. Each call chooses the currency code in one of three
 * ways: from a cinema found by id through CinemaService, from a given cinema, or from an explicit
 * code. When no code is known it passes null. The injected constructor takes the default symbol
 * from PaymentSettings and supplies no code.
 */
package nz.co.garlerex.android.movie.abc.formatting

import com.google.inject.Inject
import java.util.Locale
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.models.Cinema
import unnamed.CurrencyFormatting

class CurrencyDisplayFormatter(
        currencyCode: String?,
        defaultCurrencySymbol: String,
        private val mCinemaService: CinemaService) {

    /**
     * Built once at construction; every formatting call below reuses it.
     */
    private val mCurrencyFormatting: CurrencyFormatting = CurrencyFormatting(currencyCode, defaultCurrencySymbol)

    /**
     * Used by injection: the symbol comes from the payment settings and the currency code is left
     * null.
     */
    @Inject
    constructor(paymentSettings: PaymentSettings, cinemaService: CinemaService) : this(null, paymentSettings.currencySymbol, cinemaService) {

    }

    constructor(currencySymbol: String, cinemaService: CinemaService) : this(null, currencySymbol, cinemaService) {

    }

    /**
     * A null cinemaId and an id with no matching cinema both fall through to a null currency code,
     * so they format the same way.
     */
    fun formatCurrency(cinemaId: String?, value: Long): String {
        var cinema : Cinema? = null

        if (cinemaId != null) {
            cinema = mCinemaService.getCinemaForIdSync(cinemaId)
        }

        if (cinema == null) {
            return mCurrencyFormatting.formatValueForDisplay(value, null)
        } else {
            return mCurrencyFormatting.formatValueForDisplay(value, cinema.currencyCode)
        }
    }

    /**
     * Same choice of code as formatCurrency, but without the lookup, for callers that already hold
     * the cinema.
     */
    fun formatCurrencyForCinema(cinema: Cinema?, value: Long): String {
        if (cinema == null) {
            return mCurrencyFormatting.formatValueForDisplay(value, null)
        } else {
            return mCurrencyFormatting.formatValueForDisplay(value, cinema.currencyCode)
        }
    }

    fun formatCurrencyForCurrencyCode(currencyCode: String?, value: Long): String {
        return mCurrencyFormatting.formatValueForDisplay(value, currencyCode)
    }

    fun getCurrencySymbol(currencyCode: String?): String {
        // The symbol depends on the device's default locale at call time, not at construction.
        return mCurrencyFormatting.getCurrencySymbol(currencyCode, Locale.getDefault())
    }
}
