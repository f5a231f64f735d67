/*
 * Pairs a card number with an amount in cents, both read from capitalised JSON keys.
 */
package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsPayments(
        @SerializedName("AmountInCents") val amountInCents: Long,
        @SerializedName("CardNumber") val cardNumber: String)
