/*
 * Declares the conversion between the app's booking and theatre models and the seat map widget's
 * models. It covers the ticketing mode, the seating data together with the initial selection, the
 * widget theme, and finding a widget seat again from a position the widget reports.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat

import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapTicketingConfig
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatingData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapTheme
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapWidgetConfigurationSeatPosition
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.WidgetTicketingConfiguration
import nz.co.garlerex.android.framework.model.SelectedSeat
import unnamed.SeatAllocation
import kotlin.Pair

interface SeatMapModelConverter {

    /**
     * Tells the widget whether seats are picked before tickets for the given ticketing mode.
     */
    fun prepareTicketing(ticketingConfig: SeatMapTicketingConfig): WidgetTicketingConfiguration

    /**
     * Returns the seat ids that start out selected, paired with the data the widget draws from.
     */
    fun prepareSeatingData(
        inputSelectedSeats: List<SelectedSeat>?,
        inputNominatedSeats: List<Seat>?,
        ticketingConfig: SeatMapTicketingConfig,
        inputSeatingMapAllocation: Map<String, SeatAllocation>?
    ): Pair<List<String>, SeatMapSeatingData>

    fun prepareSeatMapStyle(theme: Theme): SeatMapTheme

    /**
     * Looks up a widget seat by position; returns null when the position matches no seat.
     */
    fun findSeatMapSeat(position: SeatMapWidgetConfigurationSeatPosition): SeatMapSeat?
}
