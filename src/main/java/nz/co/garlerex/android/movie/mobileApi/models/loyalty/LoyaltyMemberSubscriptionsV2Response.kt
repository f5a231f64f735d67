/*
 * Reads the current subscription from lowercase JSON for conversion to LoyaltyMemberSubscriptions.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMemberSubscriptionsV2Response(
    @SerializedName("current")
    val current: LoyaltyMemberSubscriptionV2Response?
) {
    /**
     * Gives null when current is absent or its conversion fails, so no wrapper is built without a
     * subscription.
     */
    fun toDomain(): LoyaltyMemberSubscriptions? {
        val domainModel = current?.toDomain()

        return domainModel?.let { LoyaltyMemberSubscriptions(current = it) }
    }
}
