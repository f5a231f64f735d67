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
        // Missing prices count as zero. Each price is truncated to a Long before summing, so 1.9
        // and 2.9 add up to 3, not 4.
        val fees = booking.inSeatDeliveryFees.map { it.nonZeroPrice.orZero().toLong() }.sum()
        // Formatting goes through the cinema so that the fee uses that cinema's currency.
        fee.set(currencyDisplayFormatting.formatCurrencyForCinema(cinema, fees))
    }
}
