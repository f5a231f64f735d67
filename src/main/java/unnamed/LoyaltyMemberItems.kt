/*
 * Holds four nullable item arrays; all skips any array that is null and joins the rest into a new
 * list on every read, so ticket types [a] with discounts null give [a]. getLoyaltyRewards returns
 * that same list.
 */
package unnamed

/**
 * The items a loyalty member holds, by kind, as stored after the member's item list was fetched.
 */
class LoyaltyMemberItems {
    @JvmField
    var TicketTypeList: Array<LoyaltyMemberItem>? = null

    @JvmField
    var DiscountList: Array<LoyaltyMemberItem>? = null

    @JvmField
    var ConcessionList: Array<LoyaltyMemberItem>? = null

    @JvmField
    var AdvanceBookingList: Array<LoyaltyMemberItem>? = null

    /**
     * Every item, ticket types first, then discounts, concessions and advance bookings.
     */
    val all: List<LoyaltyMemberItem>
        get() = listOfNotNull(TicketTypeList, DiscountList, ConcessionList, AdvanceBookingList).flatMap { it.asList() }

    /**
     * The items the member can redeem as rewards: all of them.
     */
    fun getLoyaltyRewards(): List<LoyaltyMemberItem> = all
}
