/*
 * Holds the result of an external login: an access token, a token payload and a loyalty member,
 * any of which may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenPayload
import unnamed.LoyaltyMember

data class ExternalLoginResult(
        val accessToken: String?,
        val tokenPayload: LoyaltyTokenPayload?,
        val member : LoyaltyMember?
)
