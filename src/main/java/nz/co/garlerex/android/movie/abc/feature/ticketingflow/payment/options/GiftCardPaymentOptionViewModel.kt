/*
 * Collects a gift card number and optional PIN from bound fields and turns them into a gift card
 * partial payment for the current order. Edits to either field re-run validatePaymentInfo, which
 * pushes the result to paymentInfoIsValid. proceed first rejects a card already among the approved
 * partial payments, then fetches the balance and applies the smaller of balance and amount owed
 * through giftCardService. It then builds the payment with createPartialPayment and clears the
 * inputs. scan fills the card number from the barcode scanner, which in turn triggers validation.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.giftcard.GiftCardService
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.payments.errors.AlreadyAddedGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.UnknownGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.models.GiftCardPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.utils.toRx
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.min

class GiftCardPaymentOptionViewModel @Inject constructor(private val paymentSettings: PaymentSettings,
                                                         stringResources: StringResources,
                                                         private val navigationController: NavigationController,
                                                         val giftCardService: GiftCardService,
                                                         val dealRepository: DealRepository)
    : PaymentOptionViewModel(stringResources.getString(R.string.payment_gift_card_heading), "giftCard", PaymentOptionType.GIFT_CARD),
        IGiftCardPaymentOptionViewModel
{
    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    companion object
    {
        // Completes the emitter when no approved payment is a GiftCardPartialPayment with exactly
        // this number, otherwise fails it with AlreadyAddedGiftCardException; the match is exact,
        // and proceed passes the trimmed number, the same form it stores in GiftCardNumber.
        private fun checkCardNotAlreadyAdded(approvedPartialPaymentMethods: Collection<PartialPayment>, giftCardNumber: String, e: CompletableEmitter)
        {
            val added = approvedPartialPaymentMethods.firstOrNull { it is GiftCardPartialPayment && it.GiftCardNumber == giftCardNumber }
            if (added == null) e.onComplete()
            else e.onError(AlreadyAddedGiftCardException(giftCardNumber))
        }
    }

    // Starts from the PIN-visibility setting; validatePaymentInfo and createPartialPayment read
    // this flag, while proceed reads the setting directly.
    override var pinRequired: Boolean = paymentSettings.isGiftCardPinVisible


    override val supportsMultipleUse: Boolean = paymentSettings.isMultipleGiftCardPaymentsAllowed

    override val cardNumber = ObservableField<String>("")

    override val pin = ObservableField<String>()

    init
    {
        // Re-runs validation on each emission from either field, so the valid state follows
        // typing, scanning and clear().
        cardNumber.toRx().subscribe { validatePaymentInfo() }
        pin.toRx().subscribe { validatePaymentInfo() }
    }

    // Offered whatever the amount owed; the card balance is only checked in proceed.
    override fun getUpdatedAvailability(amountInCents: Long) = true

    // A null card number fails with UnknownGiftCardException. The balance Single is only
    // subscribed after the duplicate check completes, so a repeated card never gets a balance or
    // apply result. A missing session id or PIN is sent as an empty string, and inputs are cleared
    // only on success.
    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>, amountInCents: Long): Single<PartialPayment> =
        cardNumber.get()
                ?.trim()
                ?.let { num ->
                    val pin = if(paymentSettings.isGiftCardPinVisible) pin.get()?.trim() else null
                    // Reject a card already added to this order, then apply up to its balance
                    Completable
                        .create { e -> checkCardNotAlreadyAdded(approvedPartialPaymentMethods, num, e) }
                        .andThen(giftCardService.getBalance(num, pin)
                                .flatMap { giftData ->
                                    val amount = min(giftData.balanceInCents, amountInCents)
                                    // The applied amount is the smaller of balance and amount
                                    // owed, e.g. balance 3000 and owed 4500 gives 3000. The
                                    // partial payment's amount is what this card pays.
                                    giftCardService.applyGiftCard(dealRepository.userSessionId ?: "", num, pin
                                            ?: "", amount)
                                            .map { createPartialPayment(num, amount = amount, giftCardInCents = amount) }
                                }
                                .doOnSuccess { clear() })
                }
                ?: Single.error(UnknownGiftCardException("null"))


    override fun scan()
    {
        // Scanner errors are ignored; a scanned value, or an empty string for null, replaces the
        // card number and so triggers validation.
        navigationController
                .showBarcodeScanner()
                .subscribeBy({ },
                        { cardNumber.set(it ?: "") })
    }

    // Valid when the card number is non-empty and, if pinRequired, the PIN is non-empty; neither
    // is trimmed here, so whitespace alone counts as input.
    override fun validatePaymentInfo() = paymentInfoIsValid.onNext(
            cardNumber.get().isNullOrEmpty().not() &&
                    (pinRequired.not() || pin.get().isNullOrEmpty().not())
    )

    @VisibleForTesting
    fun createPartialPayment(giftCardNumber: String,
                             amount: Long = 0,
                             giftCardInCents: Long = 0): PartialPayment
    {
        val payment = GiftCardPartialPayment()
        // Only numbers of five or more characters get a masked suffix, e.g. 1234567890 gives last4
        // 7890 and the title becomes title + " (**** 7890)"; a number of four or fewer characters
        // gets the bare title.
        val last4 = when (giftCardNumber.length)
        {
            in 5..Int.MAX_VALUE -> giftCardNumber.substring(giftCardNumber.length - 4)
            else -> null
        }

        // toInt() keeps only the low 32 bits of each Long cents value.
        payment.setAmountInCents(amount.toInt())
        payment.setGiftCardInCents(giftCardInCents.toInt())
        payment.GiftCardNumber = giftCardNumber
        // The PIN is stored untrimmed and only when pinRequired is true.
        payment.GiftCardPIN = if (pinRequired) pin.get() else null
        payment.setTitle(StringBuilder().apply {
            append(title)

            if (last4 != null)
                append(" (**** $last4)")

        }.toString())

        return payment
    }

    override fun clear()
    {
        // When the values change, emptying both fields re-runs validation through the init
        // subscriptions, leaving the option invalid.
        cardNumber.set("")
        pin.set("")
    }
}
