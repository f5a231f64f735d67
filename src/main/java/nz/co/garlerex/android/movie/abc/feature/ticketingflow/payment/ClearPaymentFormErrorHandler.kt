/*
 * Accepts any throwable and discards it, so invoking it does nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import unnamed.OneArgFunction

object ClearPaymentFormErrorHandler: OneArgFunction<Throwable, Unit> {
    override fun invoke(it: Throwable) = Unit
}
