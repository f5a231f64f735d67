/*
 * Declares the bindable contract for a refund screen: a numeric form state, text fields for the
 * title, description, totals and items, an expand/collapse count, and a list of refund methods.
 * `configure` takes an order id, and `refund` starts the refund.
 */
package nz.co.garlerex.android.movie.abc.feature.refund

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableList

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableField

interface RefundViewModel : Observable {

    companion object {
        const val STATE_IDLE = 1

        const val STATE_READY = 2

        const val STATE_PREPARING = 3

        const val STATE_PROCESSING = 4

        const val STATE_COMPLETED = 5
    }

    @get:Bindable
    val formState: Int

    fun configure(orderVistaId: String)

    val title: ObservableField<String>
    val description: ObservableField<String>
    val totalDescription: ObservableField<String>
    val totalAmountToRefund: ObservableField<String>
    val totalPointsToRefund: ObservableField<String>
    val subTitle: ObservableField<String>
    val items: ObservableField<String>
    val collapsedCount: Int
    val expandableCount: ObservableField<Int>
    val refundMethods: ObservableList<IPaymentOptionViewModel>

    fun refund()
}
