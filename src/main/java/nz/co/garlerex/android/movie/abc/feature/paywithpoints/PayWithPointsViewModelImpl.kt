/*
 * Backs a pay-with-points screen where the user picks which eligible selected concessions to
 * redeem with loyalty points. It builds item models from the order's selections and the user's
 * balance, then publishes formatted totals and balances through Rx subjects. Each toggle changes
 * the item and the order state, then recomputes item availability, the order total and the points
 * balances in that order. Checkout sends the concessions, then fetches payment methods, moving the
 * screen state between in progress and ready. Call init before any toggles, because the item list
 * stays empty until then.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import androidx.lifecycle.ViewModel

import com.google.inject.Inject

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.PayWithPointsAnalyticsEvent
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemDisabledReason.INSUFFICIENT_BALANCE
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemDisabledReason.MAX_QTY_REACHED
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.DISABLED
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.ENABLED
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.LOCKED
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.SELECTED
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsState.ACTIVITY_IN_PROGRESS
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsState.READY
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsService
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.utils.orZero

import io.reactivex.subjects.BehaviorSubject

class PayWithPointsViewModelImpl @Inject constructor(
    private val payWithPointsService: PayWithPointsService,
    private val orderState: OrderState,
    private val payWithPointsItemFactory: PayWithPointsItemFactory,
    private val loyaltyService: LoyaltyService,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val numberFormatHelper: NumberFormatHelper,
    private val concessionsService: ConcessionsService,
    private val analyticsService: IAnalyticsService,
    private val redirectPaymentOptionsService: WebRedirectPaymentOptionsService
) : ViewModel(), PayWithPointsViewModel {

    /**
     * The three display strings start empty and only get real values once init runs
     * onSelectionsUpdated.
     */
    override val availablePointsBalance = BehaviorSubject.createDefault("")
    override val consumedPointsBalance = BehaviorSubject.createDefault("")
    override val orderTotalCost = BehaviorSubject.createDefault("")
    override val state = BehaviorSubject.createDefault(PayWithPointsState.READY)
    /**
     * Publish subjects deliver only to current subscribers, so a checkout result or error emitted
     * with no subscriber attached is lost.
     */
    override val checkOutResult: PublishSubject<Unit> = PublishSubject.create()
    override val checkOutError: PublishSubject<Throwable> = PublishSubject.create()
    override val toggleError: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Rebuilt by populatePayWithPointsItems; after that the items are changed in place by toggles
     * and availability checks, not replaced.
     */
    override val concessionsAvailableWithPoints: MutableList<PayWithPointsConcessionItem> = ArrayList()
    private val disposables = CompositeDisposable()

    /**
     * Read from the order state on every access, so it reflects the latest select or deselect.
     */
    private val currentPointsConsumed: Double
        get() = orderState.orderTotalPoints

    private val eligibleSelectedConcessions: List<Selection>
        get() = payWithPointsService.getEligibleSelectedConcessions()

    /**
     * Gets a flattened list of selected concessions that are eligible for points redemption
     */
    private fun getFlattenedSelectedConcessionList(): List<Selection> =
        eligibleSelectedConcessions.flatMap {
            (it as? ParentSelection)?.childSelections ?: listOf(it)
        }

    /**
     * The first selection of each concession id sets the limit for all selections sharing that id;
     * two selections of id A with limits 3 and 5 give A -> 3.
     */
    private fun List<Selection>.getMaxRedemptionsByItemId(): Map<String, Int> =
        groupBy { it.concession.id }
            .mapValues { it.value.first().getMaxQtyByPoints() }

    /**
     * Sums quantities per concession id, then caps each sum at its redemption limit. For example,
     * quantities 2 and 3 for id A with a limit of 4 give min(5, 4) = 4; an id with no limit entry
     * is capped at 0.
     */
    private fun getTotalEligibleConcessionQuantity(): Int {
        val flattenedSelectedConcessionList = getFlattenedSelectedConcessionList()
        val maxRedemptionPerConcession = flattenedSelectedConcessionList.getMaxRedemptionsByItemId()

        return flattenedSelectedConcessionList.groupBy { it.concession.id }
            .mapValues { it.value.sumBy { selection -> selection.quantity } }
            .mapValues { (k, v) -> v.coerceAtMost(maxRedemptionPerConcession[k] ?: 0) }
            .values.sum()
    }

    /**
     * A missing balance is treated as zero points.
     */
    private val userPointsBalance: Double
        get() = loyaltyService.getLoyaltyBalance(null).orZero()

    private val hasBookingFee: Boolean
        get() = orderState.getBookingFeeOrOverrideInCents() > 0

    /**
     * Items must exist before onSelectionsUpdated, since availability is evaluated only on the
     * items already in the list.
     */
    override fun init() {
        populatePayWithPointsItems()
        onSelectionsUpdated()
    }

    private fun onSelectionsUpdated() {
        reassessConcessionItemAvailability()
        updateOrderTotal()
        updatePointsBalances()
    }

    /**
     * The factory receives each unflattened selection and may return several item models for it;
     * the result is sorted by name, then notes.
     */
    private fun populatePayWithPointsItems() {
        concessionsAvailableWithPoints.apply {
            clear()
            addAll(
                eligibleSelectedConcessions
                    .flatMap { concession ->
                        payWithPointsItemFactory.getPayWithPointsConcessionItemModels(
                            concession,
                            orderState.cinemaId,
                            userPointsBalance
                        )
                    }
                    .sortedWith(compareBy({ it.itemName }, { it.itemNotes })
                    )
            )
        }
    }

    private fun reassessConcessionItemAvailability() {
        // Points left to spend, e.g. a balance of 1000 with 300 already consumed leaves 700 for
        // evaluating the other items.
        val availablePointsBalance = userPointsBalance - currentPointsConsumed
        val selectedConcessions = getFlattenedSelectedConcessionList()

        val redemptionRestrictionsMap = selectedConcessions.getMaxRedemptionsByItemId()
        val selectedItemRecognitionQuantities =
            selectedConcessions
                .groupBy { it.concession.id }
                .mapValues { it.value.sumBy { it.recognitionQuantity } }

        // Items already marked to be paid with points are skipped, so their selected state is not
        // overwritten by the balance check.
        concessionsAvailableWithPoints
            .filter { !it.isToBePaidWithPoints }
            .forEach {
                it.evaluateItemStatus(
                    orderState,
                    selectedItemRecognitionQuantities,
                    redemptionRestrictionsMap,
                    availablePointsBalance
                )
            }
    }

    private fun toggleItem(item: PayWithPointsConcessionItem) {
        // An item with no current state is ignored.
        when (item.itemState.value ?: return) {
            ENABLED -> {
                // select(orderState) reports whether the order accepted the item; only then is the
                // item marked selected, otherwise it returns to enabled.
                if (item.select(orderState)) {
                    item.select()
                } else {
                    item.enable()
                }
            }
            SELECTED -> {
                // Recognition-only items stay selected and cannot be deselected here.
                if (item.isRecognitionOnly == true) return
                item.deselect(orderState)
                item.enable()
            }
            DISABLED -> {
                // Any disabled reason other than insufficient balance is reported as a
                // max-quantity error.
                when (item.disabledReason) {
                    INSUFFICIENT_BALANCE -> toggleError.onNext(PayWithPointsInsufficientBalanceError())
                    MAX_QTY_REACHED -> toggleError.onNext(PayWithPointsMaxQtyReachedError())
                    else -> toggleError.onNext(PayWithPointsMaxQtyReachedError())
                }
            }
            LOCKED -> {
                toggleError.onNext(PayWithPointsItemLockedError())
            }
            else -> {
            }
        }
    }

    private fun trackPayWithPointsSubmit() {
        // Both counts are taken from items currently marked to be paid with points.
        val elligbleSelectedConcessionsAvailable = concessionsAvailableWithPoints.map { if (it.isToBePaidWithPoints) 1 else 0 }.sum()
        val selectedConcessionsPaidByPointsCount = concessionsAvailableWithPoints.map { if (it.isToBePaidWithPoints) 1 else 0 }.sum()

        // The event carries the flow, the capped eligible quantity, both counts, the user's
        // balance and the points consumed at the time of submit.
        analyticsService.trackEvent(
            PayWithPointsAnalyticsEvent(
                analyticsService.flow,
                getTotalEligibleConcessionQuantity(),
                elligbleSelectedConcessionsAvailable,
                selectedConcessionsPaidByPointsCount,
                userPointsBalance,
                currentPointsConsumed
            )
        )
    }

    private fun updateOrderTotal() {
        // Totals are recalculated on the order state first, so the formatted amount includes the
        // latest points changes and all fees.
        orderState.calculateOrderTotal()
        orderTotalCost.onNext(
            currencyDisplayFormatting.formatCurrency(
                orderState.cinemaId,
                orderState.getOrderTotalInCentsIncludingAllFees()
            )
        )
    }

    private fun updatePointsBalances() {
        val formattedPoints = numberFormatHelper.formatPointsValue(currentPointsConsumed)
        consumedPointsBalance.onNext(formattedPoints)

        val userPoints = userPointsBalance
        // Not clamped at zero, so a balance of 1000 with 1200 consumed is formatted as -200.
        val availablePoints = (userPoints - currentPointsConsumed)
        val formattedValue = numberFormatHelper.formatPointsValue(availablePoints)
        availablePointsBalance.onNext(formattedValue)
    }

    override fun checkOut() {
        // Stored so onCleared can cancel a checkout still in flight.
        disposables.add(
            concessionsService.sendConcessions(true)
                .andThen(redirectPaymentOptionsService.getAvailablePaymentMethods(orderState.cinemaId))
                .doOnSubscribe { state.onNext(ACTIVITY_IN_PROGRESS) }
                .doFinally { state.onNext(READY) }
                .subscribeBy(
                    onError = { throwable ->
                        checkOutError.onNext(throwable)
                        state.onNext(READY)
                    },
                    onSuccess = {
                        trackPayWithPointsSubmit()
                        checkOutResult.onNext(Unit)
                    }
                )
        )
    }

    /**
     * Disposing first stops checkout callbacks from emitting to the subjects after the view model
     * is gone.
     */
    public override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun resetPayWithPointsSelections() {
        // Each selected item is toggled, which deselects it unless it is recognition-only;
        // onSelectionsUpdated is not called here, so totals and balances are not recomputed by
        // this method.
        concessionsAvailableWithPoints
            .forEach { if (it.itemState.value == SELECTED) toggleItem(it) }
    }

    override fun toggleItemSelected(pointsItemUniqueId: String) {
        // An id that matches no item is ignored, and nothing is recomputed.
        concessionsAvailableWithPoints
            .firstOrNull { it.uniqueId == pointsItemUniqueId }
            ?.let {
                toggleItem(it)
                // Every toggle triggers a full recompute, because a selection changes the points
                // consumed and thus what every other item can afford.
                onSelectionsUpdated()
            }
    }
}
