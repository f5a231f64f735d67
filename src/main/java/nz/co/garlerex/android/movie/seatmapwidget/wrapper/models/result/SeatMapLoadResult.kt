/*
 * Reports whether a seat map load succeeded, as a single success flag.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result

data class SeatMapLoadResult(
    val success: Boolean
)
