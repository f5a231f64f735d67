/*
 * Backs the new credit or debit card payment option. Observable card, holder, brand and zip fields
 * are wired to Rx subscriptions at construction. Any change to card, holder or zip reruns
 * validatePaymentInfo, which pushes one validity flag to paymentInfoIsValid. When the member is
 * not using a card wallet, a card saved in local settings prefills the fields. proceed builds a
 * CreditCardPartialPayment from the current values. postPaymentSucceed then stores the card
 * locally, hands off to the wallet, or clears a stale saved card.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableField
import com.google.inject.Inject
import com.stripe.android.view.CardInputView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserCreditCardSettings
import nz.co.garlerex.android.movie.abc.feature.application.ColorResources
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.models.CreditCardPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.utils.toRx
import io.reactivex.internal.operators.single.SingleFromCallable
import unnamed.CardData
import io.reactivex.Single
import com.stripe.android.CardUtils.isValidCardNumber
import io.reactivex.rxkotlin.subscribeBy

class CreditCardPaymentOptionViewModel @Inject constructor(
    private val colorResources: ColorResources,
    private val loyaltyService: LoyaltyService,
    private val loyaltySettings: LoyaltySettings,
    private val navigationController: NavigationController,
    private val paymentService: PaymentService,
    private val ticketingSettings: TicketingSettings,
    private val userCreditCardSettings: UserCreditCardSettings,
    stringResources: StringResources) :
    PaymentOptionViewModel(stringResources.getString(R.string.credit_card_payment_heading)!!, "newCredit", PaymentOptionType.CREDIT_DEBIT),
    ICreditCardPaymentOptionViewModel {

    /**
     * Set to true by the prefill in init, so postPaymentSucceed keeps the stored card unless the
     * user turns this off.
     */
    override var saveDetails: Boolean = false

    override val card = ObservableField<CardData>()
    override val cardHolder = ObservableField<String>()
    override val brand = ObservableField<String>("Unknown")
    override val brandTintColor = ObservableField<Int>(colorResources.getColor(R.color.accent))
    override val brandIconResId = ObservableField<Int>(DEFAULT_ICON_RES_ID)
    override val saveDetailsAllowed: Boolean = true
    override val zipCode = ObservableField<String>()

    override fun getUpdatedAvailability(total: Long) = true
    override val isZipRequired get() = ticketingSettings.zipCodeRequired

    init {
        // Only the default "Unknown" brand gets the accent tint, and any other brand sets the tint
        // to 0. A brand with no icon entry falls back to DEFAULT_ICON_RES_ID.
        brand.toRx()
            .subscribe { brandName ->
                brandTintColor.set(when (brandName) {
                    "Unknown" -> colorResources.getColor(R.color.accent)
                    else -> 0
                })

                brandIconResId.set(CardInputView.u[brandName] ?: DEFAULT_ICON_RES_ID)
            }

        card.toRx()
            .subscribe {
                // A new card updates brand first, which cascades to tint and icon, and then
                // revalidates. A null card resets brand to "Unknown".
                brand.set(card.get()?.brand() ?: "Unknown")
                validatePaymentInfo()
            }

        cardHolder.toRx()
            .subscribe { validatePaymentInfo() }

        zipCode.toRx()
            .subscribe { validatePaymentInfo() }

        // The subscriptions above are wired before this prefill, so setting card here already
        // triggers the brand update and validation.
        if (hasSavedCreditCard) {
            // A missing month stays null, while a missing or non-numeric year becomes 0 through
            // asInt. The CVC is blank because saveLocally never stores it.
            val cardData = CardData(
                userCreditCardSettings.cardNumber.orEmpty(),
                userCreditCardSettings.cardExpiryMonth?.asInt,
                userCreditCardSettings.cardExpiryYear.asInt,
                ""
            )
            card.set(cardData)
            brand.set(card.get()?.brand() ?: "Unknown")
            cardHolder.set(userCreditCardSettings.cardHolderName.orEmpty())
            saveDetails = true
        }
    }

    override fun postPaymentSucceed() {
        if (saveDetails) {
            if (saveToCardWalletEnabled) {
                paymentService.getLoyaltyCardWallet(false)
            } else {
                saveLocally()
            }
        } else if (hasSavedCreditCard) {
            if (userCreditCardSettings.cardNumber == card.get()?.number) {
                userCreditCardSettings.clear()
            }
        }
    }

    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>, total: Long): Single<PartialPayment> =
        SingleFromCallable<PartialPayment> {
            CreditCardPartialPayment(total.toInt()).apply {
                card.get()?.let {
                    NameOnCard = cardHolder.get()?.trim()
                    CardCVC = it.cvc
                    CardExpiryMonth = it.expiryMonth.toString()
                    CardExpiryYear = it.expiryYear.toString()
                    CardNumber = it.number
                    // The wallet flag is sent only when the wallet path is available. Otherwise
                    // saveDetails is honoured locally in postPaymentSucceed.
                    SaveCardToWallet = if (saveToCardWalletEnabled) saveDetails else false
                    CustomerZipCode = if (isZipRequired) zipCode.get() else null
                }
            }
        }

    override fun scan() {
        // A scanner error is ignored and leaves the current card untouched. A result replaces
        // card, which revalidates through the init subscription.
        navigationController.showCreditCardScanner()
            .subscribeBy({ _: Throwable -> }, { scanned: CardData -> card.set(scanned) })
    }

    override fun validatePaymentInfo() {
        val isValidCard = card.get()?.let {
            // Number and expiry must pass; a present CVC is checked with them, and the CVC check applies in both cases
            val fieldsValid = if (it.cvc == null) {
                isValidCardNumber(it.number) && it.isExpiryValid()
            } else {
                isValidCardNumber(it.number) && it.isExpiryValid() && it.isCvcValid()
            }
            fieldsValid && it.isCvcValid()
        } ?: false
        val isValidCardHolder = !cardHolder.get().isNullOrBlank()
        // Zip counts only when settings require it; a null or blank zip then fails validation.
        val isZipEmptyButRequired = isZipRequired && zipCode.get().isNullOrBlank()

        paymentInfoIsValid.onNext(isValidCard.and(isValidCardHolder).and(!isZipEmptyButRequired))
    }

    /**
     * The locally saved card is used only when the wallet path is unavailable, meaning the member
     * is logged out or the wallet is off.
     */
    private val hasSavedCreditCard: Boolean get() = (!loyaltyService.isMemberLoggedIn || !loyaltySettings.cardWalletEnabled) && userCreditCardSettings.haveSavedCard()

    private val saveToCardWalletEnabled get() = loyaltySettings.loyaltyEnabled && loyaltySettings.cardWalletEnabled && loyaltyService.isMemberLoggedIn

    /**
     * The CVC is never written. Expiry is stored as text, and a null value becomes an empty
     * string.
     */
    private fun saveLocally() {
        userCreditCardSettings.cardHolderName = cardHolder.get()?.trim()

        card.get()?.let {
            userCreditCardSettings.cardNumber = it.number
            userCreditCardSettings.cardExpiryMonth = it.expiryMonth?.toString().orEmpty()
            userCreditCardSettings.cardExpiryYear = it.expiryYear?.toString().orEmpty()
        }
    }

    /**
     * Null or unparseable text yields 0, for example "07" gives 7 and "x" gives 0.
     */
    private val String?.asInt: Int get() = try { this?.toInt() ?: 0 } catch (e: Throwable) { 0 }


    companion object {
        private val DEFAULT_ICON_RES_ID = CardInputView.u["Unknown"]
    }
}
