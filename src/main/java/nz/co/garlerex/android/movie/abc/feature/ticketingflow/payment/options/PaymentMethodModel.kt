package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Holds a payment method's id, optional display name and card type.
 */
data class PaymentMethodModel(
    val id: Int,
    val displayName: String?,
    val cardType: String
)
