/*
 * Models one ticket within an order, built either locally from a chosen ticket type or by merging
 * a server order ticket detail into an existing local ticket; both secondary constructors feed the
 * primary one.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import java.util.UUID
import nz.co.garlerex.android.movie.abc.feature.order.OrderTicketDetail

/**
 * A ticket for a particular order.
 */
data class Ticket(
        val id: String,
        val orderId: String,
        val priceInCents: Int,
        var barcode: String?,
        var dealDefinitionId: String?,
        val type: TicketType,
        var pin: String? = null,
        val bookingFeeInCents: Int?,
        val savedInCents: Int?,
) {
    /**
     * When id is null a fresh random UUID string is used, so each such call yields a distinct id;
     * deal definition and pin start null.
     */
    constructor (orderId: String, ticketType: TicketType, id: String? = null) : this(
            id ?: UUID.randomUUID().toString(),
            orderId,
            ticketType.priceInCents.toInt(),
            ticketType.optionalBarcode,
            null,
            ticketType,
            null,
            ticketType.bookingFeeCents,
            ticketType.amountSavedInCents,
    )

    /**
     * Id, price, deal definition, booking fee and savings come from the server detail, while order
     * id, barcode, type and pin are kept from the local ticket.
     */
    constructor(
            serverOrderTicket: OrderTicketDetail,
            orderTicket: Ticket,
    ) : this(
            serverOrderTicket.id,
            orderTicket.orderId,
            serverOrderTicket.priceInCents,
            orderTicket.barcode,
            serverOrderTicket.dealDefinitionId,
            orderTicket.type,
            orderTicket.pin,
            serverOrderTicket.bookingFeeInCents,
            serverOrderTicket.savedInCents,
    )
}
