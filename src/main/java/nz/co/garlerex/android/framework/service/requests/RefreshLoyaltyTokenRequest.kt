/*
 * Immutable single-field value wrapping one refresh token string, compared by that value.
 */
package nz.co.garlerex.android.framework.service.requests

data class RefreshLoyaltyTokenRequest(
    val refreshToken: String
)
