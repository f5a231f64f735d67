/*
 * Keeps the order's concession selections in a mutable list, merging a new selection into an
 * existing one for the same concession where possible, and republishes state after every change.
 * Every mutation ends in notifyChange, which rebuilds the per-concession quantity tally, pushes a
 * cloned snapshot to selectionsObs and calls the registered listeners. Remaining-quantity figures
 * combine that snapshot stream with the selling limits given to setInitialSellingLimits, and also
 * cap recognition-only items by the member's remaining points. The selection getters return
 * clones, so the stored list changes only through the public mutators.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.NormalSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.QuantityHolder
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils
import nz.co.garlerex.android.movie.abc.utils.doNothing
import nz.co.garlerex.android.movie.abc.utils.mergeWith
import nz.co.garlerex.android.movie.abc.utils.orZero
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlin.math.floor
import kotlin.math.min

class SelectedConcessions @Inject constructor(
    private val orderState: OrderState,
    private val loyaltyService: LoyaltyService) {

    /**
     * Listeners are called in registration order on every notifyChange; onSelectionAdded is sent
     * only from addSelection.
     */
    private val changeListeners = mutableListOf<SelectionChangeListener>()

    /**
     * Rebuilt from scratch on each change, so it reflects the list as of the last notifyChange;
     * keyed by concession id, including ParentSelection children.
     */
    private val quantityPerId = mutableMapOf<String, QuantityHolder>()
    private val mutableSelections = mutableListOf<Selection>()

    /**
     * A BehaviorSubject, so each new subscriber receives the latest snapshot at once; it starts as
     * an empty list.
     */
    private val selectionsObs = BehaviorSubject.createDefault<List<Selection>>(emptyList())
    /**
     * Keyed by concession id and empty until setInitialSellingLimits is called.
     */
    private val concessionSellingLimitsObs = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    private val concessionTimeRestrictionsObs = BehaviorSubject.createDefault<Map<String, String>>(emptyMap())

    /**
     * These two properties are written only when an availability subscription emits, so they stay
     * empty until one exists.
     */
    var concessionTimeRestrictions = emptyMap<String, String>()
        private set
    var remainingQuantityWithLimit = emptyMap<String, Int>()
        private set

    /**
     * Concat puts an empty list ahead of selectionsObs, so each subscription first computes with
     * no selections and then with the current snapshot.
     */
    private fun calculateRemainingQuantityWithLimit(): Observable<Map<String, Int>> =
        Observable.combineLatest(
            Observable.concat(Observable.just<List<Selection>>(emptyList()), selectionsObs),
            concessionSellingLimitsObs,
            BiFunction { selections: List<Selection>, sellingLimits: Map<String, Int> -> Pair(selections, sellingLimits) })
            .map { (selectedItems, items) ->
                val selectedItemsWithQuantity = mutableMapOf<String, Int>()
                // Overlapping keys are summed, e.g. selections contributing {A=2} and {A=1} give
                // A=3.
                selectedItems.forEach { selection ->
                    selectedItemsWithQuantity.mergeWith(selection.selectedItemsWithSellingLimits(selection.quantity)) { left, right -> left.orZero() + right.orZero() }
                }

                val remainingQuantity = mutableMapOf<String, Int>()
                items.forEach {
                    // Only ids that have a selling limit appear; with limit 10 and 3 selected this
                    // gives 7, and the result goes negative if more than the limit is selected.
                    remainingQuantity[it.key] = (it.value - selectedItemsWithQuantity[it.key].orZero())
                }

                // Only selections with a positive recognitionMaxQuantity are processed further.
                val limitedRecognitionSelections = selectedItems.filter { (it.concession.recognitionMaxQuantity ?: 0) > 0 }
                limitedRecognitionSelections.forEach { selection ->
                    val maxQuantity: Int? = selection.concession.recognitionMaxQuantity
                    if (selection.concession.isRecognitionOnly) {
                        // Recognition-only items are also limited by the points the member has left
                        var quantity = floor(calculateRemainingPoints(selection) / selection.concession.recognitionPointsCost).toInt()
                        if (maxQuantity != null) {
                            quantity = min(maxQuantity, quantity)
                        }
                        val recognitionSelectedQuantity = selectedItemsWithQuantity[selection.concession.id].orZero()
                        if (items[selection.concession.id] != null) {
                            // The selling limit also caps the points-based quantity when the
                            // concession has one.
                            quantity = min(items[selection.concession.id]!!, quantity)
                        }
                        // This replaces the value from the selling-limit loop; continuing the
                        // example with 1 already selected, the result is 2 - 1 = 1.
                        remainingQuantity[selection.concession.id] = quantity - recognitionSelectedQuantity
                    }
                }
                remainingQuantity
            }

    /**
     * Each access builds a new pipeline, so every availability subscriber gets its own
     * computation.
     */
    private val remainingQuantityWithLimitObs: Observable<Map<String, Int>>
        get() = calculateRemainingQuantityWithLimit()

    /**
     * The tally is rebuilt before listeners run, so a listener that reads getQuantityValues sees
     * the new totals.
     */
    private fun notifyChange() {
        updateQuantitiesMap()
        // A cloned snapshot is pushed, so subscribers do not see later changes to it.
        selectionsObs.onNext(selections)
        changeListeners.forEach { it.onSelectionChange() }
    }

    /**
     * Searches the stored, uncloned selections newest first, so a successful merge changes the
     * stored object, which is then moved to the end; a quantity of zero or less never merges.
     */
    private fun tryMergeFrom(otherSelection: Selection): Boolean {
        if (otherSelection.quantity > 0) {
            val selections = getSelections(otherSelection.concession, false)
            var i = selections.size - 1
            while (i >= 0) {
                val selection = selections[i]
                // prevent merging into self:
                if (selection.id != otherSelection.id && selection.tryMergeFrom(otherSelection)) {
                    mutableSelections.remove(selection)
                    // Put at the end of the list:
                    mutableSelections.add(selection)
                    return true
                }
                i--
            }
        }
        return false
    }

    private fun updateExistingSelection(
        existingSelection: Selection?,
        selection: Selection) {
        // With no stored match the call acts as an add, which ignores a zero quantity and fires
        // onSelectionAdded.
        if (existingSelection == null) {
            addSelection(selection)
        } else if (selection.quantity == 0) {
            // An update to quantity zero removes the stored selection.
            mutableSelections.remove(existingSelection)
            notifyChange()
        } else {
            // Remove & re-add:
            mutableSelections.remove(existingSelection)
            // The old copy was removed first, so the updated selection can merge only into another
            // selection for the same concession.
            val result = tryMergeFrom(selection)
            if (!result) {
                // A clone is stored so later changes to the caller's object do not reach the list.
                mutableSelections.add(selection.clone())
            }
            notifyChange()
        }
    }

    private fun findSelection(selectionId: UUID): Selection? =
            mutableSelections.firstOrNull { it.id == selectionId }

    /**
     * Any Selection subtype not listed here throws, so a new subtype must be added to this when.
     */
    private fun updateQuantitiesMap() {
        quantityPerId.clear()
        mutableSelections.forEach { selection ->
            when (selection) {
                is NormalSelection,
                is PackageSelection,
                is ModifierSelection -> {
                    val concessionId = selection.concession.id
                    updateQuantityInMap(concessionId, selection.quantity, selection.recognitionQuantity)
                }
                is ParentSelection ->
                    selection.selectionMap.keys.forEach { concessionId ->
                        selection.selectionMap[concessionId].let { holder ->
                            updateQuantityInMap(concessionId, holder?.quantity.orZero(), holder?.recognitionQuantity.orZero())
                        }
                    }
                else -> throw RuntimeException("Unsupported selection type: ${selection.javaClass.simpleName}")
            }
        }
    }

    /**
     * Adds to an existing holder, so several selections of the same concession accumulate into one
     * entry.
     */
    private fun updateQuantityInMap(concessionId: String, qty: Int, recognitionQty: Int) {
        var qtyHolder = quantityPerId[concessionId]
        if (qtyHolder == null) {
            qtyHolder = QuantityHolder()
            quantityPerId[concessionId] = qtyHolder
        }
        qtyHolder.quantity += qty
        qtyHolder.recognitionQuantity += recognitionQty
    }

    /**
     * Selections with quantity zero or less are ignored; listeners receive the caller's object,
     * not the stored clone.
     */
    fun addSelection(selection: Selection) {
        if (selection.quantity > 0) {
            // Try merging:
            val result =  tryMergeFrom(selection)
            if (!result) {
                // Clone before adding:
                mutableSelections.add(selection.clone())
            }
            notifyChange()
            changeListeners.forEach { it.onSelectionAdded(selection) }
        }
    }

    fun addSelectionChangeListener(listener: SelectionChangeListener) {
        changeListeners.add(listener)
    }

    fun anySelected(): Boolean =
            mutableSelections.any { it.quantity > 0 }

    /**
     * True only when a selected concession allows in-seat delivery but not pick-up.
     */
    fun anySelectedWithForcedDelivery(): Boolean {
        if (anySelected()) {
            val selectedConcessions = selections
            return selectedConcessions.any { it.concession.isAvailableForInSeatDelivery && !it.concession.isAvailableForPickUp }
        }
        return false
    }

    fun anySelectedWithMultipleDeliveryOptions(): Boolean {
        if (anySelected()) {
            val selectedConcessions = selections
            // Uses the same mode value 3 that sortSelectionsByAvailableDeliveryMode sends to
            // multipleConcessions.
            return selectedConcessions.any { it.concession.availableDeliveryMode == 3 }
        }
        return false
    }

    /**
     * Gives the points left if this selection's own cost were taken out of the order; with no
     * logged-in member the balance is 0, so the result can be negative.
     */
    fun calculateRemainingPoints(selection: Selection): Double {
        val memberBalance = if (loyaltyService.isMemberLoggedIn) MemberBalanceUtils.getDefaultMemberBalance(loyaltyService.loyaltyMember?.balances)?.pointsRemaining ?: 0.0 else 0.0
        return memberBalance - orderState.orderTotalPoints + selection.pointsCost
    }

    fun clear() {
        mutableSelections.clear()
        notifyChange()
    }

    /**
     * The clone shares orderState and loyaltyService but gets no listeners, selling limits or time
     * restrictions.
     */
    fun clone(): SelectedConcessions {
        val clone = SelectedConcessions(orderState, loyaltyService)
        clone.copy(this)
        return clone
    }

    fun copy(source: SelectedConcessions) {
        mutableSelections.clear()
        // Deep-copies the source's selections, then notifies this instance's listeners.
        mutableSelections.addAll(source.mutableSelections.map { it.clone() })
        notifyChange()
    }

    /**
     * Matches only each selection's own concession id, so ParentSelection children are not
     * counted, unlike getQuantityValues.
     */
    fun getBadgeCount(item: PurchasableConcession): Int =
            mutableSelections.sumBy { selection -> if (selection.concession.id == item.id) selection.quantity else 0 }

    fun getQuantityValues(concessionId: String): QuantityHolder? = quantityPerId[concessionId]

    fun getRetailTotalCostInCents(): Int =
            mutableSelections.sumBy { it.retailCostInCents }

    fun getSelection(uuid: UUID): Selection? =
            findSelection(uuid)?.clone()

    val selections: List<Selection> get() =
            mutableSelections.map { it.clone() }

    fun getSelections(concession: PurchasableConcession): List<Selection> =
            getSelections(concession, true)

    /**
     * The uncloned form is used internally so merges mutate the stored selections.
     */
    private fun getSelections(concession: PurchasableConcession, clone: Boolean): List<Selection> =
        mutableSelections.mapNotNull { selection ->
            if (selection.concession.id == concession.id) {
                if (clone) selection.clone() else selection
            } else null
        }

    val totalCostInCents: Int get() =
        mutableSelections.sumBy { it.costInCents }

    fun getTotalPointsCost(): Double =
        mutableSelections.sumByDouble { it.pointsCost }

    fun hasConcessionWithDealVoucher(dealDefinitionId: String, barcode: String) =
            selections.any { it.dealDefinitionId == dealDefinitionId && it.voucherBarcode == barcode }

    /**
     * Reads the tally, so it reflects the state at the last notifyChange.
     */
    fun hasRecognitionItems(): Boolean {
        quantityPerId.keys.forEach { concessionId ->
            if (quantityPerId[concessionId]?.recognitionQuantity.orZero() > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Each call starts a new subscription that the caller must dispose; work is subscribed on the
     * io scheduler, and onChange runs on the main thread, first for the empty-selection pass and
     * then on each change.
     */
    fun onConcessionAvailabilityStatusChange(
        concession: PurchasableConcession,
        onChange: (ConcessionAvailabilityStatus) -> Unit): Disposable =
            Observable.combineLatest(
                remainingQuantityWithLimitObs,
                concessionTimeRestrictionsObs,
                BiFunction { remainingQuantityWithLimit: Map<String, Int>, timeRestrictions: Map<String, String> -> Pair(remainingQuantityWithLimit, timeRestrictions) })
                .map { (remainingQuantityWithLimit, timeRestrictions) ->
                    this.remainingQuantityWithLimit = remainingQuantityWithLimit
                    this.concessionTimeRestrictions = timeRestrictions
                    concession.calculateAvailabilityStatus(remainingQuantityWithLimit, timeRestrictions)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    onChange(it)
                }

    fun removeExistingSelection(existingSelection: Selection) {
        findSelection(existingSelection.id)?.let {
            mutableSelections.remove(it)
            notifyChange()
        }
    }

    fun removeSelectionChangeListener(listener: SelectionChangeListener) {
        changeListeners.remove(listener)
    }

    fun selectionCount(): Int =
            mutableSelections.sumBy { it.quantity }

    /**
     * New values re-run every active availability subscription.
     */
    fun setInitialSellingLimits(sellingLimits: Map<String, Int>, timeRestrictions: Map<String, String>) {
        concessionSellingLimitsObs.onNext(sellingLimits)
        concessionTimeRestrictionsObs.onNext(timeRestrictions)
    }

    /**
     * A null list skips that delivery mode; the lists receive clones, and modes other than 1, 2
     * and 3 are dropped.
     */
    fun sortSelectionsByAvailableDeliveryMode(
        delegateDeliveryConcessions: MutableList<Selection>?,
        pickupConcessions: MutableList<Selection>?,
        multipleConcessions: MutableList<Selection>?) {
        selections.forEach { selection ->
            when (selection.concession.availableDeliveryMode) {
                2 -> delegateDeliveryConcessions?.add(selection)
                1 -> pickupConcessions?.add(selection)
                3 -> multipleConcessions?.add(selection)
                else -> doNothing()
            }
        }
    }

    /**
     * The stored selection is found by id; the given object replaces it or is merged, as
     * updateExistingSelection decides.
     */
    fun updateSelection(selection: Selection) {
        updateExistingSelection(findSelection(selection.id), selection)
    }

    interface SelectionChangeListener {
        fun onSelectionAdded(selection: Selection)
        fun onSelectionChange()
    }
}
