/*
 * Storage for tickets. Each change returns a Completable that finishes when the change is done.
 */
package unnamed

interface TicketStore {
    fun addTickets(tickets: List<TicketStorageModel>): io.reactivex.Completable
    fun updateTickets(tickets: List<TicketStorageModel>): io.reactivex.Completable
    fun deleteTicket(id: String): io.reactivex.Completable
    fun clearAllTickets(): io.reactivex.Completable
}
