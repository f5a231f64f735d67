/*
 * Header row data for the order summary, tagged RowType.HEADER; its cinema, seats and film title
 * may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelHeader(
    val title: String,
    val cinema: String?,
    val seats: String?,
    val filmTitle: String?,
    val filmTitleVisibility: Int,
    val cinemaVisibility: Int,
    val dateVisibility: Int,
    val seatsVisibility: Int
) : OrderSummaryRowModel(OrderSummaryRowModel.RowType.HEADER)
