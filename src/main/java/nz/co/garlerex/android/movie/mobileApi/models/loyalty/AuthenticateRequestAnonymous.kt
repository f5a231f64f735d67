/*
 * Anonymous authentication request with an optional user id, fixed to type ANONYMOUS.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

data class AuthenticateRequestAnonymous(
    val userId: String?
) : AuthenticateRequest(AuthenticateType.ANONYMOUS)
