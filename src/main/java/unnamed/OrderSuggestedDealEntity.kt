/*
 * Carries one suggested deal as plain mutable data: flags for season-pass, ticket-upgrade, loyalty
 * and voucher requirements, plus optional nullable limits and identifiers. Every field has a
 * default, so a no-argument construction is possible.
 */
package unnamed

data class OrderSuggestedDealV1Entity(
    var Id: String? = null,
    var Description: String? = null,
    var IsSeasonPass: Boolean = false,
    var IsTicketUpgrade: Boolean = false,
    var RequiresLoyalty: Boolean = false,
    var RequiresVoucher: Boolean = false,
    var LimitPerOrder: Int? = null,
    var ExcludesExistingDeals: Boolean = false,
    var ExcludesExistingDealsAvailable: Int? = null,
    var HOPK: String? = null
) {
    /**
     * Prints every property in constructor order, in the same shape as the generated data-class
     * string, so a new field must be added here too.
     */
    override fun toString() = "OrderSuggestedDealV1Entity(Id=$Id, Description=$Description, IsSeasonPass=$IsSeasonPass, IsTicketUpgrade=$IsTicketUpgrade, RequiresLoyalty=$RequiresLoyalty, RequiresVoucher=$RequiresVoucher, LimitPerOrder=$LimitPerOrder, ExcludesExistingDeals=$ExcludesExistingDeals, ExcludesExistingDealsAvailable=$ExcludesExistingDealsAvailable, HOPK=$HOPK)"
}
