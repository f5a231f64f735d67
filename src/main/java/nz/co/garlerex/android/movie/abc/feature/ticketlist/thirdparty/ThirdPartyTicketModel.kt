/*
 * One selected ticket with its card number and total; equality drives the list diff.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket

data class ThirdPartyTicketModel(
    val cardNumber: String,
    val priceTotal: String?,
    val ticket: Ticket
)
