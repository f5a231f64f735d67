/*
 * Pairs an order with suggested deals, which may be null.
 */
package nz.co.garlerex.android.framework.service.responses

data class OrderV2Response(
    val order: OrderV2Entity,
    val suggestedDeals: List<OrderSuggestedDealV2Entity>?
)
