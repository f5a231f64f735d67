package nz.co.garlerex.android.movie.mobileApi.models.loyalty

/**
 * Authenticates with the loyalty token the member already holds; it needs no identifier or
 * secret.
 */
object AuthenticateRequestToken : AuthenticateRequest(AuthenticateType.LOYALTY)
