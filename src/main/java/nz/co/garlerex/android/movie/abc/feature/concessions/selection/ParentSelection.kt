/*
 * Tracks an order for a parent concession by keeping separate paid and recognition quantities for
 * each of its child items, keyed by child id. Each child also gets a ChildSelection, built in
 * init, and that is where deal fields are kept. Costs, points, selling limits and order entities
 * are all derived from the per-child quantities together with those child selections. Only the
 * quantity map is written to and read from a Bundle. clone and tryMergeFrom copy the quantities
 * and then copy the per-child deal fields across separately.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.os.Bundle
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.deals.data.ConcessionDealComponent
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.ui.utils.getDealPriceInCent
import nz.co.garlerex.android.movie.abc.utils.mergeWith
import nz.co.garlerex.android.movie.abc.utils.orZero
import unnamed.OrderConcessionV1Entity
import unnamed.OrderConcessionV1Entity.OrderConcessionReferenceV1Entity

/**
 * The base concession must be of type PARENT. Its alternate items are the children that all the
 * per-id methods accept.
 */
class ParentSelection(initialConcession: PurchasableConcession) : SelectionBase(initialConcession) {

    /**
     * Each holder stores a total quantity and, within that total, a recognition quantity, so the
     * paid units are quantity minus recognitionQuantity. A child with no entry is read as zero for
     * both.
     */
    private var childItemIdQuantities = HashMap<String, QuantityHolder>()
    /**
     * This is empty when the concession is not a ConcessionItem or has no alternate items, and
     * then every id is rejected by ensureValidItemId.
     */
    private var alternateItems = (concession as? ConcessionItem)?.alternateItems.orEmpty().toList() // child items
    private var alternateItemsMap = mutableMapOf<String, PurchasableConcession>() // child items

    /**
     * Holds one entry per alternate item, in the same order. Deal id, description and price are
     * set on these entries and not in childItemIdQuantities.
     */
    private var simplifiedSelections = ArrayList<Selection>()
    val childSelections: List<Selection>
        get() = simplifiedSelections

    init {
        // A non-PARENT concession throws IllegalArgumentException before any list is built.
        require(concession.type == ConcessionItemType.PARENT) {
            "Expected PARENT concession item"
        }
        createInternalLists()
    }

    private fun createInternalLists() {
        // New collections are assigned instead of clearing the old ones, so anything still holding
        // the previous objects keeps them unchanged. clone depends on this to give the copy its
        // own child selections.
        alternateItemsMap = HashMap()
        simplifiedSelections = ArrayList()
        alternateItems.forEach { item ->
            alternateItemsMap[item.id] = item
            simplifiedSelections.add(ChildSelection(item, this))
        }
    }

    // region private methods

    private fun ensureValidItemId(itemId: String) {
        // Every public quantity accessor goes through this check, so an unknown id throws
        // IllegalArgumentException instead of being ignored.
        require(alternateItemsMap.containsKey(itemId)) {
            "Alternate item with id $itemId not found"
        }
    }

    private fun getOrCreateQuantityHolder(itemId: String): QuantityHolder {
        var holder = childItemIdQuantities[itemId]
        if (holder == null) {
            holder = QuantityHolder()
            childItemIdQuantities[itemId] = holder
        }

        return holder
    }

    /**
     * Runs the action on every selection with a matching id, not only the first. An id that
     * matches nothing is silently a no-op.
     */
    private fun operateOnSelectionById(childItemId: String, doSomething: (Selection) -> Unit) {
        for (simpleSelection in simplifiedSelections) {
            if (simpleSelection.concession.id == childItemId) {
                doSomething(simpleSelection)
            }
        }
    }

    // endregion

    // region Selection Base methods
    override var quantity: Int
        get() = childItemIdQuantities.values.sumOf { it.quantity }
        set(quantity) {
        // The parent's quantity is only the sum of its children, so writes must go through
        // setQuantity(itemId, quantity).
        throw IllegalStateException("Cannot set quantity $quantity on Parent item. Set child item quantity instead")
    }
    /**
     * However many child units are chosen, the parent counts as one toward the selling limit.
     */
    override val quantityTotalForSellingLimit get() = 1

    /**
     * Only paid units are charged, using each child selection's base price. For example, quantity
     * 3 with recognition 1 at 450 cents gives (3 − 1) × 450 = 900.
     */
    override val costInCents: Int get() = simplifiedSelections.sumOf {
        (getQuantity(it.concession.id) - getRecognitionQuantity(it.concession.id)) * it.priceInCentsForBaseItem
    }
    override val retailCostInCents: Int get() = alternateItems.sumOf {
        (getQuantity(it.id) - getRecognitionQuantity(it.id)) * it.retailPriceInCents
    }

    /**
     * Only recognition units cost points. For example, 2 recognition units at 150 points give 300.
     */
    override val pointsCost: Double get() =
        alternateItems.sumOf { it.recognitionPointsCost * getRecognitionQuantity(it.id) }

