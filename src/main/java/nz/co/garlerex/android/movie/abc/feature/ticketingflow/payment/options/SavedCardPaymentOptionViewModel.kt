/*
 * Presents one card saved in the user's wallet as a payment option. configure must be called with
 * the WalletCard first, because proceed and the icon lookup read it. Until then, the title is a
 * dash. A random UUID identifier keeps each card's option distinct. The option is always available
 * and pays the full requested amount with the card.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableField

import com.google.inject.Inject
import com.stripe.android.view.CardInputView

import java.util.UUID

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.ColorResources
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.WalletCardPartialPayment
import nz.co.garlerex.android.movie.abc.models.WalletCard

import com.stripe.android.CardUtils
import io.reactivex.Single

class SavedCardPaymentOptionViewModel @Inject constructor(
    private val stringResources: StringResources,
    private val colorResources: ColorResources
) : PaymentOptionViewModel(
    "-",
    UUID.randomUUID().toString(),
    PaymentOptionType.SAVED_CARD
), ISavedCardPaymentOptionViewModel {

    /**
     * Reading this before configure throws an UninitializedPropertyAccessException.
     */
    private lateinit var walletCard: WalletCard
    override val brandTintColor: ObservableField<Int> = ObservableField()

    override fun configure(walletCard: WalletCard) {
        this.walletCard = walletCard
        title = walletCard.getFormattedNumber()
        // The title is set from the last four digits of the masked number, for example "****
        // 4242".
        updateIcon(walletCard.cardType)
        paymentOptionDetail.set(walletCard.getFormattedExpiryDate(stringResources))
    }

    override fun getUpdatedAvailability(currentOrderAmount: Long): Boolean {
        return true
    }

    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>,
                         orderAmount: Long): Single<PartialPayment> {
        // toInt keeps only the low 32 bits, so the amount stays correct only within Int range.
        return Single.create { e -> e.onSuccess(WalletCardPartialPayment(walletCard, orderAmount.toInt())) }
    }

    private fun updateIcon(cardType: String?) {
        // Without a known stored type, the brand is detected from the card number
        val brand = if (cardType.isNullOrBlank() || !CardInputView.u.containsKey(cardType)) {
            CardUtils.getPossibleCardType(walletCard.maskedCardNumber)
        } else {
            cardType
        }
        // If the brand has no entry in the icon map, the image for "Unknown" is used instead.
        val imageRes: Int? = CardInputView.u[brand!!] ?:
        CardInputView.u["Unknown"]
        paymentOptionImageResId.set(imageRes)
        // An unknown brand, or one with no image, is tinted with the accent color. Known brands
        // get 0.
        val colorRes: Int = if (brand == "Unknown" || imageRes == null) {
            colorResources.getColor(R.color.accent)
        } else {
            0
        }
        brandTintColor.set(colorRes)
    }

    companion object {

        private const val MASK = "\u2022"

        fun WalletCard.getFormattedNumber(): String {
            // A masked number of four or fewer characters gives an empty suffix, so the title
            // becomes "**** ".
            val last4 = if (maskedCardNumber.length > 4) {
                maskedCardNumber.substring(maskedCardNumber.length - 4)
            } else {
                ""
            }
            return "**** $last4"
        }
    }
}
