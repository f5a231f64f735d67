/*
 * Formats a booking's fee for display. setup records the mode and writes the text into
 * totalPurchasedFormatted, which stays empty until setup runs.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableField
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.FeeService
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Booking

class BookingFeeViewModelImpl @Inject constructor(
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val feeService: FeeService
): BookingFeeViewModel {

    override var isAlternate: Boolean = false

    override val totalPurchasedFormatted: ObservableField<CharSequence?> = ObservableField()

    override fun setup(booking: Booking, isAlternate: Boolean) {
        this.isAlternate = isAlternate

        // Alternate mode shows the fee service's message for the cinema id and the fee in cents,
        // instead of the plain currency amount formatted for the cinema.
        if (isAlternate) {
            (feeService.getFeeMessage(booking.cinemaId, booking.bookingFeeCents)).let {
                totalPurchasedFormatted.set(it)
            }
            return
        }
        totalPurchasedFormatted.set(currencyDisplayFormatting.formatCurrencyForCinema(booking.cinema, booking.bookingFeeCents))
    }
}
