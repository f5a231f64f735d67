/*
 * Ticket list destination for adding a third-party card, naming the ticket and its type code;
 * loyaltyRecognitionId may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListThirdPartyAddCardDestination(val ticketName: String,
                                                  val ticketTypeCode: String,
                                                  val loyaltyRecognitionId: String?) : TicketListDestination()
