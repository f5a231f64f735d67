/*
 * Wraps the current subscription in a domain LoyaltyMemberSubscriptions; the result is null when
 * Current is absent or its own mapping gives null.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberSubscriptions

data class LoyaltyMemberSubscriptionsV1Response(
        @SerializedName("Current")
        val current: LoyaltyMemberSubscriptionV1Response?) {

    fun toDomain() = current?.toDomain()?.let(::LoyaltyMemberSubscriptions)
}
