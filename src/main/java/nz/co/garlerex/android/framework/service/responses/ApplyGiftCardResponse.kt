/*
 * Gson fills this gift card reply from the capitalized JSON keys given by each SerializedName
 * annotation.
 */
package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName

data class ApplyGiftCardResponse(@SerializedName("ResponseCode") val responseCode: Int,
                                 @SerializedName("GiftCards") val giftCards: List<GiftCardV2>,
                                 @SerializedName("OrderValueRemaining") val orderValueRemaining: Int)
