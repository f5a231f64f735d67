/*
 * Declares the order operations for the seat-first flow: creating an order for a cinema, then
 * sending seats alone or paired with tickets for a session. Both seat calls return the updated
 * `Order`.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import io.reactivex.Completable
import io.reactivex.Single

import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.models.Seat

interface OrdersRepository {

    fun createOrder(cinemaId: String): Completable



    fun setSeats(seats: List<Seat>, sessionId: String): Single<Order>

    fun setSeatsAndTickets(ticketToSeatsList: List<Pair<Ticket, List<Seat>>>, sessionId: String): Single<Order>

}
