/*
 * Presents a web-redirect card payment option and runs its flow. configure copies a payment
 * method's display name, provider and id onto the option. proceedWithWeb then asks the payment
 * service to start an external payment and opens the returned redirect URL through the navigation
 * controller. When the result has no error, it asks the service to finish the payment, yielding
 * the Booking. configure must run before proceedWithWeb, because the provider is a lateinit field.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentException
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.asRx

class WebRedirectPaymentOptionViewModelImpl @Inject constructor(
    private val navigationController: NavigationController,
    private val paymentService: IPaymentService,
    val stringResources: StringResources
) : PaymentOptionViewModel(
    title = stringResources.getString(R.string.credit_card_payment_heading)!!,
    identifier = "webRedirect",
    type = PaymentOptionType.WEB
), WebRedirectPaymentOptionViewModel {
    override val supportsPartialPayment = true
    override val isWebPayment = true
    private lateinit var webPaymentProvider: String

    override fun configure(paymentMethod: PaymentMethodModel) {
        // A null display name keeps the heading title set in the constructor.
        paymentMethod.displayName?.let { title = it }
        webPaymentProvider = paymentMethod.cardType
        // Adds the method id so each configured method gets its own identifier; id 7 gives
        // "webRedirect 7".
        identifier = "webRedirect ${paymentMethod.id}"
    }

    /**
     * The option counts as available for any amount, and the amount is not read.
     */
    override fun getUpdatedAvailability(amount: Long): Boolean {
        return true
    }

    override fun proceedWithWeb(approvedPartialPaymentMethods: Collection<PartialPayment>, voucherId: Long): Single<Booking> {
        // The return URL joins the configured web payment scheme string with the fixed suffix
        // ://webpayment/callback.
        val request = StartExternalPaymentRequest.ExternalPaymentInfo(
            webPaymentProvider,
            "${stringResources.getString(R.string.web_payment_scheme)}://webpayment/callback",
            false,
            null
        )
        return asRx { paymentService.startExternalPayment(request) }.flatMap { response ->
            navigationController.showWebPayment(response.redirectUrl, true)
        }.flatMap {
            // A web result carrying an error fails the Single with WebPaymentException, and the
            // finish call is skipped.
            if (it.error != null) {
                throw WebPaymentException(it)
            }
            asRx { paymentService.finishExternalPayment() }
        }
    }

}
