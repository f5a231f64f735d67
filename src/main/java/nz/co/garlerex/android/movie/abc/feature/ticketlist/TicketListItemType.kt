/*
 * Lists the view types, and each item class passes one of them to TicketListItem.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

enum class TicketListItemType {
    /**
     * Declaration order sets each constant's ordinal, so reordering the constants changes those
     * values.
     */
    VIEW_TYPE_TICKET_HEADER,
    VIEW_TYPE_ACCESSIBILITY,
    VIEW_TYPE_VOUCHER_ENTRY_ITEM,
    VIEW_TYPE_NORMAL_TICKET,
    VIEW_TYPE_TEASER_TICKET,
    VIEW_TYPE_THIRD_PARTY_TICKET,
    VIEW_TYPE_SUBSCRIPTION_TICKET,
    VIEW_TYPE_TICKET_FOOTER,
    VIEW_TYPE_TICKET_COUNTER
}
