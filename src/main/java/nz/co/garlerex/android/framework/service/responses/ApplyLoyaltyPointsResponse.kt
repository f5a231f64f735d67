/*
 * Gson fills this loyalty points reply through the SerializedName keys.
 */
package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName

data class ApplyLoyaltyPointsResponse(@SerializedName("ResponseCode") val responseCode: Int,
                                      @SerializedName("LoyaltyPointsPayments") val loyaltyPointsPayments: List<LoyaltyPointsPayments>,
                                      @SerializedName("OrderValueRemainingInCents") val orderValueRemaining: Int)
