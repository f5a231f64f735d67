/*
 * Contract for a booking component with no seat allocation: one observable cinema-and-screen text,
 * plus a setup call that receives the booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * Cinema and screen of a booking without allocated seats.
 */
interface CinemaUnallocatedSeatsViewModel {
    val cinemaAndScreenName: ObservableField<String>

    fun setup(booking: Booking)
}
