/*
 * Contract for applying a list of ticket discounts and getting the resulting order asynchronously.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow

import nz.co.garlerex.android.movie.abc.feature.order.Order

import io.reactivex.Single
import unnamed.TicketDiscount

interface DiscountsRepository {
    fun applyDiscounts(ticketDiscounts: List<TicketDiscount>): Single<Order>
}
