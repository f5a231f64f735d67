package unnamed

interface TicketStore {
    /**
     * Every operation returns the same completable type, so callers subscribe to run it.
     */
    fun addTickets(tickets: ArrayList<Ticket>): io.reactivex.internal.operators.completable.g
    fun updateTickets(tickets: ArrayList<Ticket>): io.reactivex.internal.operators.completable.g
    fun deleteTicket(id: String): io.reactivex.internal.operators.completable.g
    fun clearAllTickets(): io.reactivex.internal.operators.completable.g
}
