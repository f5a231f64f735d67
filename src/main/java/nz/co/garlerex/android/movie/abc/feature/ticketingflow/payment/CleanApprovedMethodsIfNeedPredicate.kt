/*
 * Returns true only when a given partial payment has exactly the same runtime class as the one
 * supplied at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment

import unnamed.OneArgFunction

class CleanApprovedMethodsIfNeedPredicate(private val newMethod: PartialPayment): OneArgFunction<PartialPayment, Boolean> {
    override fun invoke(it: PartialPayment) = this.newMethod::class.java == it::class.java
}
