/*
 * Wraps the member's current subscription, read from the "Current" key.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMemberSubscriptions(
    @SerializedName("Current")
    val current: LoyaltyMemberSubscription
)
