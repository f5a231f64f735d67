/*
 * A row holding a single message string, tagged RowType.MESSAGE.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelMessage(
    val message: String
) : OrderSummaryRowModel(OrderSummaryRowModel.RowType.MESSAGE)
