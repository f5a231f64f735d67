/*
 * Accepts a Long value and discards it, so invoking it has no effect.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import unnamed.OneArgFunction

object PostChargeErrorAlertTimerHandler: OneArgFunction<Long, Unit> {
    override fun invoke(it: Long) = Unit
}
