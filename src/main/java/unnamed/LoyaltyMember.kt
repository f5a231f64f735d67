package unnamed

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.framework.service.responses.loyalty.ExpiryPointsV1Response
import nz.co.garlerex.android.framework.service.responses.loyalty.LoyaltyMemberV1Entity
import nz.co.garlerex.android.framework.service.responses.loyalty.MemberBalanceV1Response
import nz.co.garlerex.android.framework.service.responses.loyalty.NameTranslationV1Response
import nz.co.garlerex.android.framework.service.responses.loyalty.PushNotificationSubscriptionV1Response
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberFriend
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberSubscriptions
import org.joda.time.DateTime

/**
 * Gson model of a loyalty member. Every parameter has a default, so a key absent from the JSON
 * leaves that default. Most optional strings start as null, but clubId starts as an empty string.
 */
data class LoyaltyMember(

    @SerializedName("MemberId")
    @JvmField val memberId: String? = null,

    @SerializedName("FirstName")
    var firstName: String? = null,

    @SerializedName("LastName")
    var lastName: String? = null,

    @SerializedName("CardNumber")
    val cardNumber: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("ClubID")
    var clubId: String? = "",

    @SerializedName("BalanceList")
    @JvmField val balances: List<MemberBalance>? = null,

    @SerializedName("UserName")
    var userName: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Address1")
    var address: String? = null,

    @SerializedName("DateOfBirth")
    var dateOfBirth: DateTime? = null,

    @SerializedName("Gender")
    var gender: String? = null,

    @SerializedName("PreferredComplex")
    var preferredSite: Int? = null,

    @SerializedName("PreferredComplexList")
    var preferredSites: List<Int>? = null,

    @SerializedName("ClubName")
    val clubName: String? = null,

    @SerializedName("ExpiryPointsList")
    val expiringPoints: List<ExpiryPoints>? = null,

    @SerializedName("MemberLevelName")
    val memberLevelName: String? = null,

    @SerializedName("GiftCard")
    val hasGiftCard: Boolean = false,

    @SerializedName("GiftCardBalance")
    val giftCardBalance: Double = 0.0,

    @SerializedName("HomePhone")
    var homePhone: String? = null,

    @SerializedName("MobilePhone")
    var mobilePhone: String? = null,

    @SerializedName("nationalID")
    var nationalId: String? = null,

    @SerializedName("externalID")
    var externalId: String? = null,

    @SerializedName("PushNotificationSubscription")
    var pushSubscription: PushNotificationSubscription? = null,

    @SerializedName("IsAnonymous")
    var isAnonymous: Boolean = false,

    @SerializedName("SendNewsletter")
    var marketingConsent: Boolean? = null,

    @SerializedName("PhotoUri")
    val profileImageUrl: String? = null,

    @SerializedName("Subscriptions")
    val subscriptions: LoyaltyMemberSubscriptions? = null,

    @SerializedName("Friends")
    val friends: List<LoyaltyMemberFriend>? = null,

    /** Whether the member's loyalty card is shown, so that it may pay for an order. */
    @SerializedName("IsLoyaltyCardOnDisplay")
    val isLoyaltyCardOnDisplay: Boolean = false

) {
    /** The points of all the member's balances together; null when the member has no balances. */
    val totalPoints: Double?
        get() = balances?.sumOf { it.pointsRemaining }

    // Returns null when id is null, when balances is null, or when no balance has that
    // balanceTypeId. If two balances share an id, the first in list order is returned.
    fun findBalanceById(id: String?): MemberBalance? {
        if (id == null) {
            return null
        }
        return balances?.firstOrNull { id == it.balanceTypeId }
    }

    // Builds the V1 entity field by field. Nested balances, name translations, expiry points and
    // the push subscription are rebuilt as V1 response types. A null list or subscription stays
    // null rather than becoming empty. profileImageUrl is written out as memberImage, matching its
    // "PhotoUri" key.
    fun toRequest(): LoyaltyMemberV1Entity {
        return LoyaltyMemberV1Entity(
            MemberId = memberId,
            FirstName = firstName,
            LastName = lastName,
            CardNumber = cardNumber,
            Email = email,
            ClubID = clubId,
            BalanceList = balances?.map {
                // map keeps the balances in their original order. Name translations are copied as
                // language and name pairs, and a null translation list stays null.
                MemberBalanceV1Response(
                    BalanceTypeID = it.balanceTypeId,
                    Name = it.name,
                    Message = it.message,
                    PointsRemaining = it.pointsRemaining,
                    LifetimePointsBalanceDisplay = it.lifetimePointsBalanceDisplay,
                    IsDefault = it.isDefault,
                    NameAlt = it.nameAlt,
                    NameTranslations = it.nameTranslations?.map { nameTranslation ->
                        NameTranslationV1Response(nameTranslation.languageTag, nameTranslation.text)
                    },
                    RedemptionRate = it.redemptionRate
                )
            },
            UserName = userName,
            Password = password,
            Address1 = address,
            DateOfBirth = dateOfBirth,
            Gender = gender,
            PreferredComplex = preferredSite,
            PreferredComplexList = preferredSites,
            ClubName = clubName,
            ExpiryPointsList = expiringPoints?.map {
                ExpiryPointsV1Response(
                    ExpireOn = it.expiryDate,
                    PointsExpiring = it.points,
                    BalanceTypeId = it.balanceTypeId
                )
            },
            MemberLevelName = memberLevelName,
            GiftCard = hasGiftCard,
            GiftCardBalance = giftCardBalance,
            HomePhone = homePhone,
            MobilePhone = mobilePhone,
            NationalID = nationalId,
            ExternalID = externalId,
            PushNotificationSubscription = pushSubscription?.let {
                // Only the push token is carried into the V1 subscription.
                PushNotificationSubscriptionV1Response(
                    PushToken = it.registrationId,
                    Platform = null
                )
            },
            IsAnonymous = isAnonymous,
            SendNewsletter = marketingConsent,
            memberImage = profileImageUrl
        )
    }
}
