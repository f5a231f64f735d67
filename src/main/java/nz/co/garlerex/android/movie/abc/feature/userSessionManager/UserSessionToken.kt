/*
 * Holds the session identifiers that the retry helpers pass to requests.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager

data class UserSessionToken(
    val userSessionId: String,
    val orderSessionId: String,
    val loyaltySessionToken: String?
)
