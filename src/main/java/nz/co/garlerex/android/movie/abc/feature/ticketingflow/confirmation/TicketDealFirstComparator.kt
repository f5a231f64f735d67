/*
 * Sorts order-summary tickets; any element that is not an OrderSummaryTicket makes compare throw
 * ClassCastException.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import java.util.Comparator

// Orders tickets with deals before those without
class TicketDealFirstComparator<T> : Comparator<T> {
    /**
     * The arguments are reversed, so hasDeal true sorts before false and equal flags give 0.
     */
    override fun compare(lhs: T, rhs: T): Int = compareValues(
            (rhs as OrderSummaryViewModel.OrderSummaryTicket).hasDeal,
            (lhs as OrderSummaryViewModel.OrderSummaryTicket).hasDeal)
}
