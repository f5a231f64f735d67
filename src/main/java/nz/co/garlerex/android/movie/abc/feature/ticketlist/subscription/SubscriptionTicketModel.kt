/*
 * Pairs a Ticket with the name, card number and optional total price bound to its row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket

data class SubscriptionTicketModel(val name: String, val cardNumber: String, val priceTotal: String?, val ticket: Ticket)
