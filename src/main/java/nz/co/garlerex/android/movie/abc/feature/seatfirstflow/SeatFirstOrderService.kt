/*
 * Declares the seat-first ordering steps: checking whether a cinema has the feature enabled,
 * sending tickets or seats as `Completable`s, and loading the seat map.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import io.reactivex.Completable
import io.reactivex.Single

import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.models.Seat

interface SeatFirstOrderService{

    fun isSeatFirstOrderingEnabled(cinemaCode: String): Single<Boolean>

    fun setTickets(tickets: List<Ticket>): Completable

    fun setSeats(seats: List<Seat>): Completable

    /**
     * The seat map comes back as a `Theatre` paired with an `Int`.
     */
    fun getSeatMap(): Single<Pair<Theatre, Int>>


}
