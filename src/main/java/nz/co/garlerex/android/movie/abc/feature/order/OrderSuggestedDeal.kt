/*
 * Describes a deal offered with an order, its eligibility flags and one mutable availability
 * count.
 */
package nz.co.garlerex.android.movie.abc.feature.order

data class OrderSuggestedDeal(
    val id: String,
    val description: String?,
    val isSeasonPass: Boolean,
    val isTicketUpgrade: Boolean,
    val limitPerOrder: Int?,
    val requiresLoyalty: Boolean,
    val requiresVoucher: Boolean,
    val excludesExistingDeals: Boolean,
    var excludesExistingDealsAvailable: Int? = null,
    val hopk: String
) {
    /**
     * Uses hopk when it has characters, otherwise id, recomputed on each read.
     */
    val dealImageId: String
        get() = if (hopk.isNotEmpty()) hopk else id
}
