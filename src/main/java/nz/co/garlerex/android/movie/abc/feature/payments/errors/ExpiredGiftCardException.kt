package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This exception indicates that the gift card number
 * has expired.
 */
class ExpiredGiftCardException(
    val cardNumber: String
) : GiftCardException()
