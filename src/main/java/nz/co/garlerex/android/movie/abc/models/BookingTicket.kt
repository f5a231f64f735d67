/*
 * Represents one ticket type in a booking and works out its total in cents, with or without the
 * booking fee.
 */
package nz.co.garlerex.android.movie.abc.models

data class BookingTicket(
    var description: String,
    var priceInCents: Long = 0L,
    var loyaltyPointsCost: Double = 0.0,
    var quantity: Int = 1,
    var bookingFeeCents: Long = 0
) {
    fun calculateFinalPriceInCents(): Int {
        return (quantity * priceInCents).toInt()
    }

    fun calculateFinalPriceInclusiveInCents(): Int {
        // The fee is added per ticket before multiplying, so 1000 plus a 150 fee at quantity 2
        // gives 2300.
        return ((priceInCents + bookingFeeCents) * quantity).toInt()
    }
}
