/*
 * Converts a loyalty authentication response into AuthenticateLoyaltyModel.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import org.joda.time.DateTime

class AuthenticateLoyaltyResponse(
    val tokenInfo: AuthenticationResponse?,
    val loyaltyMember: LoyaltyMemberV2Entity?,
    val userSessionId: String?
) {
    /**
     * A LoyaltyToken is built even when tokenInfo is null, and then all four of its fields are
     * null. The expiry date comes from calculateExpiryDate using the requestTime the caller passes
     * in.
     */
    fun toDomain(requestTime: DateTime) = AuthenticateLoyaltyModel(
        LoyaltyToken(
            tokenInfo?.accessToken,
            tokenInfo?.tokenType,
            tokenInfo?.calculateExpiryDate(requestTime),
            tokenInfo?.refreshToken
        ),
        loyaltyMember, userSessionId
    )
}
