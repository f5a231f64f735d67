/*
 * Flattens any AuthenticateRequest subtype into one shape: a type plus an optional identifier and
 * an optional secret. The companion factory maps each request variant onto these two slots, so
 * callers can send one request shape whatever the login method.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

data class AuthenticateLoyaltyRequest(
    val authenticationType: AuthenticateType,
    val identifier: String?,
    val secret: String?
) {
    companion object {
        fun from(request: AuthenticateRequest): AuthenticateLoyaltyRequest {
            // The when has no else branch, so adding a subclass to the sealed AuthenticateRequest
            // stops this compiling until it is mapped here. Password sends userId and password,
            // external sends issuerName and oauthToken, token sends neither, and anonymous sends
            // only userId.
            return when (request) {
                is AuthenticateRequestPassword -> AuthenticateLoyaltyRequest(
                    request.type,
                    request.userId,
                    request.password
                )

                is AuthenticateRequestExternal -> AuthenticateLoyaltyRequest(
                    request.type,
                    request.issuerName,
                    request.oauthToken
                )

                is AuthenticateRequestToken -> AuthenticateLoyaltyRequest(request.type, null, null)

                is AuthenticateRequestAnonymous -> AuthenticateLoyaltyRequest(
                    request.type,
                    request.userId,
                    null
                )
            }
        }
    }
}
