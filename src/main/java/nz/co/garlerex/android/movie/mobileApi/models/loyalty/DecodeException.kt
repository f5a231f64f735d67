package nz.co.garlerex.android.movie.mobileApi.models.loyalty

/**
 * Raised when unable to decode the access token, or refresh token.
 */
class DecodeException(message: String): Throwable(message)
