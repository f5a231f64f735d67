/*
 * Wraps any Throwable as its cause within the sealed hierarchy.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

internal class QantasPointsUnknownAuthException(cause: Throwable) : QantasPointsException(cause)
