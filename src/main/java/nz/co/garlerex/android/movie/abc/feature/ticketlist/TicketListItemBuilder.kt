/*
 * Turns a TicketListViewData into the ordered rows of the ticket list. A header always comes
 * first, followed by an accessibility row, a counter row, one row per ticket and finally a voucher
 * entry form. Each of these optional parts is added only when its source data is non-null, and
 * each ticket's action type picks which row class it becomes. The order matters to
 * TicketListItemMarginDecoration, which gives the counter a top margin only when the row just
 * before it is the accessibility row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketModel

internal class TicketListItemBuilder {

    fun createTicketListItems(ticketData: TicketListViewData): List<TicketListItem> {
        val ticketListItems = arrayListOf<TicketListItem>()
        ticketListItems.add(
                TicketListItemTicketHeader(
                        ticketData.headerData.filmTitle,
                        ticketData.headerData.sessionDetails
                )
        )
        // Only the presence of the URL matters here; the URL itself is not put on the row.
        ticketData.accessibilityUrl?.let {
            ticketListItems.add(TicketListItemAccessibility)
        }
        // The counter row copies the selected count and the per-order maximum unchanged.
        ticketData.ticketCounter?.let {
            ticketListItems.add(
                    TicketListItemTicketCounter(it.numSelectedTickets, it.maxTicketsForOrder)
            )
        }
        // A null ticket list adds no rows; otherwise each ticket maps to exactly one row, in its
        // original order. The when has no else branch, so every action type needs its own branch
        // for this to compile.
        ticketData.tickets?.map {
            when (val action = it.action) {
                is TicketActionTypeNormal -> {
                    // incrementEnabled is true only for ENABLED and false for every other stepper
                    // state, the same rule the third-party and subscription branches use.
                    TicketListItemTicket(
                            ticketName = it.name,
                            ticketPriceMoney = it.priceMoney,
                            ticketTypeCode = it.ticketTypeCode,
                            loyaltyRecognitionId = it.loyaltyRecognitionId,
                            discountCode = it.discountCode,
                            discountTag = it.discountTag,
                            quantity = action.quantity,
                            ticketPricePoints = it.pricePoints,
                            incrementEnabled = action.incrementState == TicketStepperState.ENABLED
                    )
                }
                is TicketActionTypeThirdParty -> {
                    TicketListItemThirdPartyTicket(
                            ticketName = it.name,
                            ticketPriceMoney = it.priceMoney,
                            ticketTypeCode = it.ticketTypeCode,
                            ticketPricePoints = it.pricePoints,
                            loyaltyRecognitionId = it.loyaltyRecognitionId,
                            incrementEnabled = action.incrementState == TicketStepperState.ENABLED,
                            selectedTickets = action.selectedTickets.map {
                                // Inside this lambda it is each selected ticket from the action,
                                // not the outer ticket, and its price becomes priceTotal.
                                ThirdPartyTicketModel(
                                        cardNumber = it.cardNumber,
                                        priceTotal = it.price,
                                        ticket = it.ticket)
                            }
                    )
                }
                is TicketActionTypeSubscription -> {
                    TicketListItemSubscriptionTicket(
                            ticketName = it.name,
                            ticketPriceMoney = it.priceMoney,
                            ticketTypeCode = it.ticketTypeCode,
                            ticketPricePoints = it.pricePoints,
                            incrementEnabled = action.incrementState == TicketStepperState.ENABLED,
                            selectedTickets = action.selectedTickets.map {
                                // Same mapping as the third-party case, plus the selected ticket's
                                // name.
                                SubscriptionTicketModel(
                                        name = it.name,
                                        cardNumber = it.cardNumber,
                                        priceTotal = it.price,
                                        ticket = it.ticket)
                            }
                    )
                }
                TicketActionTypeTeaser -> {
                    // Teaser rows carry no quantity, stepper state or discount fields.
                    TicketListItemTeaserTicket(
                            ticketName = it.name,
                            ticketPriceMoney = it.priceMoney,
                            ticketTypeCode = it.ticketTypeCode,
                            loyaltyRecognitionId = it.loyaltyRecognitionId,
                            ticketPricePoints = it.pricePoints)
                }
            }
        }?.also { ticketListItems.addAll(it) }
        // The form needs both parts: if either is null no form row is added, so vouchers without
        // form data are not shown.
        if (ticketData.voucherFormData != null && ticketData.vouchers != null) {
            // Inside run, maximumLength, pinRequired and the other bare names read from
            // voucherFormData, and maximumLength becomes maximumBarcodeLength.
            ticketData.voucherFormData.run {
                TicketListItemVoucherEntryForm(
                        selectedVouchers = ticketData.vouchers.map {
                            TicketListVoucherItem(
                                    barcode = it.barcode,
                                    pin = it.pin,
                                    ticketTypeCode = it.ticketTypeCode,
                                    ticket = it.ticket,
                                    price = it.price
                            )
                        },
                        maximumBarcodeLength = maximumLength,
                        pinRequired = pinRequired,
                        maximumPinLength = maximumPinLength,
                        barcode = barcode,
                        pin = pin,
                        formState = formState,
                        focusRequest = focusRequest
                )
            }.let { ticketListItems.add(it) }
        }

        return ticketListItems
    }
}
