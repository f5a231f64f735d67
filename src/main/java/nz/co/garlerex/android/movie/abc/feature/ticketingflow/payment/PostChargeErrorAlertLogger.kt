/*
 * Logs each received throwable at debug level through Timber.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import timber.log.Timber
import unnamed.OneArgFunction

object PostChargeErrorAlertLogger: OneArgFunction<Throwable, Unit> {
    override fun invoke(it: Throwable) = Timber.d(it)
}
