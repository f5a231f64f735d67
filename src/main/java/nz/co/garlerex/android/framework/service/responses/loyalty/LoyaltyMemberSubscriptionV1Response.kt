/*
 * A subscription response that converts to a domain object only when both its id and its status
 * resolve.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import com.google.gson.annotations.SerializedName

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberSubscription
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberSubscriptionStatus

data class LoyaltyMemberSubscriptionV1Response(
    @SerializedName("SubscriptionId") val subscriptionId: Int?,
    @SerializedName("Status") val status: Int?
) {
    /**
     * Returns null when subscriptionId is null or when fromApi yields null for the status, so a
     * partial object is never built.
     */
    fun toDomain() = subscriptionId?.let {
        LoyaltyMemberSubscriptionStatus.fromApi(status)?.let { status ->
            LoyaltyMemberSubscription(
                subscriptionId = it,
                status = status
            )
        }
    }
}
