/*
 * Declares the deal store for the current order. It exposes a stream of suggested deals, a call
 * that fetches new suggestions and merges them in, and a deal-detail lookup. It also holds
 * after-ticket deal counts and the session id, and offers update and clear calls that reset the
 * held suggestions from an order.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal
import unnamed.DealDetailsEntity

interface DealRepository {
    val suggestedDealsForCurrentOrder: Observable<ArrayList<OrderSuggestedDeal>>
    fun fetchAndMergeUpdatedDealSuggestions(orderState: OrderState): Single<ArrayList<OrderSuggestedDeal>>
    fun getDetails(dealId: String, cinemaId: String): Single<DealDetailsEntity>
    val concessionSuggestedDealsAfterTickets: MutableList<Pair<String, Int>>
    val userSessionId: String?

    fun update(order: Order, doAddTicketMode: Boolean, contactDetailsValid: Boolean)
    fun clear()
}
