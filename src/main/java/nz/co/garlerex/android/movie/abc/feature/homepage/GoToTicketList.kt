package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Asks for navigation to the ticket list of the session chosen.
 */
object GoToTicketList : HomePageNavigation()
