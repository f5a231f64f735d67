/*
 * Page status plus its view data; loading and stream-error results carry none.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListViewResult(
    val status: TicketListPageStatus,
    val ticketData: TicketListViewData? = null
)
