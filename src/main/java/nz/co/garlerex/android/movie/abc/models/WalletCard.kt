/*
 * Serializable value record of a saved card or a payment card. getFormattedExpiryDate cuts month
 * and year out of the yyyyMMdd expiry and formats them through a string resource.
 */
package nz.co.garlerex.android.movie.abc.models

import java.io.Serializable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources

/**
 * A card kept in the member's card wallet, or a card a booking was paid with. cardExpiry is
 * "yyyyMMdd".
 */
data class WalletCard(
        val type: WalletCardType,
        val cardHolderName: String?,
        val maskedCardNumber: String,
        val cardExpiry: String?,
        val cardType: String?,
        val accessToken: String? = null
) : Serializable {

    enum class WalletCardType {
        SavedCreditCard
    }

    /**
     * "MM/yy", or "" when the expiry is unknown.
     */
    fun getFormattedExpiryDate(stringResources: StringResources): String {
        val expiry = cardExpiry
        // substring(4, 6) needs at least six characters, so a shorter or missing expiry gives ""
        // instead of throwing.
        if (expiry == null || expiry.length < 6) {
            return ""
        }
        // In yyyyMMdd, characters 4-5 are the month and 2-3 are the last two digits of the year.
        // They are passed to the format resource in that order.
        return stringResources.getString(R.string.wallet_card_expiry_format, expiry.substring(4, 6), expiry.substring(2, 4))
    }
}
