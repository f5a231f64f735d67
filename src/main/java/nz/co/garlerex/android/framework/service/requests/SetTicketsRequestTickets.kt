/*
 * Pairs one ticket's details with its seats; either may be null.
 */
package nz.co.garlerex.android.framework.service.requests

data class SetTicketsRequestTickets(
    val ticketDetails: SetTicketsTicketDetail? = null,
    val seats: List<SetTicketsSeat>? = null
)
