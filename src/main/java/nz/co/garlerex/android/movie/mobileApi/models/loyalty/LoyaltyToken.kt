/*
 * Holds an access token with its type, expiry and refresh token; every field is nullable.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import org.joda.time.DateTime

data class LoyaltyToken(
    val accessToken: String?,
    val tokenType: String?,
    val expiryDate: DateTime?,
    val refreshToken: String?
)
