/*
 * Pays part of an order from the gift card balance of loyaltyService's current loyalty member. At
 * construction it shows that balance, formatted for the order's cinema, in paymentOptionDetail
 * when a member exists. proceed builds a LoyaltyCardPartialPayment in the companion helper when
 * the Single is subscribed, capping the amount at the balance. It does not look at the already
 * approved payments.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.models.LoyaltyCardPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LoyaltyGiftCardPaymentOptionViewModel @Inject constructor(private val orderState: OrderState,
                                                                private val currencyDisplayFormatting: CurrencyDisplayFormatter,
                                                                private val loyaltyService: LoyaltyService,
                                                                private val stringResources: StringResources) :
        PaymentOptionViewModel(stringResources.getString(R.string.loyalty_card_payment_heading), "loyaltyGiftCard", PaymentOptionType.LOYALTY_GIFT_CARD),
        ILoyaltyGiftCardPaymentOptionViewModel
{
    companion object
    {
        // Reads the member at subscription time, not construction time; with no member the card
        // number is null and both balance and amount are 0. Example: a balance of 12.5 becomes
        // 1250 cents; owing 2000 pays 1250, owing 800 pays 800.
        private fun createLoyaltyPayment(model: LoyaltyGiftCardPaymentOptionViewModel, amountInCents: Long, e: SingleEmitter<PartialPayment>)
        {
            val payment = LoyaltyCardPartialPayment()
            val loyaltyMember = model.loyaltyService.loyaltyMember

            payment.LoyaltyCardNumber = loyaltyMember?.cardNumber
            // Rounds to the nearest cent, matching the displayed balance in init.
            payment.balanceInCents = (loyaltyMember?.giftCardBalance?.times(100))?.let { Math.round(it).toInt() } ?: 0

            payment.setAmountInCents(kotlin.math.min(payment.balanceInCents, amountInCents.toInt()))
            payment.setTitle(model.title)

            e.onSuccess(payment)
        }
    }

    init
    {
        val loyaltyMember = loyaltyService.loyaltyMember

        if(loyaltyMember != null)
        {
            // The balance is converted to whole cents before formatting; without a member
            // paymentOptionDetail is left unset here.
            val formattedCurrency = currencyDisplayFormatting.formatCurrency(orderState.getCinemaId(), Math.round(loyaltyMember.giftCardBalance * 100))
            paymentOptionDetail.set(stringResources.getString(R.string.loyalty_card_payment_balance, formattedCurrency))
        }
    }

    // Always offered, even with no loyalty member or a zero balance; the amount is capped later in
    // createLoyaltyPayment.
    override fun getUpdatedAvailability(amountInCents: Long) = true

    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>, amountInCents: Long): Single<PartialPayment> =
            Single.create { e -> createLoyaltyPayment(this, amountInCents, e) }
}
