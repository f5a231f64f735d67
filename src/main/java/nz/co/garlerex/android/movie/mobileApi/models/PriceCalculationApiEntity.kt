/*
 * Holds a price calculation: an integer type plus nullable special price, cents off, percentage
 * off and cents saved.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class PriceCalculationApiEntity(val type: Int,
                                     val specialPriceInCents: Int?,
                                     val priceOffInCents: Int?,
                                     val percentageOff: Double?,
                                     val amountSavedInCents: Int?)
