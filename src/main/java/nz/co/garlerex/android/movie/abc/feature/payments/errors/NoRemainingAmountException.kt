package nz.co.garlerex.android.movie.abc.feature.payments.errors

/**
 * This indicates that there is no amount
 * remaining on the gift card.
 */
class NoRemainingAmountException(
    val cardNumber: String
) : GiftCardException()
