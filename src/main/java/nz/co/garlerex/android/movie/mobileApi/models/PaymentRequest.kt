/*
 * Wraps an optional order confirmation for payment.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class PaymentRequest(
        val paymentRequest: ConfirmOrderRequest? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var mergeChildren: Boolean = true
}
