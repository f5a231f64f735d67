/*
 * Gson model of a booking tip and its tax, both in cents and nullable.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class BookingTipEntity(
        @SerializedName("amountInCents")
        val amountInCents: Int?,
        @SerializedName("taxAmountInCents")
        val taxAmountInCents: Int?)
