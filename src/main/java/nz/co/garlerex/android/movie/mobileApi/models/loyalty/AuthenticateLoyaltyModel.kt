/*
 * Holds the result of loyalty authentication: the token, the member and the user session id, each
 * of which may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

data class AuthenticateLoyaltyModel(
    val loyaltyToken: LoyaltyToken?,
    val loyaltyMember: LoyaltyMemberV2Entity?,
    val userSessionId: String?
)
