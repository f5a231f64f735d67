package nz.co.garlerex.android.movie.abc.feature.paywithpoints

/**
 * The item is already paid with points and cannot be changed here.
 */
class PayWithPointsItemLockedError : PayWithPointsException()
