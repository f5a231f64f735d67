/*
 * Ticket action carrying the selected subscription tickets together with a stepper state.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketActionTypeSubscription(
    val selectedTickets: List<TicketListSelectedSubscriptionData>,
    val incrementState: TicketStepperState
) : TicketActionType()
