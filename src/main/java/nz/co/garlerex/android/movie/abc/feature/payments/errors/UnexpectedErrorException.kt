package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates something unexpected has
 * gone wrong when attempting to validate the
 * gift card.
 */
class UnexpectedErrorException(
    val cardNumber: String
) : GiftCardException()
