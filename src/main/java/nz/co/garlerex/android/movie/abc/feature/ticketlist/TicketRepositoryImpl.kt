/*
 * Keeps tickets grouped by order id in an in-memory map, publishes that same map through a
 * BehaviorSubject after each change, and mirrors changes to TicketStore. Most operations update
 * the cache and emit first, then start a storage call whose result is ignored apart from logged
 * errors. Batch adds and removes file every ticket under the first ticket's order id. Removal
 * rewrites the order's storage from what is left in the cache.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.annotation.SuppressLint
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import unnamed.TicketStorageModel
import unnamed.TicketStore

class TicketRepositoryImpl @Inject constructor(
    private val ticketStorage: TicketStore
) : TicketRepository {

    /**
     * Mutated in place, and the subject emits this same instance each time, so subscribers share
     * one mutable map rather than getting snapshots.
     */
    private val ticketListByOrderId: MutableMap<String, MutableList<Ticket>> = mutableMapOf()

    /**
     * Starts with the empty map, so a new subscriber at once receives the current state.
     */
    private val ticketListByOrderIdObservable: BehaviorSubject<MutableMap<String, MutableList<Ticket>>> =
            BehaviorSubject.createDefault(ticketListByOrderId)

    override fun getTicketListByOrderIdObservable() = ticketListByOrderIdObservable

    override fun addTicket(ticket: Ticket) {
        addTickets(listOf(ticket))
    }

    @SuppressLint("CheckResult")
    override fun addTickets(tickets: List<Ticket>) {
        if (tickets.isNotEmpty()) {
            // Only the first ticket's order id is used, so tickets from other orders in the same
            // list are cached under it too.
            val orderIdForFirstTicketInList = tickets[0].orderId
            addTicketsToLocalCacheAndBroadcast(tickets, orderIdForFirstTicketInList)
            // Runs after the cache update and emission. The subscription is not kept and failures
            // are only logged.
            ticketStorage.updateTickets(tickets.map(::convertFromDomainModelToStorageModel))
                    .subscribe({}, { Timber.d(it) })
        }
    }

    private fun addTicketsToLocalCacheAndBroadcast(ticketList: List<Ticket>, orderId: String) {
        var ticketListForOrderId = ticketListByOrderId[orderId]
        // Creates and registers the order's list on first use so addAll has a target.
        if (ticketListForOrderId == null) {
            ticketListForOrderId = mutableListOf()
            ticketListByOrderId[orderId] = ticketListForOrderId
        }
        // Duplicates are not filtered, so adding the same ticket twice caches it twice.
        ticketListForOrderId.addAll(ticketList)
        getTicketListByOrderIdObservable().onNext(ticketListByOrderId)
    }

    override fun removeTicket(ticket: Ticket) {
        removeTickets(listOf(ticket))
    }

    @SuppressLint("CheckResult")
    override fun removeTickets(tickets: List<Ticket>) {
        if (tickets.isNotEmpty()) {
            val orderIdForFirstTicketInList = tickets[0].orderId
            // The cache must change first, because the storage rewrite below reads
            // getCachedTicketsByOrderId when the andThen argument is built. For example, if the
            // cache holds A, B and C, removing B leaves A and C, and storage deletes the order and
            // then writes A and C.
            removeTicketsFromLocalCacheAndBroadcast(tickets, orderIdForFirstTicketInList)
            // The order's stored tickets are replaced by those left in the cache.
            ticketStorage.deleteTicket(orderIdForFirstTicketInList)
                    .andThen(ticketStorage.updateTickets(getCachedTicketsByOrderId(orderIdForFirstTicketInList).map(::convertFromDomainModelToStorageModel)))
                    .subscribe({}, { Timber.d(it) })
        }
    }

    private fun removeTicketsFromLocalCacheAndBroadcast(ticketList: List<Ticket>, orderId: String) {
        val ticketListForOrderId = ticketListByOrderId[orderId]
        if (ticketListForOrderId != null) {
            // Tickets are matched through this set, so by Ticket equality and hash code. Tickets
            // not in the list change nothing.
            val ticketsToRemove = ticketList.toSet()
            if (ticketsToRemove.isNotEmpty()) {
                ticketListForOrderId.removeAll(ticketsToRemove)
            }
        }
        // Emits even when the order had no cached list, so every call notifies subscribers.
        getTicketListByOrderIdObservable().onNext(ticketListByOrderId)
    }

    @SuppressLint("CheckResult")
    override fun clearAllTickets() {
        ticketListByOrderId.clear()
        getTicketListByOrderIdObservable().onNext(ticketListByOrderId)
        ticketStorage.clearAllTickets().subscribe({}, { Timber.d(it) })
    }

    @SuppressLint("CheckResult")
    override fun clearAllTicketsForOrder(orderId: String) {
        // Unlike removeTickets, the storage delete starts before the cache changes. An unknown
        // order id just re-emits the unchanged map.
        ticketStorage.deleteTicket(orderId).subscribe({}, { Timber.d(it) })
        ticketListByOrderId.remove(orderId)
        getTicketListByOrderIdObservable().onNext(ticketListByOrderId)
    }

    /**
     * Returns the live cached list, not a copy, or an empty list for an unknown order.
     */
    override fun getCachedTicketsByOrderId(orderId: String): List<Ticket> = ticketListByOrderId[orderId] ?: emptyList()

    /**
     * Maps Ticket fields positionally into TicketStorageModel and keeps only the type's
     * ticketTypeCode.
     */
    private fun convertFromDomainModelToStorageModel(ticket: Ticket) =
            TicketStorageModel(ticket.id,
                               ticket.type.ticketTypeCode,
                               ticket.priceInCents,
                               ticket.barcode,
                               ticket.dealDefinitionId,
                               ticket.orderId,
                               ticket.pin,
                               ticket.savedInCents)
}
