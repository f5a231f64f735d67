package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates that the gift card number was already
 * added.
 */
class AlreadyAddedGiftCardException(
    val cardNumber: String
) : GiftCardException()
