package nz.co.garlerex.android.movie.mobileApi.models.loyalty

/**
 * Defines the request parameters used to login for the Password authentication type
 * @param userId The member's login details
 * @param password The member's password
 */
data class AuthenticateRequestPassword(
    val userId: String?,
    val password: String?
) : AuthenticateRequest(AuthenticateType.PASSWORD)
