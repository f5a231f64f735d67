/*
 * Row model carrying one comment text, always typed as a COMMENT row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class OrderSummaryRowModelComment(val comment: String) : OrderSummaryRowModel(RowType.COMMENT)
