/*
 * A row pairing a title with a message, tagged RowType.OTHER.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelOther(
    val title: String,
    val message: String
) : OrderSummaryRowModel(OrderSummaryRowModel.RowType.OTHER)
