/*
 * Marks seat-first ticketing, which getSeatMapWidgetConfig detects by type, and carries a ticket
 * limit.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

internal data class SeatMapSeatFirstConfig(
    val maxTicketsAllowed: Int,
) : SeatMapTicketingConfig()
