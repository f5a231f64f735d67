/*
 * Carries one friend of a loyalty member as Gson reads it from JSON with capitalised keys; every
 * field is nullable, so an absent key leaves null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, not parsed DateTime values.
 */
data class LoyaltyMemberFriend(
    @SerializedName("Id") val id: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("MiddleName") val middleName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("PhotoUri") val photoUri: String?,
    @SerializedName("PhotoExpiryUtc") val photoExpiryUtc: String?,
    @SerializedName("CanUseMemberSubscription") val canUseMemberSubscription: Boolean?,
    @SerializedName("CreatedAtUtc") val createdAtUtc: String?,
    @SerializedName("SharedSubscriptions") val sharedSubscriptions: List<SharedSubscription>?,
)
