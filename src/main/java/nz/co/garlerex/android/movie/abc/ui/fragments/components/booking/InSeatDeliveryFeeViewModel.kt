/*
 * Contract exposing the fee as an observable CharSequence, so it can hold styled text, with setup
 * receiving the booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * The in-seat delivery fees of a booking.
 */
interface InSeatDeliveryFeeViewModel {
    val fee: ObservableField<CharSequence>

    fun setup(booking: Booking)
}
