/*
 * Runs a payment through an external QR payment app. proceedWithWeb starts an external payment
 * with the payment service, takes the QR string and transaction number from the launch data,
 * builds a deep link and opens it. It then waits for the order state to report a status and
 * finishes the payment, retrying on failure. If the app is not installed, the store page opens and
 * the Single fails with OcbcAppNotFoundError.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import android.content.pm.PackageManager
import android.net.Uri

import com.google.inject.Inject

import java.util.concurrent.TimeUnit

import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.dataprovider.data.OcbcPaymentStatus
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentActivity
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentException
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.OcbcAppNotFoundError
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.asRx

import io.reactivex.Completable
import io.reactivex.Single

class OcbcPaymentOptionViewModelImpl @Inject constructor(
    private val paymentService: PaymentService,
    private val navigationController: NavigationController,
    private val orderState: OrderState,
    private val stringResources: StringResources
) : PaymentOptionViewModel(
    "OCBC Pay Anyone", "ocbc", PaymentOptionType.OCBC
), OcbcPaymentOptionViewModel {
    /**
     * Kept false so callers pass no partial payments; proceedWithWeb throws if any are supplied.
     */
    override val supportsPartialPayment: Boolean = false

    /**
     * Placeholders are filled in order: encoded QR string, transaction number, then application
     * package name. The return scheme comes from a string resource read once, at construction.
     */
    private val ocbcAppBaseUri = "ocbcpao://readQR?QRString=%s&transactionID=%s&appID=%s&intentAction=android.intent.action.SEND&urlscheme=" +
            stringResources.getString(R.string.web_payment_scheme) + "://qrpaystatus"

    private fun buildOcbcUri(qrString: String, paymentNo: String): String {
        // Only the QR string is URI-encoded; the transaction number and package name go in as they
        // are.
        val encodedQrString = Uri.encode(qrString)
        return String.format(ocbcAppBaseUri, encodedQrString, paymentNo, VistaApplication.current!!.packageName)
    }

    private fun checkForOcbcApp(): Boolean {
        try {
            // Yields false both when the lookup throws and when the application or package manager
            // is null, since the null-safe chain then compares null with null.
            return VistaApplication.current?.packageManager?.getPackageInfo("com.ocbc.pay", 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    // Retries finishing the external payment up to twice, waiting before each retry.
    private fun finishWithRetryAndDelay(): Single<Booking> {
        // With a 2-second delay, a finish that keeps failing runs three times and spends 4 seconds
        // on timers before the last error reaches the caller.
        val delay: Long = 2
        return finishExtenal().onErrorResumeNext {
            Completable.timer(delay, TimeUnit.SECONDS).andThen(finishExtenal())
        }.onErrorResumeNext {
            Completable.timer(delay, TimeUnit.SECONDS).andThen(finishExtenal())
        }
    }

    private fun finishExtenal(): Single<Booking> {
        // Each retry in finishWithRetryAndDelay subscribes to a new Single built by this method.
        return asRx { paymentService.finishExternalPayment() }
    }

    private fun openOcbc(ocbcUrl: String): Single<Booking> {
        navigationController.openPlayStore(ocbcUrl, VistaApplication.current!!)

        // Only the first IDLE status continues to the finish step; other statuses are skipped by
        // the filter.
        return orderState.ocbcPaymentCompleted
            .filter { it == OcbcPaymentStatus.IDLE }
            // Returning to the foreground before a payment status arrives fails the payment.
            .takeUntil(VistaApplication.current!!.foregroundObservable.map { throw WebPaymentException(WebPaymentActivity.createResult(4, null)) })
            .firstOrError()
            .flatMap { finishWithRetryAndDelay() }
    }

    private fun requestOcbc() {
        navigationController.openPlayStore("https://play.google.com/store/apps/details?id=com.ocbc.pay", VistaApplication.current!!)
    }

    /**
     * Reports the option as available for any basket total, including zero.
     */
    override fun getUpdatedAvailability(basketTotal: Long): Boolean {
        return true
    }

    override val isWebPayment: Boolean = true

    override fun proceedWithWeb(
        approvedPartialPaymentMethods: Collection<PartialPayment>,
        basketTotal: Long
    ): Single<Booking> {
        // Thrown directly, before any Single is built, so callers get it as an exception rather
        // than through the Single's error channel.
        if (approvedPartialPaymentMethods.isNotEmpty()) throw IllegalStateException("Ocbc payment does not support partial payment")

        val request = StartExternalPaymentRequest.ExternalPaymentInfo("OcbcNetsQRMobile", "vistacinema://webpayment/callback", true)
        return asRx { paymentService.startExternalPayment(request) }
            .map { response ->
                val qrString = response.ApplicationLaunchData.firstOrNull { it.key == "TxnIdentifier" }?.value ?: throw IllegalStateException("can not retrieve qr code")
                val transNo = response.ApplicationLaunchData.firstOrNull { it.key == "PaymentTransNo" }?.value ?: throw IllegalStateException("can not retrieve trans no")
                buildOcbcUri(qrString, transNo)
            }
            .flatMap {
                // Checked only after startExternalPayment has succeeded, so the store page can
                // open after the service has already started the payment.
                if (!checkForOcbcApp()) {
                    requestOcbc()
                    Single.error(OcbcAppNotFoundError())
                } else openOcbc(it)
            }
    }
}
