package nz.co.garlerex.android.movie.abc.feature.seatswap

import nz.co.garlerex.android.movie.abc.models.Seat

import io.reactivex.Completable

/**
 * Sends the chosen replacement seats for an existing booking to the server.
 */
interface SeatSwapRepository {

    /**
     * returns a completable to swap a list of seats.
     */
    fun swapSeats(newSeats: List<Seat>, bookingId: String, cinemaId: String): Completable
}
