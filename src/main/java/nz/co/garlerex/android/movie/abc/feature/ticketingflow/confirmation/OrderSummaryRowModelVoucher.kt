/*
 * A voucher row carrying no data, so only its RowType.VOUCHER tag identifies it.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

class OrderSummaryRowModelVoucher : OrderSummaryRowModel(OrderSummaryRowModel.RowType.VOUCHER)
