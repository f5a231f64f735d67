/*
 * A session id with two arrays of ticket ids, set directly as fields.
 */
package unnamed;

/**
 * Tickets of a session to take out of the order.
 */
public final class TicketRemoval {
    public String SessionId;
    public String[] Tickets;
    public String[] PackageTicketIds;
}
