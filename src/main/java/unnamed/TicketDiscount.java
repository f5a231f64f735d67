/*
 * Pairs a discount code with the ItemId of its ticket.
 */
package unnamed;

/**
 * A discount code applied to one ticket of the order.
 */
public final class TicketDiscount {
    public String DiscountCode;
    public int ItemId;
}
