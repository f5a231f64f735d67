/*
 * Tracks how many tickets are selected against the order maximum, tagged with the counter view
 * type.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListItemTicketCounter(
        val numSelectedTickets: Int,
        val maxTicketsForOrder: Int
) : TicketListItem(TicketListItemType.VIEW_TYPE_TICKET_COUNTER) {

    /**
     * A new count, such as 2 to 3, makes a different item, while a change to the maximum alone
     * does not.
     */
    override fun isItemTheSame(other: TicketListItem) =
            other is TicketListItemTicketCounter
                    && this.numSelectedTickets == other.numSelectedTickets
}
