/*
 * Adapts TicketDao's calls to RxJava Completables. Each call is wrapped in fromAction, so it runs
 * only on subscription, and a thrown exception becomes onError. toEntity converts models to
 * entities field by field.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Completable

/**
 * Keeps the tickets of orders in the tickets table.
 */
class TicketStoreImpl @Inject constructor(private val ticketDao: TicketDao) : TicketStore {

    override fun addTickets(tickets: List<TicketStorageModel>): Completable =
        Completable.fromAction { ticketDao.insertOrReplace(tickets.map { it.toEntity() }) }

    /**
     * Makes exactly the same DAO call as addTickets.
     */
    override fun updateTickets(tickets: List<TicketStorageModel>): Completable =
        Completable.fromAction { ticketDao.insertOrReplace(tickets.map { it.toEntity() }) }

    /**
     * Deletes the tickets of the order with this id.
     */
    override fun deleteTicket(id: String): Completable =
        Completable.fromAction { ticketDao.deleteByOrderId(id) }

    override fun clearAllTickets(): Completable =
        Completable.fromAction { ticketDao.deleteAll() }

    private fun TicketStorageModel.toEntity() =
        TicketEntity(id, ticketTypeCode, priceInCents, barcode, dealDefinitionId, orderId, pin, savedInCents)
}
