/*
 * One ticket line with its cost, an optional secondary price and a deal flag, tagged
 * RowType.TICKET.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelTicket(
    val ticket: String,
    val cost: String,
    val secondaryPrice: String?,
    val smallsizePriceVisibility: Int,
    val hasDeal: Boolean
) : OrderSummaryRowModel(OrderSummaryRowModel.RowType.TICKET)
