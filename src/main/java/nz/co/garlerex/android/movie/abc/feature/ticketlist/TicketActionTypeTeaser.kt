package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Ticket shown as a teaser only: it cannot be selected, so it carries no quantity.
 */
object TicketActionTypeTeaser : TicketActionType()
