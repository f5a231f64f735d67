package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * The booking fee of a booking; the alternate form shows the fee message instead of the amount.
 */
interface BookingFeeViewModel {
    var isAlternate: Boolean
    val totalPurchasedFormatted: ObservableField<CharSequence?>

    fun setup(booking: Booking, isAlternate: Boolean)
}
