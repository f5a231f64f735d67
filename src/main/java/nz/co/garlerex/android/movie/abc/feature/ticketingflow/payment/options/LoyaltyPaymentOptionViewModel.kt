/*
 * Offers a loyalty member the option of paying part of an order with loyalty points. On creation
 * it shows the member's balance as currency and enables itself when the order has a positive
 * loyalty-payable value. proceed builds a points payment capped by the order, the balance and the
 * amount still owed. It then emits that payment only after the payment service has applied the
 * points. Every balance helper reads the member's balances again on each call, so values follow
 * the current member.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.google.inject.Inject

import io.reactivex.Single

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.models.LoyaltyPointsPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils

class LoyaltyPaymentOptionViewModel @Inject constructor(
        private val orderState: OrderState,
        private val currencyDisplayFormatting: CurrencyDisplayFormatter,
        private val loyaltyService: LoyaltyService,
        private val stringResources: StringResources,
        private val paymentService: IPaymentService,
        private val dealRepository: DealRepository
) : PaymentOptionViewModel(
        stringResources.getString(R.string.loyalty_point_payment_heading),
        "loyalty",
        PaymentOptionType.LOYALTY_POINTS), ILoyaltyPaymentOptionViewModel {

    init {
        // The balance line is set only when a payment balance exists; otherwise the detail text
        // keeps its default.
        MemberBalanceUtils.getPaymentMemberBalance(loyaltyService.loyaltyMember?.balances)?.let {
            paymentOptionDetail.set(stringResources.getString(R.string.loyalty_card_payment_balance,
                    currencyDisplayFormatting.formatCurrency(orderState.cinemaId, availableBalanceInCents())))
        }
        optionIsEnabled.set(orderState.loyaltyPointsPayableValueInCents > 0)
    }

    private fun availableBalanceInCents(): Long {
        // The rate turns points into currency units, so multiplying by 100 gives cents, e.g. 250
        // points at rate 0.05 gives round(250 × 0.05 × 100) = 1250. A zero or negative rate yields
        // 0 cents.
        return if (redemptionRate() > 0) {
            Math.round(availableBalanceInPoints() * redemptionRate() * 100)
        } else {
            0
        }
    }

    /**
     * With no member or no payment balance, this falls back to zero points.
     */
    private fun availableBalanceInPoints(): Double {
        return MemberBalanceUtils.getPaymentMemberBalance(loyaltyService.loyaltyMember?.balances)
                ?.pointsRemaining ?: 0.00
    }

    private fun redemptionRate(): Double {
        return MemberBalanceUtils.getPaymentMemberBalance(loyaltyService.loyaltyMember?.balances)
                ?.redemptionRate ?: 0.0
    }

    /**
     * amountPayable is ignored; availability depends only on the order's loyalty-payable value,
     * the same test used in init.
     */
    override fun getUpdatedAvailability(amountPayable: Long): Boolean {
        return orderState.loyaltyPointsPayableValueInCents > 0
    }

    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>, amountPayable: Long): Single<PartialPayment> {
        // The work runs on each subscription, not when proceed is called.
        return Single.create<PartialPayment> { emitter ->
            val payment = LoyaltyPointsPartialPayment()

            // Pay with the loyalty card number when there is one, otherwise with the member id
            var number = ""
            // With no member, neither identifier is set on the payment.
            loyaltyService.loyaltyMember?.let {
                if (it.cardNumber.isNullOrEmpty()) {
                    payment.MemberId = it.memberId
                    number = it.memberId ?: ""
                } else {
                    payment.LoyaltyCardNumber = it.cardNumber
                    number = it.cardNumber ?: ""
                }
            }

            payment.title = title
            payment.loyaltyPointsAmount = availableBalanceInPoints()
            payment.loyaltyPointsAmountInCents = availableBalanceInCents()
            // The amount is the smallest of three limits, e.g. payable value 2000, balance 1250
            // and amount owed 1500 give 1250 cents, then narrowed to Int.
            payment.amountInCents = minOf(orderState.loyaltyPointsPayableValueInCents.toLong(),
                    minOf(payment.loyaltyPointsAmountInCents, amountPayable)).toInt()

            // Success of the apply call is what releases the payment to the caller; any error from
            // it is forwarded unchanged.
            paymentService.applyLoyaltyPoints(dealRepository.userSessionId ?: "",
                                              payment.amountInCents.toLong(),
                                              number)
                    .subscribe(
                            { emitter.onSuccess(payment) },
                            { emitter.onError(it) })
        }
    }
}
