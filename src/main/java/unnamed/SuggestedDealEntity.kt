package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A deal the order qualifies for, as the ticketing server suggests it.
 */
class OrderSuggestedDealEntity(
    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("IsSeasonPass")
    val isSeasonPass: Boolean = false,

    @SerializedName("IsTicketUpgrade")
    val isTicketUpgrade: Boolean = false,

    @SerializedName("LimitPerOrder")
    val limitPerOrder: Int? = null,

    @SerializedName("RequiresLoyalty")
    val requiresLoyalty: Boolean = false,

    @SerializedName("RequiresVoucher")
    val requiresVoucher: Boolean = false,

    @SerializedName("ExcludesExistingDeals")
    val excludesExistingDeals: Boolean = false,

    @SerializedName("ExcludesExistingDealsAvailable")
    val excludesExistingDealsAvailable: Int? = null,

    @JvmField
    val HOPK: String? = null
)
