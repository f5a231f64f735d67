/*
 * Sorts order-summary concessions; any element that is not an OrderSummaryConcession makes compare
 * throw ClassCastException.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import java.util.Comparator

// Orders deals before non-deals
class ConcessionDealFirstComparator<T> : Comparator<T> {
    /**
     * Swapping rhs and lhs reverses Boolean's false-before-true order, so isDeal true sorts first
     * and equal flags return 0.
     */
    override fun compare(lhs: T, rhs: T): Int = compareValues(
            (rhs as OrderSummaryViewModel.OrderSummaryConcession).isDeal,
            (lhs as OrderSummaryViewModel.OrderSummaryConcession).isDeal)
}
