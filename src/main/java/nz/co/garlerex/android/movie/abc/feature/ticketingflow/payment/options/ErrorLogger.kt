/*
 * Logs payment-chain errors at debug level through Timber.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
