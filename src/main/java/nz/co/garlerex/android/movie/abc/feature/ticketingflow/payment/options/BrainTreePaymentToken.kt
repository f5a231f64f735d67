package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * What a Braintree payment sends as its payment token, as JSON: the drop-in's nonce, the
 * customer's details, the loyalty card number, the Kount custom fields and the device data.
 */
data class BrainTreePaymentToken(
        val nonce: String,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val loyaltyCardNumber: String?,
        val customFields: Map<String, String>?,
        val deviceData: String?)
