package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * The card number provided for validation was not set
 */
class EmptyGiftCardException(
    val cardNumber: String
) : GiftCardException()
