/*
 * Offers Masterpass as a payment option that settles the whole order through a web page rather
 * than as a partial payment. proceedWithWeb chains three steps in a fixed order. First the payment
 * service starts an external payment, then the navigation controller opens the returned redirect
 * address, and finally the Masterpass service finishes the payment with the address the page
 * returned. The result is the Booking emitted by that last step.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.google.inject.Inject

import io.reactivex.Single

import nz.co.garlerex.android.framework.service.KeyValuePair
import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.IMasterPassService
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.IMasterPassStorage
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentActivity
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentException
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.asRx

import unnamed.hasValue

class MasterpassPaymentOptionViewModel @Inject constructor(
        private val stringResources: StringResources,
        private val loyaltyService: LoyaltyService,
        val masterPassService: IMasterPassService,
        private val masterPassStorage: IMasterPassStorage,
        private val paymentService: IPaymentService,
        private val navigationController: NavigationController
) : PaymentOptionViewModel(stringResources.getString(R.string.masterpass_heading),
        "masterpass",
        PaymentOptionType.MASTERPASS), IMasterpassPaymentOptionViewModel {

    /**
     * The option is offered for every amount.
     */
    override fun getUpdatedAvailability(amountPayable: Long): Boolean {
        return true
    }

    /**
     * Declares that this option cannot be combined with other partial payments, which
     * proceedWithWeb enforces.
     */
    override val supportsPartialPayment: Boolean = false

    override val isWebPayment: Boolean = true

    override fun proceedWithWeb(approvedPartialPaymentMethods: Collection<PartialPayment>, amountPayable: Long): Single<Booking> {
        // The check throws at call time, before any Single exists, so callers get an exception
        // rather than an onError.
        if (approvedPartialPaymentMethods.isNotEmpty()) {
            throw IllegalStateException("Masterpass payment does not support partial payment")
        }

        // Pairing is flagged "true" only when a member is logged in and the stored lat has a
        // value; the flag is sent as text.
        val additionParameters = listOf(KeyValuePair("PAIRING_ALLOWED",
                (if (loyaltyService.isMemberLoggedIn && masterPassStorage.lat.hasValue()) "true" else "false")))
        val returnUrl = "vistacinema://webpayment/callback"
        val request = StartExternalPaymentRequest.ExternalPaymentInfo("MasterPass", returnUrl, false, additionParameters)

        // Each flatMap starts only after the previous step emits, and a failure at any step ends
        // the chain with that error.
        return asRx { paymentService.startExternalPayment(request) }
                .flatMap { response -> navigationController.showWebPayment(response.redirectUrl, false) }
                .flatMap { result: WebPaymentActivity.Result ->
                    if (result.error != null || result.returnUrl == null) {
                        // Throwing inside flatMap makes RxJava deliver the exception as an error,
                        // so a page error or a missing return address never reaches the finish
                        // step.
                        throw WebPaymentException(result)
                    }
                    asRx { masterPassService.finishRedirectPayment(result.returnUrl) }
                }
    }
}
