/*
 * As a Kotlin data class, its equality, hashing and copies come from the constructor properties.
 * Amounts are whole cents, so 1250 is 12.50. Each Session lists its tickets and an optional
 * in-seat delivery fee.
 */
package nz.co.garlerex.android.framework.service.responses

import nz.co.garlerex.android.movie.mobileApi.models.InSeatDeliveryFeeEntity

/**
 * An order as the v2 API returns it: its sessions with their tickets, and its totals in cents.
 */
data class OrderV2Entity(
    val userSessionId: String,
    val cinemaId: String,
    val bookingFeeTotalValueInCents: Int,
    val loyaltyPointsPayableValueInCents: Int,
    val sessions: List<Session>
) {
    data class Session(
        val id: String,
        val inSeatDeliveryFee: InSeatDeliveryFeeEntity?,
        val tickets: List<OrderTicketV2Entity>
    )
}
