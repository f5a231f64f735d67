package nz.co.garlerex.android.movie.abc.feature.ticketingflow

import nz.co.garlerex.android.movie.abc.feature.order.Order

import unnamed.Single
import unnamed.TicketDiscount

/**
 * Applies ticket discounts to the current order.
 */
interface DiscountsRepository {
    fun applyDiscounts(ticketDiscounts: List<TicketDiscount>): Single<Order>
}
