/*
 * Holds one concession modifier's price, quantity, discounts and selling restrictions, and orders
 * modifiers alphabetically by description.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import java.util.Locale

import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionSellingLimitsEntity
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionTimeRestrictionEntity

data class ConcessionModifierEntity(
    val id: String?,
    val description: String?,
    val priceInCents: Int?,
    val quantity: Int?,
    val discountsAvailable: List<ConcessionDiscountEntity>?,
    val sellingLimits: ConcessionSellingLimitsEntity?,
    val sellingTimeRestrictions: List<ConcessionTimeRestrictionEntity>?
) : Comparable<ConcessionModifierEntity> {
    /**
     * Compares lowercased descriptions under Locale.ROOT, so "Popcorn" sorts after "nachos"
     * whatever the device language; a null description on either side throws NullPointerException.
     */
    override fun compareTo(other: ConcessionModifierEntity): Int =
        description!!.lowercase(Locale.ROOT).compareTo(other.description!!.lowercase(Locale.ROOT))
}
