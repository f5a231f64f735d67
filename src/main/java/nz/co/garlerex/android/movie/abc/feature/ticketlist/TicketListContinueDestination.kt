package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Navigates on to the next step of the purchase flow.
 */
object TicketListContinueDestination : TicketListDestination()
