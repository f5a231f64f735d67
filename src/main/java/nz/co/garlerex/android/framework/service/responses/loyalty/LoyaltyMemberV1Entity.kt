package nz.co.garlerex.android.framework.service.responses.loyalty

import com.google.gson.annotations.SerializedName

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberFriend

import org.joda.time.DateTime
import unnamed.LoyaltyMember

/**
 * Every parameter has a default, so a key missing from the JSON leaves most fields null. GiftCard
 * and IsAnonymous stay false, and GiftCardBalance stays 0.0.
 */
data class LoyaltyMemberV1Entity(
    @SerializedName(value = "MemberId") var MemberId: String? = null,
    @SerializedName(value = "FirstName") var FirstName: String? = null,
    @SerializedName(value = "LastName") var LastName: String? = null,
    @SerializedName(value = "CardNumber") var CardNumber: String? = null,
    @SerializedName(value = "Email") var Email: String? = null,
    @SerializedName(value = "ClubID") var ClubID: String? = null,
    @SerializedName(value = "BalanceList") var BalanceList: List<MemberBalanceV1Response>? = null,
    @SerializedName(value = "UserName") var UserName: String? = null,
    @SerializedName(value = "Password") var Password: String? = null,
    @SerializedName(value = "Address1") var Address1: String? = null,
    @SerializedName(value = "DateOfBirth") var DateOfBirth: DateTime? = null,
    @SerializedName(value = "Gender") var Gender: String? = null,
    @SerializedName(value = "PreferredComplex") var PreferredComplex: Int? = null,
    @SerializedName(value = "PreferredComplexList") var PreferredComplexList: List<Int>? = null,
    @SerializedName(value = "ClubName") var ClubName: String? = null,
    @SerializedName(value = "ExpiryPointsList") var ExpiryPointsList: List<ExpiryPointsV1Response>? = null,
    @SerializedName(value = "MemberLevelName") var MemberLevelName: String? = null,
    @SerializedName(value = "GiftCard") var GiftCard: Boolean = false,
    @SerializedName(value = "GiftCardBalance") var GiftCardBalance: Double = 0.0,
    @SerializedName(value = "HomePhone") var HomePhone: String? = null,
    @SerializedName(value = "MobilePhone") var MobilePhone: String? = null,
    @SerializedName(value = "NationalID") var NationalID: String? = null,
    @SerializedName(value = "ExternalID") var ExternalID: String? = null,
    @SerializedName(value = "PushNotificationSubscription") var PushNotificationSubscription: PushNotificationSubscriptionV1Response? = null,
    @SerializedName(value = "IsAnonymous") var IsAnonymous: Boolean = false,
    @SerializedName(value = "SendNewsletter") var SendNewsletter: Boolean? = null,
    @SerializedName(value = "PhotoUri") val memberImage: String? = null,
    @SerializedName(value = "Subscriptions") var subscriptions: LoyaltyMemberSubscriptionsV1Response? = null,
    @SerializedName(value = "Friends") var friends: List<LoyaltyMemberFriend>? = null
) {
    // Null-safe calls keep an absent list or object null rather than turning it into an empty one.
    // Lists are converted element by element, so a two-entry BalanceList becomes two domain
    // balances. DateOfBirth passes through validDateOfBirth, and friends is passed on unchanged
    // because it already uses a domain type.
    fun toDomain(): LoyaltyMember {
        // Arguments are positional, so their order must match the LoyaltyMember constructor.
        // Swapping neighbours of the same type, such as FirstName and LastName, would still
        // compile but would put each value in the wrong field.
        return LoyaltyMember(
            MemberId,
            FirstName,
            LastName,
            CardNumber,
            Email,
            ClubID,
            BalanceList?.map { it.toDomain() },
            UserName,
            Password,
            Address1,
            DateOfBirth?.validDateOfBirth(),
            Gender,
            PreferredComplex,
            PreferredComplexList,
            ClubName,
            ExpiryPointsList?.map { it.toDomain() },
            MemberLevelName,
            GiftCard,
            GiftCardBalance,
            HomePhone,
            MobilePhone,
            NationalID,
            ExternalID,
            PushNotificationSubscription?.toDomain(),
            IsAnonymous,
            SendNewsletter,
            memberImage,
            subscriptions?.toDomain(),
            friends
        )
    }
}
