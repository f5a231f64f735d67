/*
 * Groups a voucher's description, card number, optional total price and its ticket.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket

data class VoucherTicketModel(val description: String, val cardNumber: String, val priceTotal: String?, val ticket: Ticket)
