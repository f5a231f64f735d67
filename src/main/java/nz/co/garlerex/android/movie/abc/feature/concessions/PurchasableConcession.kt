/*
 * Describes a sellable concession item and derives its category, displayed price, discount and
 * recognition flags, search text, selling-limit children and availability from the raw fields an
 * implementation supplies. The derived getters delegate to private companion functions and
 * recompute on every access, often walking child lists recursively. The category from
 * getConcessionType is computed first and most other helpers branch on it, so changing the
 * classification rules also changes price display, search text and sold-out checks. Availability
 * is resolved from two maps keyed by item id, one for remaining stock and one for time
 * restrictions.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import java.util.Locale
import org.joda.time.DateTime
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType.*
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.IConcessionWithSellingLimits
import nz.co.garlerex.android.movie.abc.utils.doNothing
import nz.co.garlerex.android.movie.abc.utils.orZero

interface PurchasableConcession : Comparable<PurchasableConcession?>, IConcessionWithSellingLimits {
    companion object {
        /**
         * Classification order matters: package children win over alternates, and alternates win
         * over modifiers, so an item with both alternates and modifier groups is PARENT.
         */
        private fun getConcessionType(concession: PurchasableConcession): ConcessionItemType {
            val hasChild = concession.packageChildItems.isNotEmpty()
            val modifiersExist = concession.modifierGroups.isNotEmpty() || concession.smartModifiers.isNotEmpty()
            return when {
                hasChild -> { // parent for package
                    val childHasAlternate = concession.packageChildItems.any { it.alternateItems.isNotEmpty() }
                    // PACKAGE only when at least one package child offers alternates; otherwise
                    // the package is PACKAGE_SIMPLE.
                    if (childHasAlternate) PACKAGE else PACKAGE_SIMPLE
                }
                concession.hasAlternateItems -> PARENT
                modifiersExist -> MODIFIER
                else -> NORMAL
            }
        }

        private fun shouldShowPrice(concession: PurchasableConcession): Boolean {
            return when (concession.type) {
                NORMAL -> true
                MODIFIER -> {
                    // Shown only when each mandatory, non-empty group contains a free modifier;
                    // with no such groups, all() on the empty list yields true.
                    concession.modifierGroups
                        .filter { it.minimumQuantity > 0 && it.modifiers.isNotEmpty() }
                        .all { group -> group.modifiers.any { it.priceInCents == 0 } }
                }
                // Compares retail prices only, ignoring discounts; no alternates also yields true.
                PARENT -> concession.alternateItems.all { concession.retailPriceInCents == it.retailPriceInCents }
                PACKAGE, PACKAGE_SIMPLE -> true
            }
        }

        /**
         * Uses the first alternate's retail price as the reference and requires each alternate's
         * price including discounts to equal it; false when there are no alternates.
         */
        private fun isChildrenHaveSamePrice(concession: PurchasableConcession): Boolean {
            // This guard prevents indexing an empty list on the next line.
            if (!concession.hasAlternateItems) return false
            val priceToAllAlternateChildren = concession.alternateItems[0].retailPriceInCents
            concession.alternateItems.forEach {
                if (priceToAllAlternateChildren != it.priceInCentsIncludingDiscounts)
                    return false
            }
            return true
        }

        private fun isChildrenParentSamePrice(concession: PurchasableConcession): Boolean {
            if (!concession.hasAlternateItems) return false
            val priceToAllAlternateChildren = concession.alternateItems[0].retailPriceInCents
            concession.alternateItems.forEach {
                if (priceToAllAlternateChildren != it.priceInCentsIncludingDiscounts)
                    return false
            }
            // Same child check as isChildrenHaveSamePrice, plus the parent's own discounted price
            // must equal the reference.
            return priceToAllAlternateChildren == concession.priceInCentsIncludingDiscounts
        }

        private fun getPriceInCentsIncludingDiscounts(concession: PurchasableConcession): Int {
            // hasDiscount can also be true because an alternate is discounted; if this item then
            // has no discountInfo, the result is 0.
            return if (concession.hasDiscount) concession.discountInfo?.PriceToUseInCents.orZero() else concession.retailPriceInCents
        }

        /**
         * Minimum discounted price across alternates; with no alternates minOrNull gives null,
         * which becomes 0.
         */
        private fun getLowestAlternatePrice(concession: PurchasableConcession): Int {
            return concession.alternateItems
                    .map { it.priceInCentsIncludingDiscounts }
                    .minOrNull()
                    .orZero()
        }

        private fun getRecognitionMaxQuantity(concession: PurchasableConcession): Int? {
            // With discount info of DiscountType 0 its MaxQuantity is used, with a null value
            // becoming 0; otherwise the retail value, which may itself be null.
            return if (concession.discountInfo != null && concession.discountInfo?.DiscountType == 0) concession.discountInfo?.MaxQuantity.orZero()
            else concession.retailRecognitionMaxQuantity
        }

        private fun getRecognitionPointsCost(concession: PurchasableConcession): Double {
            return if (concession.discountInfo != null && concession.discountInfo?.DiscountType == 0) concession.discountInfo?.PointsCost.orZero()
            else concession.retailRecognitionPointsCost
        }

        /**
         * An item's own discountInfo counts as a discount only when DiscountType is nonzero, while
         * hasRecognition takes the zero case, so it feeds exactly one of the two flags.
         */
        private fun hasDiscount(concession: PurchasableConcession): Boolean {
            return concession.alternateItems.any { it.hasDiscount } ||
                (concession.discountInfo != null && concession.discountInfo?.DiscountType != 0)
        }

        private fun hasRecognition(concession: PurchasableConcession): Boolean {
            return concession.alternateItems.any { it.hasRecognition }
                || (concession.discountInfo != null && concession.discountInfo?.DiscountType == 0)
                || (concession.discountInfo == null && concession.recognitionId != 0)
        }

        /**
         * 3 means both modes, 2 covers every case without in-seat delivery (including neither
         * mode), and 1 means in-seat only.
         */
        private fun getDeliveryMode(concession: PurchasableConcession): Int {
            return when {
                concession.isAvailableForInSeatDelivery && concession.isAvailableForPickUp -> 3
                !concession.isAvailableForInSeatDelivery -> 2
                else -> 1
            }
        }

        /**
         * Own non-empty texts come first, then the recursive texts of package children or
         * alternates; modifier items add nothing.
         */
        private fun getSearchablePlaces(concession: PurchasableConcession): List<String> {
            val list = mutableListOf<String>()
            if (concession.description.isNotEmpty()) list.add(concession.description)
            if (concession.extendedDescription.isNotEmpty()) list.add(concession.extendedDescription)
            when (concession.type) {
                PACKAGE, PACKAGE_SIMPLE ->
                    concession.packageChildItems.forEach {
                        list.addAll(it.searchablePlaces)
                    }
                PARENT ->
                    concession.alternateItems.forEach {
                        list.addAll(it.searchablePlaces)
                    }
                else -> doNothing()
            }
            return list
        }

        /**
         * Recipe items and smart modifiers are appended for every category after the
         * category-specific children; duplicates are kept.
         */
        private fun getAllChildrenForSellingLimits(concession: PurchasableConcession): List<IConcessionWithSellingLimits> {
            val list = mutableListOf<IConcessionWithSellingLimits>()
            when (concession.type) {
                PACKAGE, PACKAGE_SIMPLE -> list.addAll(concession.packageChildItems)
                MODIFIER -> concession.modifierGroups.forEach { list.addAll(it.modifiers) }
                PARENT -> list.addAll(concession.alternateItems)
                NORMAL -> doNothing()
            }
            list.addAll(concession.recipeItems)
            list.addAll(concession.smartModifiers)
            return list
        }

        /**
         * multiplier is the quantity demanded by enclosing items, so nested checks compare stock
         * against the total units needed; a missing map key means that id has no limit.
         */
        private fun isItemSoldOut(
            concession: PurchasableConcession,
            remainingQuantityWithLimit: Map<String, Int>,
            multiplier: Int
        ): Boolean {
            // Always compared MULTIPLIED quantity against stock

            // Check for selling limits
            val remaining = remainingQuantityWithLimit[concession.id]
            // quantity is raised to at least 1 so an item with quantity 0 still requires one unit
            // per multiplier.
            if (remaining != null && remaining < concession.quantity.coerceAtLeast(1) * multiplier) return true

            // Check for remaining quantity of Recipe children
            for (recipe in concession.recipeItems) {
                val remainingQtyForRecipe = remainingQuantityWithLimit[recipe.id]
                // Example: quantity 2, multiplier 1 and a recipe quantity of 3 need 6 units of the
                // recipe item.
                if (remainingQtyForRecipe != null && remainingQtyForRecipe < concession.quantity.coerceAtLeast(1) * multiplier * recipe.quantity) return true
            }

            // Special items quantity
            val itemMinimumQuantity = concession.quantity.coerceAtLeast(1) * multiplier // item qty multiplier

            when (concession.type) {
                PACKAGE, PACKAGE_SIMPLE ->
                    return concession.packageChildItems.any {
                        // Children are checked with this item's total as their multiplier, so a
                        // package of quantity 2 holding a child of quantity 3 needs 6 of that
                        // child.
                        isItemSoldOut(it, remainingQuantityWithLimit, itemMinimumQuantity)
                    }

                PARENT -> {
                    // The return inside map exits isItemSoldOut itself, so any alternate without a
                    // limit makes the parent available; otherwise it is sold out only if the
                    // limits summed across alternates fall short.
                    val keys = concession.alternateItems.map { remainingQuantityWithLimit[it.id] ?: return false }
                    return keys.sum() < itemMinimumQuantity
                }

                MODIFIER -> {
                    // Only mandatory groups can make the item sold out; optional groups are
                    // skipped.
                    concession.modifierGroups.forEach { modifierGroup ->
                        if (modifierGroup.minimumQuantity > 0) {
                            // Get total quantity of facets in a group
                            var totalFacetQty = 0
                            var hasModifierWithoutLimit = false
                            for (modifier in modifierGroup.modifiers) {
                                val qty = remainingQuantityWithLimit[modifier.modifierId]
                                if (qty == null) {
                                    hasModifierWithoutLimit = true
                                    // One unlimited modifier means the group can always be
                                    // satisfied, so the group is ignored.
                                    break
                                }
                                totalFacetQty += qty
                            }

                            if (!hasModifierWithoutLimit) { // only groups made of selling limit items
                                // Example: a group minimum of 2 and an item need of 3 require 6
                                // units across the group's modifiers, looked up by modifierId
                                // rather than id.
                                val requiredMinQty = modifierGroup.minimumQuantity * itemMinimumQuantity
                                if (totalFacetQty < requiredMinQty) return true
                            }
                        }
                    }
                }

                NORMAL -> {
                    // Checked above
                    doNothing()
                }
            }
            // Reached by NORMAL items and by other types whose checks found enough stock.
            return false
        }

        /**
         * Returns the restriction text for this id, or null when the item is unrestricted.
         */
        private fun isItemRestricted(concession: PurchasableConcession, timeRestrictions: Map<String, String>): String? =
            timeRestrictions[concession.id]

        private fun calculateAvailabilityStatus(
            concession: PurchasableConcession,
            remainingQuantityWithLimit: Map<String, Int>,
            timeRestrictions: Map<String, String>
        ): ConcessionAvailabilityStatus {
            // Top-level check starts with multiplier 1; sold out is tested first, so it takes
            // precedence over a time restriction.
            if (isItemSoldOut(concession, remainingQuantityWithLimit, 1)) return ConcessionSoldOut
            val itemRestricted = isItemRestricted(concession, timeRestrictions)
            if (itemRestricted != null) return ConcessionRestricted(itemRestricted)
            return ConcessionAvailable
        }
    }

    fun clone(): PurchasableConcession
    /**
     * Case-insensitive ordering by description using the default locale; a null other compares as
     * an empty description.
     */
    override fun compareTo(other: PurchasableConcession?): Int =
        description.toLowerCase(Locale.getDefault())
            .compareTo((other?.description ?: "").toLowerCase(Locale.getDefault()))

    var parentItem: PurchasableConcession?
    val description: String
    val extendedDescription: String
    val retailPriceInCents: Int
    /**
     * canApplyDiscount is true whenever discountInfo exists, whatever its DiscountType, unlike
     * hasDiscount.
     */
    val canApplyDiscount: Boolean
        get() = discountInfo != null

    val availableDeliveryMode: Int
        get() = getDeliveryMode(this)

    val quantity: Int
    /**
     * Selling limits identify this item by its description and id.
     */
    override val nameForSellingLimits: String
        get() = description
    override val idForSellingLimits: String
        get() = id

    val searchSuggestionIndex: SearchSuggestionIndex
    fun buildSearchSuggestionIndex()

    val packageChildItems: List<PurchasableConcession>
    val alternateItems: List<PurchasableConcession>
    val modifierGroups: List<ConcessionModifierGroup>
    val smartModifiers: List<ConcessionModifier>
    val headOfficeItemCode: String?
    val id: String
    val hopk: String?
    val discountInfo: ConcessionDiscountInfo?
    val loyaltyDiscountCode: String?
    val recognitionId: Int
    val recognitionExpiryDate: DateTime?
    val recognitionSequenceNumber: Int?

    val redeemableType: Int?

    val retailRecognitionMaxQuantity: Int?
    val retailRecognitionPointsCost: Double

    val recipeItems: List<PurchasableConcession>

    val isAvailableForInSeatDelivery: Boolean
    val isAvailableForPickUp: Boolean
    val isRecognitionOnly: Boolean
    val isRestrictToLoyalty: Boolean

    /**
     * Recomputed on each read, walking children, alternates and modifier lists.
     */
    val type: ConcessionItemType
        get() = Companion.getConcessionType(this)

    val showPrice: Boolean
        get() = shouldShowPrice(this)

    val isChildrenHaveSamePrice: Boolean
        get() = Companion.isChildrenHaveSamePrice(this)

    val isChildrenParentSamePrice: Boolean
        get() = Companion.isChildrenParentSamePrice(this)

    val priceInCentsIncludingDiscounts: Int
        get() = getPriceInCentsIncludingDiscounts(this)

    val lowestAlternatePrice: Int
        get() = getLowestAlternatePrice(this)

    val recognitionMaxQuantity: Int?
        get() = getRecognitionMaxQuantity(this)

    val recognitionPointsCost: Double
        get() = getRecognitionPointsCost(this)

    val hasDiscount: Boolean
        get() = Companion.hasDiscount(this)

    val hasRecognition: Boolean
        get() = Companion.hasRecognition(this)

    /**
     * Non-empty alternates drive PARENT classification and gate the same-price checks.
     */
    val hasAlternateItems: Boolean
        get() = alternateItems.isNotEmpty()

    val searchablePlaces: List<String>
        get() = Companion.getSearchablePlaces(this)

    /**
     * Includes recipe items and smart modifiers besides the category-specific children.
     */
    override val allChildrenForSellingLimits: List<IConcessionWithSellingLimits>
        get() = Companion.getAllChildrenForSellingLimits(this)

    /**
     * Public entry point; both maps are read-only lookups keyed by item id.
     */
    fun calculateAvailabilityStatus(
        remainingQuantityWithLimit: Map<String, Int>,
        timeRestrictions: Map<String, String>
    ): ConcessionAvailabilityStatus {
        return Companion.calculateAvailabilityStatus(this, remainingQuantityWithLimit, timeRestrictions)
    }

}
