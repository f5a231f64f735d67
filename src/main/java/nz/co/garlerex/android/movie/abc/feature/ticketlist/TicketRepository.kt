/*
 * Declares a ticket store keyed by order id, with add, remove and clear operations, an observable
 * of the whole grouping and a synchronous per-order lookup.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import io.reactivex.Observable

interface TicketRepository {
    /**
     * Emits the tickets grouped under their order id.
     */
    fun getTicketListByOrderIdObservable(): Observable<MutableMap<String, MutableList<Ticket>>>
    fun addTicket(ticket: Ticket)
    fun addTickets(tickets: List<Ticket>)
    fun removeTicket(ticket: Ticket)
    fun removeTickets(tickets: List<Ticket>)
    fun clearAllTickets()
    fun clearAllTicketsForOrder(orderId: String)
    fun getCachedTicketsByOrderId(orderId: String): List<Ticket>
}
