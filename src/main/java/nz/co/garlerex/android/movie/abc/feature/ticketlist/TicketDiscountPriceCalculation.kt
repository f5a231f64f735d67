/*
 * Holds a discount type plus optional figures, each numeric field defaulting to null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketDiscountPriceCalculation(
    val discountType: TicketSavingsType,
    val specialPriceInCents: Int? = null,
    val priceOffInCents: Int? = null,
    val percentageOff: Double? = null,
    val amountSavedInCents: Int? = null,
)
