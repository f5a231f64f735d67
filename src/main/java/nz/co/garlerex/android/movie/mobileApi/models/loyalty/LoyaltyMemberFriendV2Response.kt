package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave any field null whatever the JSON holds, so every property is nullable.
 */
data class LoyaltyMemberFriendV2Response(
    @SerializedName("id")
    val id: String?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("middleName")
    val middleName: String?,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("photoUri")
    val photoUri: String?,

    @SerializedName("photoExpiryUtc")
    val photoExpiryUtc: String?,

    @SerializedName("canUseMemberSubscription")
    val canUseMemberSubscription: Boolean?,

    @SerializedName("createdAtUtc")
    val createdAtUtc: String?,

    @SerializedName("sharedSubscriptions")
    val sharedSubscriptions: List<SharedSubscriptionV2Response>?
) {
    /**
     * Copies fields unchanged; only sharedSubscriptions is converted, and a null list stays null
     * rather than becoming empty.
     */
    fun toDomain(): LoyaltyMemberFriend =
        LoyaltyMemberFriend(
            id = id,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            photoUri = photoUri,
            photoExpiryUtc = photoExpiryUtc,
            canUseMemberSubscription = canUseMemberSubscription,
            createdAtUtc = createdAtUtc,
            sharedSubscriptions = sharedSubscriptions?.map { it.toDomain() }
        )
}
