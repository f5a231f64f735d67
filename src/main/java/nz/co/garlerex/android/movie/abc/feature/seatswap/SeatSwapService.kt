package nz.co.garlerex.android.movie.abc.feature.seatswap

import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Seat

import io.reactivex.Single

/**
 * Loads a booking's seat layout and replaces its seats.
 */
interface SeatSwapService {

    /**
     * returns a single with the result of the seat map for a booking
     */
    fun getSeatMapForBooking(booking: Booking): Single<Theatre>

    /**
     * returns a single for swapping seats on a given booking.
     */
    fun swapSeats(newSeats: List<Seat>, oldSeats: List<Seat>, booking: Booking): Single<List<Seat>>
}
