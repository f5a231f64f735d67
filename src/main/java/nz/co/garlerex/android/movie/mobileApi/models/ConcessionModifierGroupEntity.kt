/*
 * Groups concession modifiers under free, minimum and maximum quantities and orders groups by
 * description.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionModifierGroupEntity(
    val id: String?,
    val description: String?,
    val freeQuantity: Int?,
    val maximumQuantity: Int?,
    val minimumQuantity: Int?,
    val modifiers: List<ConcessionModifierEntity>?
) : Comparable<ConcessionModifierGroupEntity> {
    /**
     * Case-sensitive, unlike modifiers, so "Zebra" sorts before "apple"; a null description throws
     * NullPointerException.
     */
    override fun compareTo(other: ConcessionModifierGroupEntity): Int =
        description!!.compareTo(other.description!!)
}
