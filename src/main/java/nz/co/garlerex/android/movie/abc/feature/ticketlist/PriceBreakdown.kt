package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Top level container for a full price tied to a teaser price and/or discount.
 */
data class PriceBreakdown(
    val fullPrice: Price,
    val discountedPrice: Price? = null,
    val teaserPrice: Price? = null,
    val tax: Price? = null,
    val bookingFee: Price? = null
)
