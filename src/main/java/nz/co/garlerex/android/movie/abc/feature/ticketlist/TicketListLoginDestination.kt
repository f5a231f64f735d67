package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Navigates to the loyalty login.
 */
object TicketListLoginDestination : TicketListDestination()
