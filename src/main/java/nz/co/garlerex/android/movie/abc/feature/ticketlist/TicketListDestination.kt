package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Destinations the ticket list UI can navigate to.
 */
sealed class TicketListDestination
