/*
 * Carries the film title and session text for the header view type.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListItemTicketHeader(
        val filmTitle: String,
        val sessionDetails: String
) : TicketListItem(TicketListItemType.VIEW_TYPE_TICKET_HEADER) {

    /**
     * Every header matches every other header, whatever its title or session text.
     */
    override fun isItemTheSame(other: TicketListItem) =
            other is TicketListItemTicketHeader
}
