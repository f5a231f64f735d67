package nz.co.garlerex.android.movie.abc.feature.paywithpoints

/**
 * The checkout could not reach the server.
 */
class PayWithPointsNetworkError : PayWithPointsException()
