/*
 * Holds one concession row of the order summary, passing RowType.CONCESSION to the base
 * constructor, with Int visibility values.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelConcession(
    val concession: OrderSummaryViewModel.OrderSummaryConcession,
    val modifiersVisibility: Int,
    val smallsizePriceVisibility: Int,
    val textToDisplay: String
) : OrderSummaryRowModel(OrderSummaryRowModel.RowType.CONCESSION)
