/*
 * Holds how many tickets are selected and the maximum allowed per order.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListItemCounterViewData(
        val numSelectedTickets: Int,
        val maxTicketsForOrder: Int
)
