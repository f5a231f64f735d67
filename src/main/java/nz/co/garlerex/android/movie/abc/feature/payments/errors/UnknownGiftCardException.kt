package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This exception indicates that the gift card number
 * is not known.
 */
class UnknownGiftCardException(
    val cardNumber: String
) : GiftCardException()
