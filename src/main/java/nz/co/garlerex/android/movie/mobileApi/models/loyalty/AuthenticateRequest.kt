/*
 * Sealed base class holding the AuthenticateType that each subclass passes in.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

sealed class AuthenticateRequest(
    val type: AuthenticateType
)
