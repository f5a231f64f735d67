/*
 * Three ways a ticket type is sold, as a plain enum with no behaviour.
 */
package unnamed

/**
 * How a ticket type is sold: as a standard ticket, against a voucher, or to a member of a third
 * party scheme.
 */
enum class TicketCategory {
    STANDARD,
    VOUCHER,
    THIRD_PARTY_MEMBER_TICKETS
}
