/*
 * Describes one gift card by its index, masked card number and amount in cents, read from
 * capitalised JSON keys.
 */
package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName

data class GiftCardV2(
        @SerializedName("CardIndex") val cardIndex: Int,
        @SerializedName("CardNumberMasked") val cardNumberMasked: String,
        @SerializedName("AmountInCents") val amountInCents: Long)
