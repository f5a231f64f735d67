/*
 * Carries one order's session, tickets and deals; fees and loyalty value are whole cents, and both
 * deal lists may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.order

data class Order(
    val userSessionId: String,
    val cinemaId: String,
    val bookingFeeInCents: Int,
    val session: OrderSession?,
    val tickets: List<OrderTicket>,
    val suggestedDeals: List<OrderSuggestedDeal>?,
    val loyaltyPointsPayableValueInCents: Int,
    val dealVouchers: List<OrderDealVoucher>?
)