    /**
     * Always returns a fresh empty map, so nothing is ever required before adding more.
     */
    override val requiredItemsToAddOneMore: MutableMap<String, Int> get() = mutableMapOf()

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Replaces the quantity map outright, without checking its ids against the alternate
        // items. The child selections built in init are left as they are.
        childItemIdQuantities = bundle.getSerializable(BUNDLE_ARG_SELECTIONS) as HashMap<String, QuantityHolder>
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putSerializable(BUNDLE_ARG_SELECTIONS, childItemIdQuantities)
    }

    override fun tryMergeFrom(source: Selection): Boolean {
        val canMerge = super.tryMergeFrom(source)
        if (!canMerge) {
            return false
        }

        // The cast assumes that super.tryMergeFrom accepts only a ParentSelection source.
        val otherAsParent = source as ParentSelection

        for (item in alternateItems) {
            val childId = item.id

            // Quantities are summed for each child. For example, this 2 and source 1 become 3 here
            // and 0 in the source.
            setQuantity(childId, getQuantity(childId) + otherAsParent.getQuantity(childId))
            setRecognitionQuantity(
                childId,
                getRecognitionQuantity(childId) + otherAsParent.getRecognitionQuantity(childId)
            )
            // Setting the source to 0 removes its entry, and the recognition call that follows
            // then recreates a holder with both values at zero.
            otherAsParent.setQuantity(childId, 0)
            otherAsParent.setRecognitionQuantity(childId, 0)

            // The source's parent-level deal fields are copied onto every child of this selection,
            // overwriting any deal the child already had.
            if (otherAsParent.dealDefinitionId != null) {
                setDealDefinitionId(
                    childId,
                    otherAsParent.dealDefinitionId.orEmpty()
                )
                setDealDescription(
                    childId,
                    otherAsParent.dealDescription.orEmpty()
                )
                setDealPriceCents(childId, otherAsParent.dealPriceCents.orZero())
            }
        }

        return true
    }

    override fun applyDeal(deal: SimpleConcessionDeal?): Boolean {
        // The base class handles the deal first. This method then returns whether a component for
        // this parent was found and pushed down to the children.
        super.applyDeal(deal)
        if (deal == null) { // null deal is allowed
            return false
        }

        // get concession deal component for this concession
        val concessionDealComponent: ConcessionDealComponent? = deal.getDealComponent(concession.id)
        if (concessionDealComponent == null) { // deal not present
            return false
        }

        // calculate deal price for this component if possible
        simplifiedSelections.forEach { selection ->
            selection.concession.priceInCentsIncludingDiscounts.getDealPriceInCent(concessionDealComponent)
                ?.let { selection.dealPriceCents = it }
            // The deal price is kept unchanged when getDealPriceInCent returns null, and the
            // description is kept when dealName is null. The definition id is always overwritten.
            deal.dealName?.let { selection.dealDescription = it }
            selection.dealDefinitionId = deal.dealDefinitionId
        }

        return true // deal applied
    }

    /**
     * Returns true only if a child item has a quantity above zero ordered
     */
    fun hasSelection(): Boolean = childItemIdQuantities.values.any { it.quantity > 0 }

    // endregion

    // region overrides

    override fun clone(): Selection {
        val clone = super.clone() as ParentSelection
        // The map and its QuantityHolder values are copied, so the clone's quantities are
        // independent of this instance.
        clone.childItemIdQuantities = HashMap(
            this.childItemIdQuantities.mapValues { (_, holder) ->
                QuantityHolder().apply {
                    quantity = holder.quantity
                    recognitionQuantity = holder.recognitionQuantity
                }
            }
        )
        // Rebuilding gives the clone new child selections, which start without deal fields, so the
        // loop below copies them back from this instance.
        clone.createInternalLists()

        simplifiedSelections.forEach { selection ->
            // copy the deals of all the selections to the clone
            if (selection.hasDeal) {
                clone.setDealDefinitionId(
                    selection.concession.id,
                    selection.dealDefinitionId.orEmpty()
                )
                clone.setDealDescription(
                    selection.concession.id,
                    selection.dealDescription.orEmpty()
                )
                clone.setDealPriceCents(selection.concession.id, selection.dealPriceCents.orZero())
            }
        }

        return clone
    }

    /**
     * Equality uses the base fields plus the quantity maps. Deal fields held on the child
     * selections are not compared.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other?.let {
                if (this::class == it::class) {
                    if (!super.equals(it)) {
                        false
                    } else {
                        val i = it as ParentSelection
                        this.childItemIdQuantities == i.childItemIdQuantities
                    }
                } else {
                    false
                }
            } == true
        }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Hashes the same fields that equals compares, so equal selections get equal hashes.
        result = 31 * result + childItemIdQuantities.hashCode()
        return result
    }

    fun getQuantity(itemId: String): Int {
        ensureValidItemId(itemId)
        return childItemIdQuantities[itemId]?.quantity.orZero()
    }

    fun setQuantity(itemId: String, quantity: Int) {
        ensureValidItemId(itemId)
        // Removing the entry also drops its recognition quantity. Zero and negative values are
        // both treated as no selection.
        if (quantity < 1) {
            childItemIdQuantities.remove(itemId)
        } else {
            getOrCreateQuantityHolder(itemId).quantity = quantity
        }
    }

    fun setRecognitionQuantity(itemId: String, quantity: Int) {
        ensureValidItemId(itemId)
        // This creates a holder even for zero, so a child can have an entry while its quantity is
        // 0.
        getOrCreateQuantityHolder(itemId).recognitionQuantity = quantity
    }

    fun getRecognitionQuantity(itemId: String): Int {
        ensureValidItemId(itemId)
        return childItemIdQuantities[itemId]?.recognitionQuantity.orZero()
    }

    override fun getAddToOrderModels(filmId: Int): List<OrderConcessionV1Entity> {
        val models = mutableListOf<OrderConcessionV1Entity>()

        alternateItems.forEach {
            val recognitionQuantity = getRecognitionQuantity(it.id)
            // With quantity 3 and recognition 1, this produces a paid entity for 2 units and a
            // free entity for 1 unit. A child with nothing selected produces no entity.
            val purchasableQuantity = getQuantity(it.id) - recognitionQuantity

            if (purchasableQuantity > 0) { // paid items
                val itemModelPaid = OrderConcessionV1Entity()
                itemModelPaid.itemId = it.id
                itemModelPaid.headOfficeItemCode = it.headOfficeItemCode
                itemModelPaid.quantity = purchasableQuantity
                itemModelPaid.parentSaleItem = OrderConcessionReferenceV1Entity().apply {
                    this.itemId = it.parentItem?.id
                }

                // The promo code goes on paid units only for a discountable item whose discount
                // type is non-zero, and only when this selection has no deal.
                if (it.canApplyDiscount && it.discountInfo != null && it.discountInfo!!.DiscountType != 0 && !hasDeal) {
                    itemModelPaid.promoCode = it.discountInfo?.Code
                }

                populateDeliveryOption(itemModelPaid, filmId)
                populateDeliveryInfoData(itemModelPaid)

                models.add(itemModelPaid)
            }

            if (recognitionQuantity > 0) { // recognition items
                val itemModelFree = OrderConcessionV1Entity()
                itemModelFree.itemId = it.id
                itemModelFree.headOfficeItemCode = it.headOfficeItemCode
                itemModelFree.quantity = recognitionQuantity
                if (it.canApplyDiscount && it.discountInfo != null) {
                    // On free units, discount type 0 sends the promo code. Any other type, or a
                    // non-discountable item, sends the recognition id and sequence number instead.
                    if (it.discountInfo!!.DiscountType == 0) { // only when discount type is 0, pass code
                        itemModelFree.promoCode = it.discountInfo?.Code
                    } else { // other discounts
                        itemModelFree.recognitionId = it.recognitionId.toString()
                        itemModelFree.recognitionSequenceNumber = it.recognitionSequenceNumber.orZero()
                    }
                } else { // non discountable
                    itemModelFree.recognitionId = it.recognitionId.toString()
                    itemModelFree.recognitionSequenceNumber = it.recognitionSequenceNumber.orZero()
                }

                itemModelFree.parentSaleItem = OrderConcessionReferenceV1Entity().apply {
                    this.itemId = it.parentItem?.id
                }

                populateDeliveryOption(itemModelFree, filmId)
                populateDeliveryInfoData(itemModelFree)

                models.add(itemModelFree)
            }
        }

        return models
    }

    override fun selectedItemsWithSellingLimits(selectedQuantity: Int): Map<String, Int> {
        val map = mutableMapOf<String, Int>()
        // Each child's limits are computed from its own quantity in the map, and the lambda adds
        // together the counts for item ids that appear under more than one child.
        simplifiedSelections.forEach { selection ->
            map.mergeWith(
                selection.selectedItemsWithSellingLimits(
                    selectionMap[selection.itemId]?.quantity
                        .orZero()
                )
            ) { quantity1: Int?, quantity2: Int? ->
                quantity1.orZero() + quantity2.orZero()
            }
        }

        return map
    }
    // endregion

    // region extra public methods

    val selectionMap: Map<String, QuantityHolder> get() = childItemIdQuantities

    fun setSelectionMap(selections: Map<String, Int>) {
        // Clearing first discards all recognition quantities. An id that is not a child throws
        // partway through, leaving only the entries set before it.
        this.childItemIdQuantities.clear()
        selections.keys.forEach { childId -> setQuantity(childId, selections[childId].orZero()) }
    }

    fun setDealDefinitionId(itemId: String, definitionId: String) {
        operateOnSelectionById(itemId) { it.dealDefinitionId = definitionId }
    }

    fun setDealDescription(itemId: String, description: String) {
        operateOnSelectionById(itemId) { it.dealDescription = description }
    }

    fun setDealPriceCents(itemId: String, cents: Int) {
        operateOnSelectionById(itemId) { it.dealPriceCents = cents }
    }

    // endregion

    companion object {
        /**
         * The Bundle key under which the quantity map is serialized by saveState and read back by
         * restoreState.
         */
        private const val BUNDLE_ARG_SELECTIONS = "selections"
    }
}
