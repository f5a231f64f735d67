package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This indicates that the gift card with the provided
 * number does not have sufficient balance.
 */
class InsufficientBalanceException(
    val cardNumber: String
) : GiftCardException()
