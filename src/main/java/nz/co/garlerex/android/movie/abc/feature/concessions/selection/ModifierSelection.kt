/*
 * Holds the chosen quantity of a MODIFIER concession together with a per-group, per-modifier count
 * map. Prices add modifier prices times their counts to the base values from SelectionBase. The
 * count map and quantities survive a Bundle round trip through saveState and restoreState, and
 * become modifier entities on the order models.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.os.Bundle

import java.util.TreeMap

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifierGroup
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero

import unnamed.OrderConcessionV1Entity
import unnamed.OrderConcessionV1Entity.OrderConcessionModifierV1Entity

class ModifierSelection : SelectionBase {
    /**
     * Rejects any concession whose type is not MODIFIER, then reads its modifier groups from it as
     * a ConcessionItem.
     */
    constructor(concession: PurchasableConcession, quantity: Int = 0) : super(concession) {

        if (concession.type != ConcessionItemType.MODIFIER)
            throw IllegalArgumentException("Expected MODIFIER concession item")
        modifierGroups = (concession as ConcessionItem).modifierGroups
        this.quantity = quantity
    }

    val modifierGroups: List<ConcessionModifierGroup>
    /**
     * Maps group id to modifier id to count; TreeMap is Serializable, which lets saveState store
     * it with putSerializable.
     */
    var selectionMap = TreeMap<String, TreeMap<String, Int>>()

    override var quantity: Int = 0

    override var recognitionQuantity: Int = 0

    /**
     * Leaves an empty inner map under groupId rather than removing the key as setQuantity does.
     */
    fun clearGroup(groupId: String) {
        selectionMap[groupId] = TreeMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        other as ModifierSelection

        if (quantity != other.quantity) return false
        if (selectionMap != other.selectionMap) return false

        return true
    }

    /**
     * Collects every modifier with a positive count, in modifierGroups order, and gives each model
     * its own copy of that list.
     */
    override fun getAddToOrderModels(quantity: Int): List<OrderConcessionV1Entity> {
        val addToOrderModels = super.getAddToOrderModels(quantity)
        val modifiers = ArrayList<OrderConcessionModifierV1Entity>()
        modifierGroups.forEach { group ->
            group.modifiers.forEach { modifier ->
                val qtys = getQuantity(group.modifierGroupId, modifier.modifierId)
                if (qtys > 0) {
                    modifiers += OrderConcessionModifierV1Entity(modifier.modifierId, null, modifier.priceInCents, qtys)
                }
            }
        }
        addToOrderModels.forEach { it.modifiers = ArrayList(modifiers) }
        return addToOrderModels
    }

    /**
     * Example: modifiers costing 2 x 150 and 1 x 100 add 400 per unit, so a quantity of 3 adds
     * 1200 to the base cost.
     */
    override val costInCents: Int get() = super.costInCents + (priceInCentsForModifiers * quantity)

    override val priceInCents: Int get() = super.priceInCents + priceInCentsForModifiers

    val priceInCentsForModifiers: Int
        get() = sumModifierGroupsBy { modifier -> modifier.priceInCents }

    /**
     * Only quantity minus recognitionQuantity units carry modifier retail cost; with quantity 3,
     * recognition 1 and 200 of modifier retail, 400 is added.
     */
    override val retailCostInCents: Int get() = super.retailCostInCents + (sumModifierGroupsBy { modifier -> modifier.retailPriceInCents } * (quantity - recognitionQuantity))

    override val retailPriceInCents: Int get() = super.retailPriceInCents + sumModifierGroupsBy { modifier -> modifier.retailPriceInCents }

    /**
     * Walks the declared modifierGroups rather than selectionMap, so counts under ids absent from
     * those groups add nothing.
     */
    private fun sumModifierGroupsBy(selector: (ConcessionModifier) -> Int): Int {
        var total = 0
        modifierGroups.forEach { group ->
            group.modifiers.forEach { modifier ->
                val quantity = getQuantity(group.modifierGroupId, modifier.modifierId)
                if (quantity > 0) {
                    total += selector(modifier) * quantity
                }
            }

        }
        return total
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + quantity
        result = 31 * result + selectionMap.hashCode()
        return result
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        quantity = bundle.getInt(BUNDLE_ARG_QUANTITY)
        recognitionQuantity = bundle.getInt(BUNDLE_ARG_RECOGNITION_QUANTITY)
        // Expects a bundle written by saveState; the map under the selections key is cast to the
        // nested TreeMap type.
        @Suppress("UNCHECKED_CAST")
        selectionMap = bundle.getSerializable(BUNDLE_ARG_SELECTIONS) as TreeMap<String, TreeMap<String,Int>>
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putInt(BUNDLE_ARG_QUANTITY, quantity)
        bundle.putInt(BUNDLE_ARG_RECOGNITION_QUANTITY, recognitionQuantity)
        bundle.putSerializable(BUNDLE_ARG_SELECTIONS, selectionMap)
    }

    override fun selectedItemsWithSellingLimits(concessionMultiplier: Int): Map<String, Int> {
        // get all selected concessions and count how many times we selected them
        val selectedConcessions = super.selectedItemsWithSellingLimits(concessionMultiplier).toMutableMap()

        // Only ids already returned by the base call are raised; e.g. a base count of 2, a
        // modifier count of 1 and a multiplier of 3 give 5.
        selectionMap.entries.forEach { entry ->
            entry.value.forEach { (concessionId, count) ->
                selectedConcessions[concessionId]?.let { curCount -> selectedConcessions[concessionId] = curCount + (concessionMultiplier * count) }
            }
        }
        return selectedConcessions
    }

    /**
     * Replaces everything chosen in the group with exactly one unit of modifierId.
     */
    fun singleSelectModifier(groupId: String, modifierId: String) {
        clearGroup(groupId)
        setQuantity(groupId, modifierId, 1)
    }

    override fun tryMergeFrom(source: Selection): Boolean {
        // Merges only when the base check passes and both modifier maps are equal; otherwise
        // neither side changes. On success the source's quantities move here and the source is
        // zeroed.
        if (super.tryMergeFrom(source)){
            source as ModifierSelection
            if (selectionMap != source.selectionMap){
                return false
            }
            quantity += source.quantity
            recognitionQuantity += source.recognitionQuantity
            source.quantity = 0
            source.recognitionQuantity = 0
            return true
        }
        return false
    }
    /**
     * Copies both map levels so that later edits to the clone's counts do not reach this
     * selection.
     */
    override fun clone(): Selection {
        val rst = super.clone() as ModifierSelection
        val clonedSelections = TreeMap<String, TreeMap<String, Int>>()
        selectionMap.forEach { group ->
            clonedSelections[group.key] = TreeMap(group.value)
        }
        rst.selectionMap = clonedSelections
        return rst
    }
    /**
     * Returns 0 when the group or the modifier has no entry.
     */
    fun getQuantity(groupId: String, modifierId: String) : Int {
        val groupMap = selectionMap[groupId]
        return groupMap?.get(modifierId).orZero()
    }

    /**
     * A zero count removes the entry and drops the group once it is empty; a zero count for an
     * absent group creates nothing.
     */
    fun setQuantity(groupId: String, modifierId: String, quantity: Int){
        var groupMap = selectionMap[groupId]
        if (groupMap == null){
            if (quantity == 0) return
            groupMap = TreeMap()
            selectionMap[groupId] = groupMap
        }

        if (quantity == 0){
            groupMap.remove(modifierId)
            if (selectionMap[groupId]?.isEmpty().orFalse()){
                selectionMap.remove(groupId)
            }
        } else {
            groupMap[modifierId] = quantity
        }
    }
    /**
     * Sums every modifier count stored in the group, or returns 0 for an absent group.
     */
    fun getQuantity(groupId: String) : Int {
        return selectionMap[groupId]?.let { map ->
             map.keys.sumBy { getQuantity(groupId, it) }
        }.orZero()
    }

    companion object {
        private const val BUNDLE_ARG_QUANTITY = "quantity"
        private const val BUNDLE_ARG_RECOGNITION_QUANTITY = "recognitionQuantity"
        private const val BUNDLE_ARG_SELECTIONS = "selections"
    }
}
