/*
 * Holds a concession modifier as a value with defaults for every field. Through
 * IConcessionWithSellingLimits it exposes the modifier to selling-limit logic, using modifierId as
 * the identifier and the description as the name.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionSellingLimits
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.IConcessionWithSellingLimits
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeRestriction

data class ConcessionModifier(
    val modifierId: String = "",
    val modifierDescription: String = "",
    val priceInCents: Int = 0,
    val retailPriceInCents: Int = 0,
    val quantity: Int = 0,
    val discountAvailable: ConcessionDiscountInfo? = null,
    override val sellingLimits: ConcessionSellingLimits? = null,
    override val sellingTimeRestrictions: List<SellingTimeRestriction> = emptyList()
) : IConcessionWithSellingLimits {

    override val idForSellingLimits: String
        get() = modifierId
    override val nameForSellingLimits: String
        get() = modifierDescription
    /**
     * A modifier reports no children, so selling-limit checks see it as a leaf item.
     */
    override val allChildrenForSellingLimits: List<IConcessionWithSellingLimits>
        get() = emptyList()
}
