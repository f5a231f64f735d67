/*
 * Ticket-type booking fee in cents; Gson accepts FinalPriceInCents or finalPriceInCents, but
 * TaxInCents only under its own name.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class TicketTypeBookingFee(@SerializedName(value = "FinalPriceInCents", alternate = ["finalPriceInCents"]) var finalPriceInCents: Int?,
                                var TaxInCents: Int?)
