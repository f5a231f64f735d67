/*
 * Loads the member's saved wallet cards from the payment service and exposes them as item view
 * models together with a state value. Retrieval runs whenever the loyalty repository emits. It
 * also runs on start when a logged-in member has no items yet. Each retrieval sets state to
 * preparing, then to ready, empty or error.
 */
package nz.co.garlerex.android.movie.abc.feature.wallet

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.ServiceError
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.models.WalletCard
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.abc.utils.toRx
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class CardWalletViewModelImpl @Inject constructor(
	private val paymentService: IPaymentService,
	private val loyaltyService: LoyaltyService,
	private val stringResources: StringResources,
	private val loyaltyRepository: LoyaltyRepository
): ViewModel(), CardWalletViewModel {

	override val state: ObservableField<Int> = ObservableField(CardWalletViewModel.STATE_PREPARING)
	override val errorMessage: ObservableField<String> = ObservableField("")
	override val items: ObservableArrayList<ISavedCardPaymentOptionViewModel> = ObservableArrayList()
	private val disposables = CompositeDisposable()

	init {
		disposables.add(state.toRx().subscribe {
			// Any state other than error clears the message, so earlier error text is dropped once
			// loading starts again or succeeds.
			if (it != CardWalletViewModel.STATE_ERROR) {
				errorMessage.set("")
			}
		})

		disposables.add(loyaltyRepository.loyaltyDataObservable.subscribeBy({ throwable: Throwable -> Timber.d(throwable) }) {
			retrieveCards()
		})
	}

	private fun handleError(e: Throwable) {
		// A ServiceError supplies its own message. Any other throwable gets the generic network
		// text.
		state.set(CardWalletViewModel.STATE_ERROR)
		when (e) {
			is ServiceError -> errorMessage.set(e.message)
			else            -> errorMessage.set(stringResources.getString(R.string.message_generic_network_error))
		}
	}

	private fun prepareModels(cards: List<WalletCard>): Unit {
		items.clear()
		cards
			.forEach { card ->
				Injection.getInjector().getInstance(ISavedCardPaymentOptionViewModel::class.java).apply {
					configure(card)
					optionHasSelection.set(false)
					items.add(this)
				}
			}
		// For example, three cards give three items and ready, while an empty list gives empty.
		state.set(if (items.isNotEmpty()) CardWalletViewModel.STATE_READY else CardWalletViewModel.STATE_EMPTY)
	}

	private fun retrieveCards(): Unit {
		state.set(CardWalletViewModel.STATE_PREPARING)
		asRx { paymentService.getLoyaltyCardWallet(true) }.subscribeBy(
			 { t: Throwable ->
				 handleError(t)
			 }) {
			prepareModels(it)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	override fun load(): Unit {
		// A logged-in member whose items are already loaded keeps them without a refetch. A
		// logged-out member has the list cleared and state set to empty.
		if (loyaltyService.isMemberLoggedIn && items.isEmpty()) {
			retrieveCards()
		} else if (!loyaltyService.isMemberLoggedIn) {
			items.clear()
			state.set(CardWalletViewModel.STATE_EMPTY)
		}
	}

	public override fun onCleared() {
		disposables.dispose()
	}
}
