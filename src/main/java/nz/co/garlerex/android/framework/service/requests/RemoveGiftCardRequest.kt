/*
 * Immutable value pairing a session id with an integer card index.
 */
package nz.co.garlerex.android.framework.service.requests

data class RemoveGiftCardRequest(
    val userSessionId: String,
    val cardIndex: Int
)
