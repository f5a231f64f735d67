package nz.co.garlerex.android.movie.abc.feature.paywithpoints

/**
 * No more units of this item can be paid with points.
 */
class PayWithPointsMaxQtyReachedError : PayWithPointsException()
