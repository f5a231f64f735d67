/*
 * Sealed root of the points failures, so a when over it can cover every subclass.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

internal sealed class QantasPointsException : Exception {
    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
