/*
 * Pairs a subscription id with its status, read from capitalised JSON keys.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMemberSubscription(
        @SerializedName("SubscriptionId") val subscriptionId: Int,
        @SerializedName("Status") val status: LoyaltyMemberSubscriptionStatus
)
