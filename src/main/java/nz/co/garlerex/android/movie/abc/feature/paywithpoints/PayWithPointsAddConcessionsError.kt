package nz.co.garlerex.android.movie.abc.feature.paywithpoints

/**
 * The server did not accept the concessions chosen for points.
 */
class PayWithPointsAddConcessionsError : PayWithPointsException()
