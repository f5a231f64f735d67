/*
 * Holds a single isSeatFirstOrdering flag with no default, so every caller must supply it.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class TicketingConfig(
    val isSeatFirstOrdering: Boolean,
)
