/*
 * Formats a booking's total in-seat delivery fee as currency for its cinema and publishes it
 * through an observable field. Each call to setup replaces the previous value.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableField
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.orZero

class InSeatDeliveryFeeViewModelImpl @Inject constructor(
    private val currencyDisplayFormatting: CurrencyDisplayFormatter
) : InSeatDeliveryFeeViewModel {
    override val fee = ObservableField<CharSequence>()

    override fun setup(booking: Booking) {
        val cinema = booking.cinema
        // Missing prices count as zero. The prices are whole cents, so the Long sum drops nothing.
        val fees = booking.inSeatDeliveryFees.map { it.nonZeroPrice.orZero().toLong() }.sum()
        // An empty fee list sums to 0, so the formatter receives a zero amount rather than
        // nothing.
        fee.set(currencyDisplayFormatting.formatCurrencyForCinema(cinema, fees))
    }
}
