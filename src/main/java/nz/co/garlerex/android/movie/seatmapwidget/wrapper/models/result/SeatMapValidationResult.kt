/*
 * Pairs a validation status flag with the list of violated seat-selection rules.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result

data class SeatMapValidationResult(
    val status: Boolean,
    val violations: List<SeatMapViolatedSeatSelectionRule>
)
