/*
 * Ticket action pairing the selected third-party tickets with a stepper state.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketActionTypeThirdParty(
    val selectedTickets: List<TicketListSelectedThirdPartyData>,
    val incrementState: TicketStepperState
) : TicketActionType()
