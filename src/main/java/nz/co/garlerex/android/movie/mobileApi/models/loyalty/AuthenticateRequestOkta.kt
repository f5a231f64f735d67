package nz.co.garlerex.android.movie.mobileApi.models.loyalty

/**
 * Defines the parameters to authenticate using a member's Okta token
 *
 * @param issuerName the name of the token's Okta issuer
 * @param token the token from Okta for the member
 */
data class AuthenticateRequestOkta(
    val issuerName: String?,
    val token: String?
)
