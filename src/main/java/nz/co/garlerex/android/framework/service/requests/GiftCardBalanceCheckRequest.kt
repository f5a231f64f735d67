/*
 * Immutable value holding a card number together with a PIN that may be null.
 */
package nz.co.garlerex.android.framework.service.requests

data class GiftCardBalanceCheckRequest(
    val cardNumber: String,
    val cardPin: String?
)
