/*
 * Everything the ticket list page renders: header, ticket rows, voucher form and entries, counter
 * and accessibility link; null parts are left out.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListViewData(
    val headerData: TicketListHeaderViewData,
    val tickets: List<TicketListTicketViewData>?,
    val voucherFormData: TicketListVoucherViewData?,
    val vouchers: List<TicketListVoucherTicketViewData>?,
    val ticketCounter: TicketListItemCounterViewData?,
    val accessibilityUrl: String?
)
