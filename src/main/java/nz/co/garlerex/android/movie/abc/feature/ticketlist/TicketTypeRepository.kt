/*
 * Declares storage for ticket types keyed by session and cinema, with a direct lookup and RxJava
 * Single and Observable access to available tickets.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import io.reactivex.Observable
import io.reactivex.Single

interface TicketTypeRepository {

    fun putTicketsForSession(sessionId: String, tickets: List<TicketType>)

    /**
     * The ticket type and area category codes default to null, so callers may pass only the
     * session and cinema.
     */
    fun getTicketType(
            sessionId: String,
            cinemaId: String,
            ticketTypeCode: String? = null,
            areaCategoryCode: String? = null): TicketType?

    fun clear()

    fun getAvailableTicketsSingle(
            cinemaId: String,
            sessionId: String,
            includeSubscriptionTickets: Boolean,
            ignore: Int,
            shouldForceAll: Boolean
    ): Single<List<TicketType>>

    fun getAvailableTickets(): Observable<List<TicketType>>
}
