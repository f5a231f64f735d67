/*
 * Holds the friend, subscription, club and card identifiers of one shared subscription, each
 * nullable and mapped by Gson from capitalised JSON keys.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class SharedSubscription constructor(
    @SerializedName("FriendId")
    val friendId: String?,
    @SerializedName("SubscriptionId")
    val subscriptionId: Int?,
    @SerializedName("ClubId")
    val clubId: Int?,
    @SerializedName("CardNumber")
    val cardNumber: String?
)
