package nz.co.garlerex.android.movie.mobileApi.models

/**
 * The server could not be reached: no connection, a network failure or a timeout.
 */
class GeneralConnectionError : Exception()
