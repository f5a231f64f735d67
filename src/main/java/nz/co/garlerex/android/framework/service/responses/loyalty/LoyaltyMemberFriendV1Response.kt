package nz.co.garlerex.android.framework.service.responses.loyalty

import com.google.gson.annotations.SerializedName

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberFriend

data class LoyaltyMemberFriendV1Response(
    @SerializedName("Id") val id: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("MiddleName") val middleName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("PhotoUri") val photoUri: String?,
    @SerializedName("PhotoExpiryUtc") val photoExpiryUtc: String?,
    @SerializedName("CanUseMemberSubscription") val canUseMemberSubscription: Boolean?,
    @SerializedName("CreatedAtUtc") val createdAtUtc: String?,
    @SerializedName("SharedSubscriptions") val sharedSubscriptions: List<SharedSubscriptionV1Response>?
) {
    /**
     * Copies the scalar fields one to one and leaves the UTC date strings unparsed.
     */
    fun toDomain() = LoyaltyMemberFriend(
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
