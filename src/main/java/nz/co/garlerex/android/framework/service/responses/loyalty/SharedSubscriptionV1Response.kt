package nz.co.garlerex.android.framework.service.responses.loyalty

import com.google.gson.annotations.SerializedName

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.SharedSubscription

data class SharedSubscriptionV1Response (
    /**
     * Shared Friend ID
     */
    @SerializedName("FriendId")
    val friendId: String?,

    /**
     * Shared membership id
     */
    @SerializedName("SubscriptionId")
    val subscriptionId: Int?,

    @SerializedName("ClubId")
    val clubId: Int?,

    @SerializedName("CardNumber")
    val cardNumber: String?
) {

    fun toDomain(): SharedSubscription {
        // Arguments are positional, so their order must match the SharedSubscription constructor.
        return SharedSubscription(
            friendId,
            subscriptionId,
            clubId,
            cardNumber
        )
    }
}
