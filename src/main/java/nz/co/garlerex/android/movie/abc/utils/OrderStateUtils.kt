/*
 * Extensions on OrderState that reconcile the local ticket and seat selections with an order
 * returned by the server. They also count, sum and remove selected tickets by type, barcode,
 * discount or loyalty balance type. The query helpers all filter selectedTickets, by barcode or
 * through the type's isTicketTypeSame with its code, loyalty recognition id and discount code.
 * Removal goes through OrderState's own removeTicket and removeTickets.
 */
package nz.co.garlerex.android.movie.abc.utils

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.framework.model.SelectedSeat
import unnamed.TicketDiscount

/**
 * For each server ticket, a local ticket with the same id is preferred. Failing that, the first
 * local ticket with the same ticket type code and loyalty recognition id is used. Server tickets
 * with no local match are dropped.
 */
fun OrderState.addTicketsFromServer(order: Order) {
    var ticketsInOrder = order.tickets.map {
        it.ticket
    }.filterNotNull()

    val tickets = mutableListOf<Ticket>()

    ticketsInOrder.forEach { orderTicket ->
        val found = selectedTickets.firstOrNull { t -> t.id == orderTicket.id }
        val foundTypeMatch =
            selectedTickets.firstOrNull { t -> orderTicket.ticketTypeCode == t.type.ticketTypeCode && orderTicket.loyaltyRecognitionId == t.type.loyaltyRecognitionId }

        if (found != null) {
            // The match is removed inside the loop, so each later server ticket searches only the
            // selected tickets that remain after this removal.
            removeTicket(found)
            tickets.add(Ticket(orderTicket, found))
        } else if (foundTypeMatch != null) {
            removeTicket(foundTypeMatch)
            tickets.add(Ticket(orderTicket, foundTypeMatch))
        }
    }
    // Paired tickets are added back in one call, only after every match has been removed.
    addTickets(tickets)
    // The booking fee is always taken from the server, even when no ticket matched.
    bookingFeeInCents = order.bookingFeeInCents
}

/**
 * Each server ticket's requested seats are looked up among the locally selected seats by area
 * number, area category code, row index and column index. Matches become Seat objects, and the
 * result replaces confirmedSeatsInOrder.
 */
fun OrderState.addSeatsFromServer(order: Order) {
    val seats = mutableListOf<Seat>()
    order.tickets.forEach {
        var serverSeat: SelectedSeat? = null

        it.seats?.forEach { requestedSeat ->
            val seat = selectedSeats.selectedSeats?.firstOrNull { currentSeat ->
                currentSeat.AreaNumber == requestedSeat.areaNumber &&
                        requestedSeat.areaCategoryCode == currentSeat.AreaCategoryCode &&
                        currentSeat.RowIndex == requestedSeat.rowIndex &&
                        currentSeat.ColumnIndex == requestedSeat.columnIndex
            }
            // Later matches overwrite earlier ones, so a ticket with two matching seats
            // contributes only its last one.
            if (seat != null) { serverSeat = seat }
        }
        if (serverSeat != null) {
            // The value is copied to a val because serverSeat is a var captured by the lambda
            // above and cannot be smart-cast.
            val serverSeatLabel: SelectedSeat = serverSeat!!
            val mappedSeatToUse = Seat(
                serverSeatLabel.SeatLabel,
                serverSeatLabel.AreaCategoryCode,
                serverSeatLabel.RowLabel,
                serverSeatLabel.SeatLabelExcludingRow,
                serverSeatLabel.IsDeliverable
             ).apply {
                 areaNumber = serverSeatLabel.AreaNumber
             }
            seats.add(mappedSeatToUse)
        }
    }
    // This replaces the whole list, so if nothing matched it becomes empty.
    confirmedSeatsInOrder = seats
}

private fun getTicketsForBarcode(orderState: OrderState, barcode: String): List<Ticket> {
    return orderState.selectedTickets.filter { it.barcode == barcode }
}

private fun getTicketsForType(orderState: OrderState, type: TicketType): List<Ticket> {
    return getTicketsById(orderState, type.ticketTypeCode, type.loyaltyRecognitionId, type.discount?.code)
}

