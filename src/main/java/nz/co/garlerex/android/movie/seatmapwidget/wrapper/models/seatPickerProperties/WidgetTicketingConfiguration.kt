/*
 * Carries one isSeatFirstOrdering flag, the same shape as TicketingConfig.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class WidgetTicketingConfiguration(
    val isSeatFirstOrdering: Boolean,
)
