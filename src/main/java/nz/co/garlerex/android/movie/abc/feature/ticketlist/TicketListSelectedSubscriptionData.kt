/*
 * Bundles a named subscription's ticket with its card number and price, both kept as strings.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListSelectedSubscriptionData(val name: String,
                                         val ticket: Ticket,
                                         val cardNumber: String,
                                         val price: String)
