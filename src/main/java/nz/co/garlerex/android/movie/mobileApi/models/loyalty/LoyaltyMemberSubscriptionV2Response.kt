/*
 * Reads a subscription from lowercase JSON keys for conversion to LoyaltyMemberSubscription.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMemberSubscriptionV2Response(
    @SerializedName("subscriptionId")
    val subscriptionId: Int?,

    @SerializedName("status")
    val status: Int?
) {
    /**
     * Gives null if the id is missing or fromApi rejects the status, e.g. 7, since both are
     * needed.
     */
    fun toDomain(): LoyaltyMemberSubscription? {
        if (subscriptionId == null) {
            return null
        }

        return LoyaltyMemberSubscriptionStatus.fromApi(status)
            ?.let { LoyaltyMemberSubscription(subscriptionId = subscriptionId, status = it) }
    }
}
