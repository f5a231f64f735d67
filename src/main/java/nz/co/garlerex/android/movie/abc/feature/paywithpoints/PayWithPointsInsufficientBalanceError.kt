package nz.co.garlerex.android.movie.abc.feature.paywithpoints

/**
 * The member's points balance does not cover the item.
 */
class PayWithPointsInsufficientBalanceError : PayWithPointsException()
