package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

/**
 * Divider row between groups; it carries no data.
 */
class OrderSummaryRowModelSeparator : OrderSummaryRowModel(OrderSummaryRowModel.RowType.SEPARATOR)
