package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates something has
 * gone wrong when attempting to validate the
 * gift card.
 */
class UnableToValidateGiftCardException(
    val cardNumber: String
) : GiftCardException()
