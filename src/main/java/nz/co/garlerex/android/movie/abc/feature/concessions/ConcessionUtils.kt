package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection

object ConcessionUtils {

    /**
     * Map concession list to a list of purchasable concession.
     *
     * Links every [ConcessionItem.alternateItems] entry back to its parent [ConcessionItem]
     * and builds the search suggestion index of each concession item.
     *
     * @param concessionTabs the concession grouped under tabs
     * @return list of purchasable concession, one per concession id.
     */
    fun mapPurchasableConcessionList(concessionTabs: List<ConcessionTab>): List<PurchasableConcession> {
        // Keyed by id; the first item seen wins, so a duplicate in a later tab is not added.
        val concessionMap = HashMap<String, ConcessionItem>()
        for (concessionTab in concessionTabs) {
            if (concessionTab.ConcessionItems == null) continue

            // Linking and indexing run for every occurrence, duplicates included, not only the one
            // kept in the map.
            concessionTab.ConcessionItems.onEach { concession ->
                if (!concessionMap.containsKey(concession.id)) {
                    concessionMap[concession.id] = concession
                }
                concession.apply {
                    this.alternateItems.onEach {
                        it.parentItem = this
                    }
                    this.buildSearchSuggestionIndex()
                }
            }
        }

        return concessionMap.values.toList()
    }

    /**
     * Check if ModifierSelection is valid or not.
     *
     * @param selection modifier selection
     * @return true is concession modifier group's selection is valid, otherwise false
     */
    fun validateModifierSelection(selection: ModifierSelection): Boolean {
        // Throws ClassCastException if the selection's concession is not a ConcessionItem.
        with(selection.concession as ConcessionItem) {
            if (this.modifierGroups.isEmpty()) {
                return true
            }

            this.modifierGroups.onEach { modifierGroup ->
                if (modifierGroup.modifiers.isEmpty()) {
                    return@onEach
                }

                // Total selected across every modifier in this group.
                val selectedQuantity = modifierGroup.modifiers.sumBy {
                    selection.getQuantity(modifierGroup.modifierGroupId, it.modifierId)
                }

                // A minimum of 0 or less imposes no lower bound.
                if (modifierGroup.minimumQuantity > 0 && selectedQuantity < modifierGroup.minimumQuantity) {
                    return false
                }

                // Fails when the maximum lies in 1 until selected; example: maximum 2, selected 3
                // gives range 1..2, which holds 2, so the check fails.
                if ((1 until selectedQuantity).contains(modifierGroup.maximumQuantity)) {
                    return false
                }
            }

            return true
        }
    }

    /**
     * Check if PackageSelection is valid or not.
     *
     * @param selection PackageSelection
     * @return true if package child concession items selection is valid, otherwise false
     */
    fun validatePackageSelection(selection: PackageSelection): Boolean {
        with((selection.concession as ConcessionItem)) {
            this.packageChildItems.onEach { childConcession ->
                if (childConcession.alternateItems.isEmpty() || childConcession.quantity == 0) {
                    return@onEach
                }

                var isValid = false
                var selectedQuantity = 0
                for (concession in childConcession.alternateItems) {
                    selectedQuantity += selection.getQuantity(childConcession.id, concession.id)
                }

                // The selected total must equal the child quantity exactly; fewer or more both
                // fail.
                if (selectedQuantity == childConcession.quantity) {
                    isValid = true
                }

                if (!isValid) {
                    return false
                }
            }

            return true
        }
    }
}
