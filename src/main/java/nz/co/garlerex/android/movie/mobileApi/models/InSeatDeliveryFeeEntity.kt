package nz.co.garlerex.android.movie.mobileApi.models

/**
 * The fee for delivering food and drink to the seat. priceType is 0 for a normal (fixed) fee and
 * 1 for a percentage; the amounts are cents.
 */
data class InSeatDeliveryFeeEntity(
        val priceType: Int,
        val fixedPriceInCents: Int?,
        val finalPriceInCents: Int?,
        val priceInCents: Int?
)
