/*
 * Contract for one partial-payment row in the total: configure sets the payment, then title and
 * amount are read, and removal is reported through removeEvent.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total

import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import io.reactivex.Observable

interface TotalPartialPaymentViewModel {
    fun configure(partialPayment: PartialPayment)

    val partialPayment: PartialPayment

    val title: String

    val amount: String

    val removeEvent: Observable<TotalPartialPaymentViewModelImpl>

    fun remove()
}