private fun getTicketsById(orderState: OrderState, id: String, loyaltyRecognitionId: String? = null, discountCode: String? = null): List<Ticket> {
    return orderState.selectedTickets.filter { it.type.isTicketTypeSame(id, loyaltyRecognitionId, discountCode) }
}

fun OrderState.getCountOfDiscount(discountCode: String?): Int {
    // A null or empty code returns 0 at once; otherwise a null code would count every ticket that
    // has no discount.
    if (discountCode.isNullOrEmpty()) { return 0 }
    var count = 0
    selectedTickets.filter {
        it.type.discount?.code == discountCode
    }.let {
        count += it.count()
    }
    return count
}

/**
 * Builds one TicketDiscount per discounted ticket, not per code: three tickets with the same code
 * give three entries, each with its own ticket id as ItemId.
 */
fun OrderState.getAllDiscounts(): List<TicketDiscount> {
    return selectedTickets.filter { t ->
        t.type.discount != null
    }.map { t ->
        TicketDiscount().apply {
            DiscountCode = t.type.discount?.code
            // toInt throws NumberFormatException if a ticket id is not numeric.
            ItemId = t.id.toInt()
        }
    }
}

fun OrderState.getCountOfType(ticketType: TicketType): Int {
    return getTicketsForType(this, ticketType).count()
}

/**
 * At most amountToRemove tickets are taken, in selectedTickets order, so asking for more removes
 * all tickets of that type; a negative amount makes take throw IllegalArgumentException.
 */
fun OrderState.removeTicketsOfType(type: TicketType, amountToRemove: Int) {
    val tickets = getTicketsForType(this, type)

    removeTickets(
        tickets.take(amountToRemove)
    )
}

/**
 * Same take rules as removal by type, but matching on barcode only.
 */
fun OrderState.removeTicketsWithBarcode(barcode: String, amountToRemove: Int) {
    val tickets = getTicketsForBarcode(this, barcode)

    removeTickets(
        tickets.take(amountToRemove)
    )
}

/**
 * Adds each ticket's type.totalNumberOfTickets() rather than 1 per ticket, starting from 0 for an
 * empty selection.
 */
fun OrderState.totalNumberOfSelectedTickets(): Int {
    return selectedTickets.fold(initial = 0) { total, ticket ->
        total + ticket.type.totalNumberOfTickets()
    }
}

/**
 * Counts tickets whose type uses this balance type and has a points cost; a null id matches types
 * with a null balance type id. Discounts are ignored here.
 */
fun OrderState.getTotalLoyaltyCount(loyaltyBalanceTypeId: String?): Int {
    return selectedTickets.count {
        it.type.loyaltyBalanceTypeId == loyaltyBalanceTypeId && it.type.loyaltyPointsCost != null
    }
}

// Sums the loyalty points cost of the selected tickets for the given balance type,
// using the discount's cost for tickets that have a discount
fun OrderState.getTicketsLoyaltyPointsIncludeDiscount(loyaltyBalanceTypeId: String?): Double {
    // A discounted ticket uses only the discount's balance type and cost. For example, a base
    // ticket costing 100 and a discounted ticket costing 50, both on the given id, sum to 150.
    val selectedTicketLoyaltyCost = selectedTickets.map {
        if (it.type.discount != null) {
            when (it.type.discount?.loyaltyBalanceTypeId) {
                loyaltyBalanceTypeId -> {
                    it.type.discount?.loyaltyPointsCost
                }
                else -> null
            }
        } else {
            when (it.type.loyaltyBalanceTypeId) {
                loyaltyBalanceTypeId -> {
                    it.type.loyaltyPointsCost
                }
                else -> null
            }
        }
    }.filterNotNull()
    // Tickets on other balance types, or with no cost, were dropped as null, so no matches gives
    // 0.0.
    return selectedTicketLoyaltyCost.sum()
}

/**
 * Only the first ticket with this id is removed.
 */
fun OrderState.removeTicket(ticketId: String) {
    this.removeTicket(selectedTickets.firstOrNull { it.id == ticketId })
}
