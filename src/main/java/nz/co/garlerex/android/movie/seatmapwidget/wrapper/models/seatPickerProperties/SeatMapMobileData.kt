/*
 * Bundles the seat picker configuration, optional seat colours, ticketing settings, theme and a
 * custom configuration URL.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatMapMobileData(
    val config: SeatPickerProps,
    val seatColors: SeatTypeColors?,
    val ticketing: TicketingConfig,
    val theme: SeatMapTheme,
    val customConfigUrl: String
)
