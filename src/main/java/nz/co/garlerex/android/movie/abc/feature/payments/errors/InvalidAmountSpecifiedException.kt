package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates that the provided amount
 * to redeem when validating the gift card was
 * not valid.
 */
class InvalidAmountSpecifiedException(
    val cardNumber: String
) : GiftCardException()
