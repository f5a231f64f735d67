/*
 * Lists the deal discount kinds, each paired with an integer code, and looks a kind up from its
 * code through a prebuilt map.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

enum class DealGroupTicketComponentDiscountType(val discountType: Int) {
    NONE(0), FIXED_PRICE(1), PRICE_REDUCTION(2), PERCENTAGE_REDUCTION(3), ITEM_PRICE_REDUCTION(4);

    companion object {
        private val map: Map<Int, DealGroupTicketComponentDiscountType> =
            DealGroupTicketComponentDiscountType.values().associateBy { it.discountType }

        /**
         * Returns null for a code that has no kind, so fromInt(5) gives null while fromInt(3)
         * gives PERCENTAGE_REDUCTION.
         */
        fun fromInt(type: Int) = map[type]
    }
}
