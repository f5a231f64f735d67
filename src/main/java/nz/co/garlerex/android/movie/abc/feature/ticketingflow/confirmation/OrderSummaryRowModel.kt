/*
 * Base row model whose RowType labels which of nine row kinds it is.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

open class OrderSummaryRowModel(val type: RowType) {
    enum class RowType {
        SEPARATOR, HEADER, TICKET, SECTION, CONCESSION, COMMENT, MESSAGE, OTHER, VOUCHER
    }
}
