package nz.co.garlerex.android.movie.abc.models

/**
 *  This is a wrapper model for a potential tip in the booking process
 *  @property amountInCents an optional field representing the tips amount in cents
 */
data class BookingTip(
    val amountInCents: Int?
)
