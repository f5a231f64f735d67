/*
 * Immutable value holding a session id, an amount in cents and a card number.
 */
package nz.co.garlerex.android.framework.service.requests

data class ApplyLoyaltyPointsRequest(
    val userSessionId: String,
    val amountInCents: Long,
    val cardNumber: String
)
