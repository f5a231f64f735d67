package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Both amounts are nullable cents and are mutable after creation.
 */
data class TicketTypeBookingFee(var FinalPriceInCents: Int?,
                                var TaxInCents: Int?)
