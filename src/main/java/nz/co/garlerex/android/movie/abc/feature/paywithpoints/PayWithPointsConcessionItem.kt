/*
 * Represents one row on the pay-with-points page. The row is tied to a selected concession in the
 * order through associatedSelectedConcessionId, and optionally to one child of a parent selection
 * through selectionChildId. select and deselect raise or lower the number of units paid by
 * recognition. They try the parent-child path first, fall back to the whole selection, and write
 * the changed selection back to the order's selected concessions. evaluateItemStatus enables or
 * disables the row from per-concession recognition counts, redemption limits and the remaining
 * balance.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import java.util.UUID
import kotlin.math.min
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

class PayWithPointsConcessionItem(
    var itemName: String,
    var regularPrice: String,
    var pointsCost: String,
    var associatedSelectedConcessionId: UUID,
    var imageUrl: CdnUrl? = null,
    var itemNotes: String? = null,
    var selectionChildId: String? = null, // this is to differentiate between children if it is a parent selection
    var isRecognitionOnly: Boolean? = null
) : PayWithPointsItem() {

    /**
     * Adds one recognition unit only if the new count stays within both the selection's quantity
     * and its points cap from getMaxQtyByPoints. For example, with quantity 3, cap 2 and current
     * count 2, the new count of 3 exceeds the cap, so nothing changes and false is returned.
     */
    private fun incrementQtyByRecognition(orderState: OrderState, selection: Selection): Boolean {
        val quantity = selection.quantity
        val newRecognitionQuantity = selection.recognitionQuantity + 1
        if (newRecognitionQuantity <= quantity && newRecognitionQuantity <= selection.getMaxQtyByPoints()) {
            selection.recognitionQuantity = newRecognitionQuantity
            orderState.selectedConcessions.updateSelection(selection)
        } else {
            return false
        }
        return true
    }

    private fun incrementQtyByRecognitionForParent(orderState: OrderState, selection: Selection, childId: String?): Boolean {
        // returns false when the selection is not a parent or no child id is given
        if ((selection as? ParentSelection) == null || childId == null) return false

        // The limits come from the child itself: its selected quantity and its own points cap. A
        // child id not found in childSelections returns false with no change.
        val maxQty = selection.getQuantity(childId)
        val recognitionQty = selection.getRecognitionQuantity(childId)
        val newRecognitionQuantity = recognitionQty + 1
        val childSelection = selection.childSelections.find { it.concession.id == childId } ?: return false
        if (newRecognitionQuantity <= maxQty && newRecognitionQuantity <= childSelection.getMaxQtyByPoints()) {
            selection.setRecognitionQuantity(childId, newRecognitionQuantity)
            orderState.selectedConcessions.updateSelection(selection)
        } else {
            return false
        }
        return true
    }

    /**
     * Unlike increment, this always writes back. If the lowered count breaks a limit, it is
     * clamped to min(quantity, cap). For example, with quantity 1, cap 2 and current count 3, the
     * new count of 2 exceeds the quantity, so it becomes 1.
     */
    private fun decrementQtyByRecognition(orderState: OrderState, selection: Selection) {
        val quantity = selection.quantity
        val newRecognitionQuantity = selection.recognitionQuantity - 1
        if (newRecognitionQuantity <= quantity && newRecognitionQuantity <= selection.getMaxQtyByPoints()) {
            selection.recognitionQuantity = newRecognitionQuantity
        } else {
            selection.recognitionQuantity = min(quantity, selection.getMaxQtyByPoints())
        }
        orderState.selectedConcessions.updateSelection(selection)
    }


    /**
     * Returns true whenever the child is found, even after clamping. So deselect falls back to the
     * whole-selection path only for a non-parent, a missing child id or an unknown child.
     */
    private fun decrementQtyByRecognitionForParent(orderState: OrderState, selection: Selection, childId: String?): Boolean {
        // returns false when the selection is not a parent or no child id is given
        if ((selection as? ParentSelection) == null ||  childId == null) return false

        val maxQty = selection.getQuantity(childId)
        val recognitionQty = selection.getRecognitionQuantity(childId)
        val newRecognitionQuantity = recognitionQty - 1
        val childSelection = selection.childSelections.find { it.concession.id == childId } ?: return false
        if (newRecognitionQuantity <= maxQty && newRecognitionQuantity <= childSelection.getMaxQtyByPoints()) {
            selection.setRecognitionQuantity(childId, newRecognitionQuantity)
        } else {
            selection.setRecognitionQuantity(childId, min(maxQty, childSelection.getMaxQtyByPoints()))
        }
        orderState.selectedConcessions.updateSelection(selection)
        return true
    }

    private fun getAssociatedSelectedConcession(orderState: OrderState): Selection? {
        return orderState.selectedConcessions.selections.find { it.id == associatedSelectedConcessionId }
    }

    private fun getChildSelectionConcession(orderState: OrderState, childId: String?): Selection? {
        if (childId == null) return null
        val selectedConcession = getAssociatedSelectedConcession(orderState)
        if (selectedConcession is ParentSelection) {
            return selectedConcession.childSelections.find { it.concession.id == childId }
        }
        return null
    }

    /**
     * Returns false when the selection is no longer in the order. For a parent with a child id, a
     * failed child increment returns false without touching the parent's own count.
     */
    override fun select(orderState: OrderState): Boolean {
        val selectedConcession = getAssociatedSelectedConcession(orderState)
        selectedConcession?.let { selection ->
            if (!incrementQtyByRecognitionForParent(orderState, selection, selectionChildId)) {
                if (selection is ParentSelection && selectionChildId != null) return false
                return incrementQtyByRecognition(orderState, selection)
            }
            return true
        }
        return false
    }

    override fun deselect(orderState: OrderState) {
        val selectedConcession = getAssociatedSelectedConcession(orderState)
        selectedConcession?.let { selection ->
            if (!decrementQtyByRecognitionForParent(orderState, selection, selectionChildId)) {
                decrementQtyByRecognition(orderState, selection)
            }
        }
    }

    /**
     * Uses the child selection if found, otherwise the associated selection. Counts and limits are
     * keyed by concession id, and a missing map entry becomes -1, which disables the row. Checks
     * run in this order: missing count, missing limit, cost above remainingBalance, then count at
     * or above the limit. No points cost, or no selection at all, also disables the row as max
     * quantity reached. For example, cost 500 with balance 400 gives insufficient balance even
     * when under the limit.
     */
    fun evaluateItemStatus(orderState: OrderState, qtyByRecognitionByItemId: Map<String, Int>, maxRedemptionsForItemId: Map<String, Int>, remainingBalance: Double) {
        var selectedConcession = getChildSelectionConcession(orderState, selectionChildId)
        if (selectedConcession == null) selectedConcession = getAssociatedSelectedConcession(orderState)

        if (selectedConcession != null) {
            val qtyByRecognitionItemId = qtyByRecognitionByItemId[selectedConcession.concession.id] ?: -1
            val maxRedemptionsForItemId = maxRedemptionsForItemId[selectedConcession.concession.id] ?: -1
            selectedConcession.calculatePointsCost()?.let { price ->
                if (qtyByRecognitionItemId == -1) {
                    disable(PayWithPointsItemDisabledReason.MAX_QTY_REACHED)
                    return
                } else if (maxRedemptionsForItemId == -1) {
                    disable(PayWithPointsItemDisabledReason.MAX_QTY_REACHED)
                    return
                } else if (price > remainingBalance) {
                    disable(PayWithPointsItemDisabledReason.INSUFFICIENT_BALANCE)
                    return
                } else if (qtyByRecognitionItemId >= maxRedemptionsForItemId) {
                    disable(PayWithPointsItemDisabledReason.MAX_QTY_REACHED)
                    return
                } else {
                    enable()
                }
            } ?: disable(PayWithPointsItemDisabledReason.MAX_QTY_REACHED)
        } else {
            disable(PayWithPointsItemDisabledReason.MAX_QTY_REACHED)
        }
    }
}
