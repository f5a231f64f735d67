/*
 * Pairs an order ticket's details with its seats, either possibly null.
 */
package nz.co.garlerex.android.movie.abc.feature.order

data class OrderTicket(
    val ticket: OrderTicketDetail?,
    val seats: List<OrderSeatDetail>?
)
