package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Defines the response to an authentication request
 * @param accessToken The unique member auth token
 * @param tokenType the type of token being used
 * @param expiresIn number of seconds until the token expires
 */
data class AuthenticationResponse(
    @SerializedName(ACCESS_TOKEN_FIELD) val accessToken: String?,
    @SerializedName(TOKEN_TYPE_FIELD) val tokenType: String?,
    @SerializedName(EXPIRES_IN_FIELD) val expiresIn: Int?,
    @SerializedName(REFRESH_TOKEN_FIELD) val refreshToken: String?
) {

    /**
     * Calculates the date that the auth token should expire
     * @param requestTime The date
     */
    fun calculateExpiryDate(requestTime: DateTime): DateTime {
        // A missing expiresIn throws LoyaltyTokenException with reason UNKNOWN, so the caller
        // never gets an expiry without a lifetime from the server.
        return expiresIn
            ?.let {
                // Seconds become milliseconds in Long, so a large expiresIn cannot overflow Int;
                // for example, 3600 gives requestTime plus 3,600,000.
                requestTime.plus(it.toLong() * ONE_SECOND_IN_MILLIS)
            }
            ?: throw LoyaltyTokenException(LoyaltyTokenExceptionReason.UNKNOWN)
    }

    private companion object {

        /**
         * These snake_case names must match the token response keys exactly, or Gson leaves the
         * fields null.
         */
        const val ACCESS_TOKEN_FIELD = "access_token"
        const val TOKEN_TYPE_FIELD = "token_type"
        const val EXPIRES_IN_FIELD = "expires_in"
        const val REFRESH_TOKEN_FIELD = "refresh_token"

        private const val ONE_SECOND_IN_MILLIS = 1000
    }
}
