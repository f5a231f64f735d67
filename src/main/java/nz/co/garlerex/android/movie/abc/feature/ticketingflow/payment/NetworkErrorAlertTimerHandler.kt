/*
 * Accepts a Long value and ignores it, so invoking it does nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import unnamed.OneArgFunction

object NetworkErrorAlertTimerHandler: OneArgFunction<Long, Unit> {
    override fun invoke(it: Long) = Unit
}
