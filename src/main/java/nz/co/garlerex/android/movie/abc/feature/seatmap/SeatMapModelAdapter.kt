/*
 * Declares the single step that turns a theatre, its session seats, friend tickets and the
 * ticketing mode into the data the seat map widget is built from.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData
import unnamed.DeliverySeat

interface SeatMapModelAdapter {
    fun getSeatMapWidgetConfig(
        theatre: Theatre,
        movieSessionSeats: List<Seat>?,
        userAddedFriendTickets: List<DeliverySeat>?,
        ticketingConfig: SeatMapTicketingConfig
    ): SeatMapMobileData
}
