/*
 * External authentication request with an issuer name and an OAuth token, fixed to type EXTERNAL.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

data class AuthenticateRequestExternal(
    val issuerName: String?,
    val oauthToken: String?
) : AuthenticateRequest(AuthenticateType.EXTERNAL)
