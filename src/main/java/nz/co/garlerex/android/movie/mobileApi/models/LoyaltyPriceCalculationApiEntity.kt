package nz.co.garlerex.android.movie.mobileApi.models

/**
 * How a ticket's loyalty price is worked out; type is the savings type and the amounts are cents.
 */
data class LoyaltyPriceCalculationApiEntity(val type: Int,
                                            val specialPriceInCents: Int?,
                                            val priceOffInCents: Int?,
                                            val percentageOff: Double?,
                                            val amountSavedInCents: Int?)
