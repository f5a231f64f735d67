/*
 * Each instance is set up from one wallet card through configure, and exposes the card's brand
 * tint as an observable colour for the row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.models.WalletCard

/**
 * A card saved in the member's wallet, shown as a payment option and in the wallet list.
 */
interface ISavedCardPaymentOptionViewModel : IPaymentOptionViewModel {
    val brandTintColor: ObservableField<Int>

    fun configure(walletCard: WalletCard)
}
