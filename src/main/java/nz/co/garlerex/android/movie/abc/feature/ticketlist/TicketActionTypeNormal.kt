/*
 * Ticket action pairing a plain ticket quantity with a stepper state.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketActionTypeNormal(
    val quantity: Int,
    val incrementState: TicketStepperState
) : TicketActionType()
