package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingPrepareStatus

/**
 * How far the kitchen has got with the order of a booking.
 */
interface BookingPrepareStatusViewModel {
    val status: ObservableField<BookingPrepareStatus>
    val color: ObservableField<Int>
    val description: ObservableField<CharSequence>
    val lastUpdated: ObservableField<String>

    fun setup(booking: Booking)
}
