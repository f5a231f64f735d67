/*
 * Wraps a Throwable as its cause, kept distinct from the auth variant for when branches.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

internal class QantasPointsUnknownException(cause: Throwable) : QantasPointsException(cause)
