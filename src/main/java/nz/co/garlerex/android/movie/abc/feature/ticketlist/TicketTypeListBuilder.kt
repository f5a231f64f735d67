/*
 * Maps the server's ticket type list to the list model's ticket type in a single step.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Turns the ticket types the server sends into the ticket types offered on the ticket list.
 */
interface TicketTypeListBuilder {
    fun getTicketList(serverTickets: List<TicketType>): List<NewTicketType>
}
