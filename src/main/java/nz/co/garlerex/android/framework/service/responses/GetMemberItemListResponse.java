/*
 * Holds four arrays of the same item type, one for each kind, and an array is null when the answer
 * leaves it out.
 */
package nz.co.garlerex.android.framework.service.responses;

import unnamed.LoyaltyMemberItem;

/**
 * The loyalty items a member can redeem: ticket types, discounts, concessions and advance
 * bookings.
 */
public class GetMemberItemListResponse extends Response {
    public LoyaltyMemberItem[] TicketTypeList;
    public LoyaltyMemberItem[] DiscountList;
    public LoyaltyMemberItem[] ConcessionList;
    public LoyaltyMemberItem[] AdvanceBookingList;
}
