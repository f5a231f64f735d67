package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates that the gift card number
 * set is not valid.
 */
class InvalidGiftCardException(
    val cardNumber: String
) : GiftCardException()
