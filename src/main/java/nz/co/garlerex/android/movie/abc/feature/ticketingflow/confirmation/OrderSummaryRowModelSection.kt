/*
 * A section heading row holding only its title, tagged RowType.SECTION.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelSection(
    val title: String
) : OrderSummaryRowModel(OrderSummaryRowModel.RowType.SECTION)
