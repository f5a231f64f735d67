/*
 * Wraps another comparator and falls back to comparing ticketTitle only when that comparator
 * returns 0, so a deal-first comparator becomes deal-first, then alphabetical.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import java.util.Comparator

class TicketTitleComparator<T>(
        private val thisThenBy: Comparator<T>
) : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int = when (val previousComparison = thisThenBy.compare(lhs, rhs)) {
        0 -> {
            val left = lhs as OrderSummaryViewModel.OrderSummaryTicket
            val right = rhs as OrderSummaryViewModel.OrderSummaryTicket
            // Example: two tickets without deals, "Senior" and "Adult", tie first, and this
            // returns a positive value, so "Adult" sorts first.
            compareValues(left.ticketTitle, right.ticketTitle)
        }
        else -> previousComparison
    }

}
