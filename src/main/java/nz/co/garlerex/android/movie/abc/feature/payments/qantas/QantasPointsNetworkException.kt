package nz.co.garlerex.android.movie.abc.feature.payments.qantas

/**
 * The points service could not be reached or gave an unreadable answer.
 */
internal class QantasPointsNetworkException : QantasPointsException()
