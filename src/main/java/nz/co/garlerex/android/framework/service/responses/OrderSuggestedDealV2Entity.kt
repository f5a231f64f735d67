package nz.co.garlerex.android.framework.service.responses

/**
 * A deal the v2 API suggests for an order, with the conditions under which it applies.
 */
data class OrderSuggestedDealV2Entity(
    val id: String,
    val hopk: String?,
    val description: String?,
    val isSeasonPass: Boolean,
    val isTicketUpgrade: Boolean,
    val limitPerOrder: Int?,
    val requiresLoyalty: Boolean,
    val requiresVoucher: Boolean,
    val excludesExistingDeals: Boolean,
    val excludesExistingDealsAvailable: Int?
)
