/*
 * Ticket list destination for choosing among saved third-party cards, carrying the ticket name,
 * its type code, a nullable loyaltyRecognitionId and the list of cards to show.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListThirdPartySavedCardDestination(val ticketName: String,
                                                    val ticketTypeCode: String,
                                                    val loyaltyRecognitionId: String?,
                                                    val cards: List<ThirdPartySavedCardViewData>) :
    TicketListDestination()
