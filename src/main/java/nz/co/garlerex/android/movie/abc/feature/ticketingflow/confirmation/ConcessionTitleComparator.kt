/*
 * Tie-breaker chained after another comparator: the wrapped comparator decides first, and
 * concession titles are compared only when it returns 0, so wrapping a deal-first comparator gives
 * deals first, then title order.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import java.util.Comparator

class ConcessionTitleComparator<T>(
        private val thisThenBy: Comparator<T>
) : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int = when (val previousComparison = thisThenBy.compare(lhs, rhs)) {
        0 -> {
            val left = lhs as OrderSummaryViewModel.OrderSummaryConcession
            val right = rhs as OrderSummaryViewModel.OrderSummaryConcession
            // Example: two deals titled "Popcorn" and "Coke" tie on the first comparison, and this
            // returns a positive value, putting "Coke" first.
            compareValues(left.concessionTitle, right.concessionTitle)
        }

        else -> previousComparison
    }

}
