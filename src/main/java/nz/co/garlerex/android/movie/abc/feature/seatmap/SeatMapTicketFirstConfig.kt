package nz.co.garlerex.android.movie.abc.feature.seatmap

/**
 * Ticket-first config: the tickets are chosen before the seats, so each area category must get
 * exactly the number of seats its tickets allocate.
 */
object SeatMapTicketFirstConfig : SeatMapTicketingConfig()
