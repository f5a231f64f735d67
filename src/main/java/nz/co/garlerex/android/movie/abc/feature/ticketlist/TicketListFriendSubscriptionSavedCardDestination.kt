/*
 * Navigation target that carries a ticket's name and type code together with the saved third-party
 * cards.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListFriendSubscriptionSavedCardDestination(
    val ticketName: String,
    val ticketTypeCode: String,
    val cards: List<ThirdPartySavedCardViewData>
) : TicketListDestination()
