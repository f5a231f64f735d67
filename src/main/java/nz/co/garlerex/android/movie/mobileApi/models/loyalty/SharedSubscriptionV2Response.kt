/*
 * Reads a shared subscription from camel-case JSON keys and converts it into SharedSubscription,
 * which uses capitalised keys for the same four fields.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class SharedSubscriptionV2Response(
    @SerializedName("friendId")
    val friendId: String?,
    @SerializedName("subscriptionId")
    val subscriptionId: Int?,
    @SerializedName("clubId")
    val clubId: Int?,
    @SerializedName("cardNumber")
    val cardNumber: String?
) {
    /**
     * Copies every field unchanged, so null values pass straight through to the domain object.
     */
    fun toDomain() = SharedSubscription(
        friendId = friendId,
        subscriptionId = subscriptionId,
        clubId = clubId,
        cardNumber = cardNumber
    )
}
