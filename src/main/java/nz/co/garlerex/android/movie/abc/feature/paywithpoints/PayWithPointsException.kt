/*
 * Base type for pay-with-points failures, optionally wrapping a cause.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

sealed class PayWithPointsException : Exception {
    constructor() : super()
    constructor(e: Throwable) : super(e)
}
