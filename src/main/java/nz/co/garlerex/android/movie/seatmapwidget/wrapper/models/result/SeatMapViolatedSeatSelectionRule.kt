/*
 * Names one broken rule by its RuleViolations constant, with a message that may be null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result

import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.RuleViolations

data class SeatMapViolatedSeatSelectionRule(
    val name: RuleViolations,
    val message: String?
)
