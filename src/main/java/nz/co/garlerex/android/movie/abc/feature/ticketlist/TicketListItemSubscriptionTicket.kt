/*
 * Row for a subscription ticket type, holding its prices, stepper state and the selected tickets
 * with their card numbers.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel

data class TicketListItemSubscriptionTicket(
        val ticketName: String,
        val ticketPriceMoney: String?,
        val ticketTypeCode: String,
        val ticketPricePoints: String?,
        val incrementEnabled: Boolean,
        val selectedTickets: List<SubscriptionTicketModel>
) : TicketListItem(TicketListItemType.VIEW_TYPE_SUBSCRIPTION_TICKET) {

    /**
     * Identity uses only ticketTypeCode, so changed selections or prices keep it the same row.
     */
    override fun isItemTheSame(other: TicketListItem): Boolean {
        return other is TicketListItemSubscriptionTicket
                && ticketTypeCode == other.ticketTypeCode
    }
}
