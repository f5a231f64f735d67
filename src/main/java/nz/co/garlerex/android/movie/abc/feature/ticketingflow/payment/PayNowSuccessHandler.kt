/*
 * Handles a completed payment for the resulting booking. If the selected option is a credit card
 * option, it is told the payment succeeded. The shared view model then stops processing and opens
 * the booking summary.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.models.Booking

import unnamed.OneArgFunction

class PayNowSuccessHandler(
    private val currentSelectedOption: IPaymentOptionViewModel,
    private val viewModel: PaymentOptionsListViewModelImpl) : OneArgFunction<Booking, Unit> {

    /**
     * The as? cast gives null for options that are not credit card ones, so those skip the success
     * notice.
     */
    override fun invoke(booking: Booking) {
        (currentSelectedOption as? ICreditCardPaymentOptionViewModel)?.postPaymentSucceed()

        viewModel.paymentFormIsProcessing.set(false)
        viewModel.proceedToBookingSummary(booking)
    }
}
