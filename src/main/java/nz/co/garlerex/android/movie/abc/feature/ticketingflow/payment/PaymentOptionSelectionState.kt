/*
 * Records the previous and current payment option choices, either of which may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel

data class PaymentOptionSelectionState(
    val previousSelection: IPaymentOptionViewModel?,
    val currentSelection: IPaymentOptionViewModel?
)
