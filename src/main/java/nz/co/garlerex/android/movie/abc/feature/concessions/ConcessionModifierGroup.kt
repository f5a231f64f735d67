/*
 * Holds one group of modifiers for a concession item with its free, minimum and maximum
 * quantities, and checks a chosen quantity against the group's upper limit.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.utils.orZero

data class ConcessionModifierGroup(
        val modifierGroupId: String,
        val modifierGroupDescription: String,
        val freeQuantity: Int,
        val maximumQuantity: Int,
        val minimumQuantity: Int,
        val modifiers: List<ConcessionModifier>) : Comparable<ConcessionModifierGroup> {

    /**
     * Groups sort by description using case-sensitive string comparison, so "Zest" comes before
     * "apple".
     */
    override fun compareTo(other: ConcessionModifierGroup) = modifierGroupDescription.compareTo(other.modifierGroupDescription)

    // A maximum quantity of zero means there is no upper limit
    fun validateMaximumQuantity(quantity: Int) = maximumQuantity == 0 || quantity <= maximumQuantity.orZero()
}
