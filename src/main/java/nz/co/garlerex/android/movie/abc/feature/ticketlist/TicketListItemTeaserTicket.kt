/*
 * Row for a teaser ticket, holding its name and prices but no quantity or stepper state.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListItemTeaserTicket(
        val ticketName: String,
        val ticketPriceMoney: String?,
        val ticketTypeCode: String,
        val loyaltyRecognitionId: String?,
        val ticketPricePoints: String?
) : TicketListItem(TicketListItemType.VIEW_TYPE_TEASER_TICKET) {

    /**
     * Two teasers with the same code but different loyaltyRecognitionId values are distinct rows,
     * while two null IDs match.
     */
    override fun isItemTheSame(other: TicketListItem): Boolean {
        return other is TicketListItemTeaserTicket
                && ticketTypeCode == other.ticketTypeCode
                && loyaltyRecognitionId == other.loyaltyRecognitionId
    }
}
