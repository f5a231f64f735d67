/*
 * Immutable value pairing a session id with a card number, PIN and amount in cents.
 */
package nz.co.garlerex.android.framework.service.requests

data class ApplyGiftCardRequest(
    val userSessionId: String,
    val cardNumber: String,
    val cardPin: String,
    val amountInCents: Long
)
