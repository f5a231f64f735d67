/*
 * Declares what the wallet screen binds to: a state holding one of the STATE_ constants, an error
 * text and the card items, plus load to fill them.
 */
package nz.co.garlerex.android.movie.abc.feature.wallet

import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleObserver
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel

interface CardWalletViewModel: LifecycleObserver {
	companion object {
		const val STATE_EMPTY     = 0
		const val STATE_PREPARING = 1
		const val STATE_READY     = 2
		const val STATE_ERROR     = 3
	}

	val state: ObservableField<Int>
	val errorMessage: ObservableField<String>
	val items: ObservableList<ISavedCardPaymentOptionViewModel>

	fun load()
}
