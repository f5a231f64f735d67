/*
 * Carries a chosen third-party ticket with its card number and price, both kept as strings.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListSelectedThirdPartyData(val ticket: Ticket,
                                            val cardNumber: String,
                                            val price: String)
