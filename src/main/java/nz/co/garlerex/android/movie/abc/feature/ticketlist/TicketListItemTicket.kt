/*
 * Pairs a ticket row's pricing, discount and quantity with the normal-ticket view type.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * List item representing a single ticket row
 */
data class TicketListItemTicket(
        val ticketName: String,
        val ticketPriceMoney: String?,
        val ticketTypeCode: String,
        val loyaltyRecognitionId: String?,
        val discountCode: String?,
        val discountTag: String?,
        val quantity: Int,
        val ticketPricePoints: String?,
        val incrementEnabled: Boolean
) : TicketListItem(TicketListItemType.VIEW_TYPE_NORMAL_TICKET) {
        /**
         * Identity also needs discountCode, so the same ticket type with and without a discount
         * counts as two items. A quantity change, such as 1 to 2, keeps the same item, though
         * data-class equality then differs.
         */
        override fun isItemTheSame(other: TicketListItem) =
                other is TicketListItemTicket
                        && this.ticketTypeCode == other.ticketTypeCode
                        && this.loyaltyRecognitionId == other.loyaltyRecognitionId
                        && this.discountCode == other.discountCode
}
