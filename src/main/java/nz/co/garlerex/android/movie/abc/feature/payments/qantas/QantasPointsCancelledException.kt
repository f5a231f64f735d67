package nz.co.garlerex.android.movie.abc.feature.payments.qantas

/**
 * The member left the points sign-in or the points slider without choosing an amount.
 */
internal class QantasPointsCancelledException : QantasPointsException()
