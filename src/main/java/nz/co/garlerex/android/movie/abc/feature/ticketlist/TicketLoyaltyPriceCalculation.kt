/*
 * Pairs a savings type with optional special price, price-off, percentage-off and amount-saved
 * values, all defaulting to null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketLoyaltyPriceCalculation(
    val type: TicketSavingsType,
    val specialPriceInCents: Int? = null,
    val priceOffInCents: Int? = null,
    val percentageOff: Double? = null,
    val amountSavedInCents: Int? = null
)
