/*
 * Offers payment with Qantas points. The option is enabled at construction only if the current
 * order total meets the points minimum. proceed runs the whole points flow as one Single: it
 * authorises the member, fetches points payment parameters for the amount and cinema, and shows
 * the points slider. It then turns the chosen cents into a QantasPointsPartialPayment carrying the
 * access token and a card number built from the membership id. The work is subscribed on the io
 * scheduler and results arrive on the main thread.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.QantasPointsPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsCancelledException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsUnknownException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsAuthService
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsService

import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleSource

class QantasPointsPaymentOptionViewModelImpl @Inject constructor(
    private val qantasPointsAuthService: QantasPointsAuthService,
    private val qantasPointsService: QantasPointsService,
    private val orderState: OrderState,
    private val navigationController: NavigationController,
    stringResources: StringResources
) : PaymentOptionViewModel(
    stringResources.getString(R.string.qantas_points_payment_heading)!!,
    "qantasPoints",
    PaymentOptionType.QANTAS_POINTS), QantasPointsPaymentOptionViewModel {

    init {
        // The order total is read once here, so the enabled flag reflects the total at the time
        // this object is created.
        optionIsEnabled.set(getUpdatedAvailability(orderState.orderTotalInCentsIncludingAllFees))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
        Timber.d("Qantas --> Destroy")
    }

    override fun getUpdatedAvailability(currentOrderAmount: Long): Boolean {
        return qantasPointsService.orderValueMeetsQantasMinimum(currentOrderAmount)
    }

    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>,
                         amountToPayInCents: Long): Single<PartialPayment> {
        // Each step runs only after the previous one succeeds. An error at any step, including a
        // failed authorisation, ends the Single with that error.
        return qantasPointsAuthService.beginQantasAuthorisationFlow()
            .flatMap({ authResult ->

                qantasPointsService.getQantasPaymentParameters(
                    authResult.membershipId,
                    amountToPayInCents,
                    orderState.cinemaId)
                    .flatMapMaybe { qantasPointsParams ->
                        navigationController.showQantasSlider(qantasPointsParams)
                    }
                    // Closing the slider without a selection counts as a cancellation
                    .switchIfEmpty(SingleSource<Int> { it.onError(QantasPointsCancelledException()) })
                    .map<PartialPayment> { selectedCents ->
                        QantasPointsPartialPayment(authResult.accessToken,
                            getQantasCardNumber(authResult.membershipId), selectedCents)
                            .apply { setTitle(this@QantasPointsPaymentOptionViewModelImpl.title)
                        }
                    }
                    .onErrorResumeNext { throwable ->
                        Single.error(throwable as? QantasPointsException
                            ?: QantasPointsUnknownException(throwable))
                    }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        // Luhn check digit of the given digits
        fun calculateCheckDigit(code: String): Int {
            // The digits are reversed so the rightmost digit comes first. Digits at even positions
            // are doubled, and 9 is subtracted from any result over 9. Example: "7992739871"
            // reversed is "1789372997", and its weighted digits sum to 67.
            var sum = 0
            val testSum = 9
            val reversedCode = StringBuilder(code).reverse()
            var i = 0
            sum = reversedCode.mapIndexed { index, item ->
                var numeric = Character.getNumericValue(item)
                // The counter i advances exactly as the index does, so this doubles digits at
                // index 0, 2, 4 and so on.
                if (i++ % 2 == 0) {
                    numeric *= 2
                    if (numeric > 9) {
                        numeric -= 9
                    }
                }
                numeric
            }.sum()
            // Multiplying by 9 and taking the last digit gives the value that makes the total a
            // multiple of 10. For a sum of 67, this is 603 % 10 = 3.
            sum = testSum * sum % 10;

            return sum
        }

        fun getQantasCardNumber(membershipId: String): String {
            val lastSeven: String = membershipId.takeLast(7)

            return when {
                // Only the last seven characters of the membership id are used. The 8-character
                // prefix plus seven digits gives a 15-digit stub, and the check digit makes 16.
                lastSeven.length == 7 -> {
                    val cardStub = "20818118" + lastSeven
                    cardStub + calculateCheckDigit(cardStub)
                }
                lastSeven.length == 10 -> "208181" + lastSeven
                else -> {
                    // An id shorter than seven characters cannot form a card number, so it is
                    // logged and returned as it is.
                    Timber.e("Cannot convert membershipId with length ${lastSeven.length} to a card number")
                    membershipId
                }
            }
        }
    }
}
