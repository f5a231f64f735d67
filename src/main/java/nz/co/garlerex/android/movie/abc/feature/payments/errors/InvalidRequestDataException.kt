package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This error indicates that the data provided in the
 * request when attempting to validate the gift card
 * is not sufficient to complete the validation.
 */
class InvalidRequestDataException(
    val cardNumber: String
) : GiftCardException()
