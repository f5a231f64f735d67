/*
 * PackageSelection holds the order quantity for a package concession and the customer's picks
 * among each child item's alternates, stored as child id to alternate id to count. The quantity
 * setter clamps recognitionQuantity, and restoreState relies on that. getAddToOrderModels and
 * selectedItemsWithSellingLimits read the alternate counts to build order child entries and to add
 * to selling-limit totals. tryMergeFrom folds an identical selection into this one. saveState and
 * restoreState round-trip quantity, recognitionQuantity and the map through a Bundle.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.os.Bundle
import java.util.TreeMap
import kotlin.math.min
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import unnamed.OrderConcessionV1Entity
import unnamed.OrderConcessionV1Entity.OrderConcessionPackageChildItemV1Entity
import unnamed.OrderConcessionV1Entity.OrderConcessionReferenceV1Entity

/**
 * A selection for a package
 */
class PackageSelection(initialConcession: PurchasableConcession,
                       quantity: Int = 0) : SelectionBase(initialConcession) {

    /**
     * Keys shared by saveState and restoreState, so a change to one key must be matched in the
     * other method.
     */
    companion object {
        private const val BUNDLE_ARG_QUANTITY = "quantity"
        private const val BUNDLE_ARG_RECOGNITION_QUANTITY = "recognition_quantity"
        private const val BUNDLE_ARG_SELECTIONS = "selections"
    }

    /**
     * The setter lowers recognitionQuantity to fit the new quantity but never raises it. For
     * example, recognition 3 followed by quantity 2 gives recognition 2.
     */
    override var quantity = 0
        set(quantity) {
            field = quantity
            recognitionQuantity = min(recognitionQuantity, quantity)
        }

    init {
        // Accepts only PACKAGE or PACKAGE_SIMPLE concessions; any other type throws during
        // construction.
        if (concession.type != ConcessionItemType.PACKAGE && concession.type != ConcessionItemType.PACKAGE_SIMPLE) {
            throw IllegalArgumentException("Expected PACKAGE concession item")
        }
        // Assigns through the setter so the starting recognitionQuantity is clamped as well.
        this.quantity = quantity
    }

    /** maps childItem id to an alternate item map */
    var selectionMap = TreeMap<String, TreeMap<String, Int>>()

    /** cached list of package items **/
    val packageItems: List<PurchasableConcession> = (concession as ConcessionItem).packageChildItems


    /**
     * Each inner map is copied into a new TreeMap, so changing the clone's alternate counts leaves
     * this selection's counts untouched.
     */
    override fun clone(): Selection {
        val clone = super.clone() as PackageSelection

        val cloneMap = TreeMap<String, TreeMap<String, Int>>()

        selectionMap.entries.forEach {
            cloneMap[it.key] = TreeMap(it.value)
        }

        clone.selectionMap = cloneMap

        return clone
    }

    /**
     * Requires base equality, the same quantity and identical alternate counts;
     * recognitionQuantity is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) {
            return false
        }
        other as PackageSelection

        if (quantity != other.quantity) return false
        if (selectionMap != other.selectionMap) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal selections produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + quantity
        result = 31 * result + selectionMap.hashCode()
        return result
    }

    override fun getAddToOrderModels(stage: Int): List<OrderConcessionV1Entity> {
        val result = super.getAddToOrderModels(stage)

        val packageItemsList = mutableListOf<OrderConcessionPackageChildItemV1Entity>()

        for (item in packageItems) {

            // A child with no alternates is sent with the fixed quantity from the package
            // definition. An alternate is sent only when its selected count is above zero, and it
            // carries a reference to its parent child item.
            if (item.alternateItems.isNullOrEmpty()) {
                val orderPackageItem = OrderConcessionPackageChildItemV1Entity().apply {
                    itemId = item.id
                    quantity = item.quantity

                    if (!deliverySeats.isNullOrEmpty()) {
                        deliveryInfo = this@PackageSelection.deliveryInfo
                    }
                }

                packageItemsList.add(orderPackageItem)

            } else {

                for (alternate in item.alternateItems!!) {
                    // Alternates the customer never chose return 0 here and are skipped.
                    val quantity = getQuantity(item.id, alternate.id)

                    if (quantity > 0) {
                        val orderPackageItem = OrderConcessionPackageChildItemV1Entity().apply {
                            parentSaleItem = OrderConcessionReferenceV1Entity(item.id, item.headOfficeItemCode)
                            itemId = alternate.id
                            this.quantity = quantity
                            if (!deliverySeats.isNullOrEmpty()) {
                                deliveryInfo = this@PackageSelection.deliveryInfo
                            }
                        }
                        packageItemsList.add(orderPackageItem)
                    }
                }
            }
        }

        // Each order model gets its own ArrayList copy of the child entries, so editing one
        // model's list does not change another's.
        for (item in result) {
            item.packageChildItems = ArrayList(packageItemsList)
        }

        return result
    }

    /**
     * Only ids already present in the base map are increased; other ids are ignored. With stage 2,
     * a fixed NORMAL child with count 1 becomes 3, and an alternate chosen twice with count 4
     * becomes 4 + 2×2 = 8.
     */
    override fun selectedItemsWithSellingLimits(stage: Int): Map<String, Int> {

        val result = super.selectedItemsWithSellingLimits(stage).toMutableMap()

        // Include any selected child items (ie: take away coke) plus the package size
        val specificPackageItems = concession.packageChildItems.filter { it.type == ConcessionItemType.NORMAL }

        for (packageItem in specificPackageItems) {
            result[packageItem.id]?.let { existing ->
                result[packageItem.id] = existing + stage
            }
        }

        // Include any children specified alternative (ie the flavors of the multi pack the customer chose)
        selectionMap.entries.forEach { entry ->

            entry.value.entries.forEach {
                val id = it.key
                val quantity = it.value

                result[id]?.let { existing ->
                    result[id] = existing + (quantity * stage)
                }
            }
        }

        return result
    }

    /**
     * Merges only when the base merge succeeds and both selections picked the same alternate
     * counts. Both quantities then move into this selection and the source is zeroed, so 2 + 3
     * gives 5 here and 0 in the source.
     */
    override fun tryMergeFrom(source: Selection): Boolean {
        if (!super.tryMergeFrom(source)) {
            return false
        }

        source as PackageSelection

        if (selectionMap != source.selectionMap) {
            return false
        }

        quantity += source.quantity
        recognitionQuantity += source.recognitionQuantity

        source.quantity = 0
        source.recognitionQuantity = 0

        return true

    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)

        bundle.run {
            putInt(BUNDLE_ARG_QUANTITY, quantity)
            putSerializable(BUNDLE_ARG_SELECTIONS, selectionMap)
            putInt(BUNDLE_ARG_RECOGNITION_QUANTITY, recognitionQuantity)
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        bundle.run {
            // Quantity must be restored before recognitionQuantity. The reverse order would clamp
            // the restored recognition to the old quantity.
            quantity = getInt(BUNDLE_ARG_QUANTITY)
            recognitionQuantity = getInt(BUNDLE_ARG_RECOGNITION_QUANTITY)
            selectionMap = getSerializable(BUNDLE_ARG_SELECTIONS) as TreeMap<String, TreeMap<String, Int>>
        }
    }

    /**
     * Returns 0 when either the child or the alternate has no entry.
     */
    fun getQuantity(childItemId: String, alternateItemId: String) =
            selectionMap[childItemId]?.get(alternateItemId).orZero()

    /**
     * Sums every alternate count for one child, so {a:2, b:1} gives 3, and an unselected child
     * gives 0.
     */
    fun getQuantity(childItemId: String) =
            selectionMap[childItemId]?.keys?.sumBy { selectionMap[childItemId]?.get(it).orZero() }.orZero()

    /**
     * Keeps the map sparse. A zero removes the alternate's entry and drops the child's map once it
     * is empty, so equals and tryMergeFrom never see empty inner maps. A zero for an absent child
     * does nothing.
     */
    fun setQuantity(childItemId: String, alternateItemId: String, value: Int) {
        if (selectionMap[childItemId] == null) {
            if (value == 0) {
                return
            }

            selectionMap[childItemId] = TreeMap()
        }

        if (value == 0) {
            selectionMap[childItemId]?.remove(alternateItemId)

            if (selectionMap[childItemId]?.isEmpty().orFalse()) {
                selectionMap.remove(childItemId)
            }

            return
        }

        // The inner map is present at this point because it was created above when missing.
        selectionMap[childItemId]!![alternateItemId] = value
    }
}
