/*
 * Turns one partial payment into display text and removes it from the order on request. configure
 * must run first: it stores the payment and fills title and amount, which are lateinit and throw
 * if read before that. remove picks a path by payment type. Gift cards and loyalty points go
 * through a service call before removeEvent fires, and any other type fires it at once.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total

import com.google.inject.Inject
import nz.co.garlerex.android.framework.service.responses.ApplyGiftCardResponse
import nz.co.garlerex.android.framework.service.responses.ApplyLoyaltyPointsResponse
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.giftcard.GiftCardService
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import io.reactivex.subjects.PublishSubject

class TotalPartialPaymentViewModelImpl @Inject constructor(
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val orderState: OrderState,
    private val paymentService: IPaymentService,
    private val giftCardService: GiftCardService,
    private val dealRepository: DealRepository
) : TotalPartialPaymentViewModel {

    override lateinit var partialPayment: PartialPayment
    override lateinit var title: String
    override lateinit var amount: String
    /**
     * Emits this instance, letting a subscriber tell which row's payment was removed; an error
     * passed to it ends the subject's stream, so later emissions are not delivered.
     */
    override val removeEvent: PublishSubject<TotalPartialPaymentViewModelImpl> = PublishSubject.create<TotalPartialPaymentViewModelImpl>()

    private fun buildTitle(): String {
        val title = partialPayment.title
        // A null title becomes the literal text Unknown.
        return title ?: "Unknown"
    }

    override fun configure(partialPayment: PartialPayment) {
        this.partialPayment = partialPayment

        title = buildTitle()
        // Gift cards show giftCardInCents and every other type shows amountInCents; for example, a
        // value of 1250 is passed as 1250L with the order's cinema id for formatting.
        val amountToDisplay =
                if (partialPayment.type == PaymentOptionType.GIFT_CARD)
                    partialPayment.giftCardInCents
                else
                    partialPayment.amountInCents
        amount = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, amountToDisplay.toLong())
    }

    override fun remove() {
        when (partialPayment.type) {
            PaymentOptionType.GIFT_CARD -> {
                // removeEvent fires only after the service reports success, and a failure is
                // forwarded as onError; the loyalty points branch below follows the same pattern.
                giftCardService
                        .removeGiftCard(dealRepository.userSessionId ?: "", 0)
                        .subscribe(io.reactivex.internal.observers.ConsumerSingleObserver<ApplyGiftCardResponse>({
                                           removeEvent.onNext(this)
                                       }, { removeEvent.onError(it) }))
            }
            PaymentOptionType.LOYALTY_POINTS -> {
                paymentService
                        .removeLoyaltyPoints(dealRepository.userSessionId ?: "")
                        .subscribe(io.reactivex.internal.observers.ConsumerSingleObserver<ApplyLoyaltyPointsResponse>({
                                           removeEvent.onNext(this)
                                       }, { removeEvent.onError(it) }))
            }
            else -> {
                removeEvent.onNext(this)
            }
        }
    }
}
