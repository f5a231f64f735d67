/*
 * Drives one row of the deal list. bind copies a suggested deal into observable fields for data
 * binding, marks whether the order already holds a selection for it, and follows the deal
 * service's stream of loading deal ids to toggle a spinner. On a tap, requestDetail loads the
 * deal's details and the first eligible concession, checks loyalty and delivery rules against the
 * order state, and then shows an error or dialog or passes the concession and deal to the
 * listener. bind must run before requestDetail.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.selection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.android.volley.NoConnectionError
import com.google.inject.Inject

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealService
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.get

import timber.log.Timber

class DealListItemViewModelImpl @Inject
constructor(
        private val dealService: DealService,
        internal val concessionsService: ConcessionsService,
        private val dialogManager: DialogManager,
        internal val orderState: OrderState,
        private val loyaltyService: LoyaltyService,
        private val cdnUrlFactory: CdnUrlHelper,
        internal val stringResources: StringResources,
        private val errorPresenter: IErrorPresenter
) : DealListItemViewModel {

    override val title = ObservableField<String>()

    override val details = ObservableField<String>()

    override val imageUrl = ObservableField<String>()

    override val isAvailable = ObservableBoolean()

    override val loading = ObservableBoolean()

    override val hasSelections = ObservableBoolean(false)

    // Set only in bind; requestDetail reads both, so calling it before bind throws.
    private lateinit var suggestedDeal: OrderSuggestedDeal

    private lateinit var selectionListener: DealSelectionListener

    private var loadingSubscription: Disposable? = null

    override fun bind(suggestedDeal: OrderSuggestedDeal, selectionListener: DealSelectionListener) {
        this.suggestedDeal = suggestedDeal
        this.selectionListener = selectionListener
        title.set(suggestedDeal.description)
        details.set(getDealDetails(suggestedDeal))
        isAvailable.set(getIsAvailable(suggestedDeal))
        imageUrl.set(cdnUrlFactory.createUrlForDealImage(suggestedDeal.dealImageId).toString())

        // Only deal-based selections count, matched on deal definition id against this deal's id.
        val selection = orderState.selectedConcessions.selections.firstOrNull {
            it.hasDeal && it.dealDefinitionId == suggestedDeal.id
        }

        hasSelections.set(selection != null)

        // A new subscription is made on each bind; the previous one is disposed first so a
        // recycled row only follows its currently bound deal.
        loadingSubscription?.dispose()
        loadingSubscription = dealService.detailLoadingDeals.subscribeBy(onError = {
            loading.set(false)
        }, onNext = {
            if (it.get() ?: "" == suggestedDeal.id) {
                loading.set(true)
            } else {
                loading.set(false)
            }
        })
    }

    override fun requestDetail() {
        // The listener hears the click even for unavailable deals, which then stop here without
        // loading anything.
        selectionListener.onDealClicked()
        if (!getIsAvailable(suggestedDeal)) {
            return
        }
        // Details are fetched first, then the concession for the first eligible component is
        // loaded for the order's cinema and paired with the deal; a deal with no components fails
        // with a readable message, which the error branch shows as it is.
        dealService.getDetails(suggestedDeal).flatMap { dealComponent ->
            val dealComponentConcessionCode = dealComponent.eligibleDealConcession.firstOrNull()?.concessionCode
                    ?: throw IllegalArgumentException(stringResources.getString(R.string.deal_error_reason_item_not_found))
            concessionsService.getConcessionItemById(orderState.cinemaId, dealComponentConcessionCode).map { concession -> concession to dealComponent }
        }.subscribeBy({
            Timber.d(it.message)
            // NullPointerException gets a fixed message; other errors show their own message
            // unless it is null or the error is a NoConnectionError, and both of those cases get
            // the generic network message.
            when (it) {
                is NullPointerException -> errorPresenter.showError(stringResources.getString(R.string.concession_unknown_error))
                else -> {
                    if (it.message != null && it !is NoConnectionError) {
                        errorPresenter.showError(it.message!!)
                    } else {
                        errorPresenter.showError(stringResources.getString(R.string.message_generic_network_error))
                    }
                }
            }
        }) {
            val (concession, deal) = it
            // The checks run in order and the first match wins: loyalty restriction, no fulfilment
            // mode at all, then no delivery for this order and no pickup. Example: an order that
            // is not deliverable and an item that is in-seat only give the delivery-only alert.
            when {
                concession.isRestrictToLoyalty && !loyaltyService.isMemberLoggedIn ->
                    dialogManager.showAlertDialog(
                            messageRes = R.string.concession_loyalty_restricted_item_message,
                            positiveRes = R.string.general_ok
                    ).subscribe()
                !concession.isAvailableForInSeatDelivery && !concession.isAvailableForPickUp ->
                    errorPresenter.showError(stringResources.getString(R.string.deal_error_reason_item_not_available))
                !isItemEligibleForDelivery(concession) && !concession.isAvailableForPickUp ->
                    dialogManager.showAlertDialog(
                            messageRes = R.string.error_delivery_only_message,
                            positiveRes = R.string.general_ok
                    ).subscribe()
                else -> selectionListener.onDealSelected(concession, deal)
            }
        }
    }

    private fun getDealDetails(deal: OrderSuggestedDeal): String {
        val available = deal.excludesExistingDealsAvailable ?: 0
        return if (available > 0) {
            val perOrderLimit = deal.limitPerOrder ?: 0
            // A per-order limit of zero or null means no cap: available 5 with limit 2 shows 2,
            // and with limit 0 it shows 5.
            val quantity = if (perOrderLimit > 0) Math.min(available, perOrderLimit) else available
            stringResources.getString(R.string.deal_number_available, quantity)!!
        } else {
            stringResources.getString(R.string.deal_not_available)!!
        }
    }

    private fun getIsAvailable(deal: OrderSuggestedDeal): Boolean {
        // The elvis binds before the comparison, so a null count counts as 0 and the deal is
        // unavailable.
        return deal.excludesExistingDealsAvailable ?: 0 > 0
    }

    private fun isItemEligibleForDelivery(concession: PurchasableConcession): Boolean {
        // Both the order and the item must allow in-seat delivery.
        return orderState.isOrderDeliverable && concession.isAvailableForInSeatDelivery
    }
}
