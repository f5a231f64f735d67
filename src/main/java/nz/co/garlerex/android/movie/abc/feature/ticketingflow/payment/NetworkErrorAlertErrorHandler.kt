/*
 * Accepts an error and discards it, so invoking it has no effect.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import unnamed.OneArgFunction

object NetworkErrorAlertErrorHandler: OneArgFunction<Throwable, Unit> {
    override fun invoke(error: Throwable) = Unit
}
