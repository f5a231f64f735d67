package nz.co.garlerex.android.movie.abc.feature.payments.qantas

/**
 * The member's points balance is too low to pay with points.
 */
internal class QantasPointsInsufficientBalanceException : QantasPointsException()
