/*
 * Converts the V2 loyalty member entity and its nested balance, translation, expiry-point and
 * push-subscription responses into domain models. The member mapper at the top hands each nested
 * list or object to the smaller mappers below. A null entity gives a null member, and each null
 * nested value stays null rather than becoming an empty list.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.ExpiryPointsV2Response
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberFriendV2Response
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberV2Entity
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.MemberBalanceV2Response
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.NameTranslationV2Response
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.PushNotificationSubscriptionV2Response
import unnamed.ExpiryPoints
import unnamed.LoyaltyMember
import unnamed.MemberBalance
import unnamed.MobileWalletProvider
import unnamed.NameTranslation
import unnamed.PushNotificationSubscription

/**
 * Declared on a nullable receiver, so callers such as LoyaltyModelV2Response can call it without a
 * safe-call; run lets the entity's properties be used unqualified.
 */
internal fun LoyaltyMemberV2Entity?.toDomain(): LoyaltyMember? = this?.run {
    // Arguments are positional, so their order must match LoyaltyMember's constructor. The date of
    // birth goes through validDateOfBirth before it is stored.
    LoyaltyMember(memberId,
            firstName,
            lastName,
            cardNumber,
            email,
            clubID,
            balanceList?.map(MemberBalanceV2Response::toDomain),
            userName,
            password,
            address1,
            dateOfBirth?.validDateOfBirth(),
            gender,
            preferredComplex,
            preferredComplexList,
            clubName,
            expiryPointsList?.map { it.toDomain() },
            memberLevelName,
            giftCard,
            giftCardBalance,
            homePhone,
            mobilePhone,
            nationalId,
            externalId,
            pushNotificationSubscription?.toDomain(),
            isAnonymous,
            sendNewsletter,
            memberImage,
            subscriptions?.toDomain(),
            friends?.map(LoyaltyMemberFriendV2Response::toDomain))
}

/**
 * Renames balanceTypeID to balanceTypeId and maps each translation through the mapper below; a
 * null translation list stays null.
 */
internal fun MemberBalanceV2Response.toDomain(): MemberBalance = MemberBalance(
        balanceTypeId = balanceTypeID,
        name = name,
        message = message,
        pointsRemaining = pointsRemaining,
        lifetimePointsBalanceDisplay = lifetimePointsBalanceDisplay,
        isDefault = isDefault,
        nameAlt = nameAlt,
        nameTranslations = nameTranslations?.map(NameTranslationV2Response::toDomain),
        redemptionRate = redemptionRate
)

internal fun NameTranslationV2Response.toDomain(): NameTranslation = NameTranslation(languageTag, text)

internal fun ExpiryPointsV2Response.toDomain(): ExpiryPoints = ExpiryPoints(
        pointsExpiring = pointsExpiring,
        expireOn = expireOn,
        balanceTypeId = balanceTypeId)

internal fun PushNotificationSubscriptionV2Response.toDomain(): PushNotificationSubscription? {
    // The platform is mapped but not passed on; only the push token is kept.
    when (platform) {
        "Google" -> MobileWalletProvider.None
        "Apple" -> MobileWalletProvider.None
        else -> MobileWalletProvider.None
    }
    // The result depends only on pushToken, so this returns a subscription object whenever it is
    // called, even though the return type allows null.
    return PushNotificationSubscription(pushToken)
}
