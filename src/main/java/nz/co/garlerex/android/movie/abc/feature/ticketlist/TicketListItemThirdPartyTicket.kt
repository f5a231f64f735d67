/*
 * Holds one third-party ticket row: its name, optional money and points prices, the tickets
 * already chosen for it and an increment flag, all tagged with the third-party view type.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketModel

data class TicketListItemThirdPartyTicket(
        val ticketName: String,
        val ticketPriceMoney: String?,
        val ticketTypeCode: String,
        val ticketPricePoints: String?,
        val loyaltyRecognitionId: String?,
        val incrementEnabled: Boolean,
        val selectedTickets: List<ThirdPartyTicketModel>

) : TicketListItem(TicketListItemType.VIEW_TYPE_THIRD_PARTY_TICKET) {

    /**
     * Identity uses only the type code and loyalty id, so a row whose price or selected tickets
     * change still counts as the same item.
     */
    override fun isItemTheSame(other: TicketListItem) =
            other is TicketListItemThirdPartyTicket
                    && this.ticketTypeCode == other.ticketTypeCode
                    && this.loyaltyRecognitionId == other.loyaltyRecognitionId
}
