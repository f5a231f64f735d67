/*
 * Fields take the JSON names of the order response, and nothing checks them. Concessions,
 * SuggestedDeals and DealVouchers start as empty arrays, while Sessions and each Session's Tickets
 * and InSeatDeliveryFee start null, so readers must check those.
 */
package unnamed

import nz.co.garlerex.android.framework.service.responses.OrderDealVoucherEntity
import nz.co.garlerex.android.framework.service.responses.OrderTicketEntity
import nz.co.garlerex.android.movie.mobileApi.models.InSeatDeliveryFeeEntity

/**
 * The order as the ticketing server returns it after a change: its sessions with their tickets,
 * its concessions, the deals it qualifies for and the deal vouchers applied.
 */
class OrderResponse {
    /**
     * Fields marked JvmField are plain Java fields, and the rest are reached from Java through
     * getters and setters.
     */
    var UserSessionId: String = ""
    @JvmField var CinemaId: String = ""
    @JvmField var BookingFeeValueCents: Int = 0
    var LoyaltyPointsPayableValueInCents: Int = 0
    @JvmField var Sessions: Array<Session>? = null
    var Concessions: Array<OrderConcessionV1Entity> = emptyArray()
    var SuggestedDeals: Array<OrderSuggestedDealEntity> = emptyArray()
    var DealVouchers: Array<OrderDealVoucherEntity> = emptyArray()

    /**
     * A session of the order, with the tickets bought for it and the fee for delivering food to
     * the seat.
     */
    class Session {
        @JvmField var SessionId: String = ""
        var Tickets: Array<OrderTicketEntity>? = null
        var InSeatDeliveryFee: InSeatDeliveryFeeEntity? = null
    }
}
