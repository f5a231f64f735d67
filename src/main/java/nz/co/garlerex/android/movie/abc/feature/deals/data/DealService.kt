/*
 * Declares the order-level deal operations: the suggested-deals stream, a detailLoadingDeals
 * stream of optional strings, a fetch-and-merge that takes no order state, and a lookup that maps
 * a suggested deal to a SimpleConcessionDeal.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal
import nz.co.garlerex.android.movie.abc.utils.Optional

interface DealService {
    val suggestedDealsForCurrentOrder: Observable<ArrayList<OrderSuggestedDeal>>
    val detailLoadingDeals: Observable<Optional<String>>

    fun fetchAndMergeUpdatedDealSuggestionsForCurrentOrder(): Single<ArrayList<OrderSuggestedDeal>>
    fun getDetails(deal: OrderSuggestedDeal): Single<SimpleConcessionDeal>
}
