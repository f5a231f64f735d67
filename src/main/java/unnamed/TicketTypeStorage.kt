/*
 * Defines the contracts for reading and saving session ticket types and for saving discounts, each
 * returned as an RxJava Single or Completable, plus two aliases naming the ticket type storage and
 * TicketTypeRepository.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the ticket types of sessions.
 */
interface TicketTypeStorage {
    fun getTicketTypes(sessionId: String, cinemaId: String): Single<List<TicketTypeStorageModel>>

    fun saveTicketTypes(ticketTypes: List<TicketTypeStorageModel>): Completable
}

/**
 * Keeps the discounts of ticket types.
 */
interface DiscountStorage {
    fun saveDiscounts(discounts: List<DiscountStorageModel>): Completable
}

/** The ticket type storage, under the names the storage bindings and ticket mapper give it. */
typealias TicketTypeSource = TicketTypeStorage
typealias TicketStorage = TicketTypeRepository
