/*
 * Holds a loyalty member's profile as Gson reads it from or writes it to JSON, with each
 * SerializedName giving the JSON key for its property. Most properties are nullable, so callers
 * must handle absent values. Only giftCard, giftCardBalance and isAnonymous are non-null.
 * Balances, expiring points, preferred complexes, push settings, subscriptions and friends are
 * nested lists or objects.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Three properties differ from their JSON keys: nationalID becomes nationalId, externalID becomes
 * externalId, and photoUri becomes memberImage. Kotlin code must use the new names, while the JSON
 * keeps the old ones. The properties sendNewsletter, subscriptions and friends are var and default
 * to null, so they can be changed after the object is built.
 */
data class LoyaltyMemberV2Entity(
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("clubID")
    val clubID: String?,
    @SerializedName("balanceList")
    val balanceList: List<MemberBalanceV2Response>?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: DateTime?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("preferredComplex")
    val preferredComplex: Int?,
    @SerializedName("preferredComplexList")
    val preferredComplexList: List<Int>?,
    @SerializedName("clubName")
    val clubName: String?,
    @SerializedName("expiryPointsList")
    val expiryPointsList: List<ExpiryPointsV2Response>?,
    @SerializedName("memberLevelName")
    val memberLevelName: String?,
    @SerializedName("giftCard")
    val giftCard: Boolean,
    @SerializedName("giftCardBalance")
    val giftCardBalance: Double,
    @SerializedName("homePhone")
    val homePhone: String?,
    @SerializedName("mobilePhone")
    val mobilePhone: String?,
    @SerializedName("nationalID")
    val nationalId: String?,
    @SerializedName("externalID")
    val externalId: String?,
    @SerializedName("pushNotificationSubscription")
    val pushNotificationSubscription: PushNotificationSubscriptionV2Response?,
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean,
    @SerializedName("sendNewsletter")
    var sendNewsletter: Boolean? = null,
    @SerializedName("photoUri")
    val memberImage: String?,
    @SerializedName("subscriptions")
    var subscriptions: LoyaltyMemberSubscriptionsV2Response? = null,
    @SerializedName("friends")
    var friends: List<LoyaltyMemberFriendV2Response>? = null
)
