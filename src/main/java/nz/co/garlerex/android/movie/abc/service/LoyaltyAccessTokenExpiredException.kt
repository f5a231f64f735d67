package nz.co.garlerex.android.movie.abc.service

/**
 * The loyalty server no longer accepts the member's access token; the member has to sign in again
 * or the token be refreshed.
 */
class LoyaltyAccessTokenExpiredException : Exception("The loyalty access token has expired")
