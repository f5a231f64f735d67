package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

/**
 * Identifies each kind of payment option; a view model passes one to the PaymentOptionViewModel
 * constructor.
 */
enum class PaymentOptionType {
    SAVED_CARD,
    CREDIT_DEBIT,
    MASTERPASS,
    LOYALTY_POINTS,
    GIFT_CARD,
    LOYALTY_GIFT_CARD,
    BRAINTREE,
    WEB,
    QANTAS_POINTS,
    OCBC
}
