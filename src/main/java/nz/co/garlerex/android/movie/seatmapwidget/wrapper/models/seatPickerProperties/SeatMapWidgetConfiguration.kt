/*
 * Groups every seat map widget setting into one immutable value. Only the selection rules must be
 * given; area labels and legend may be passed as null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

/**
 * Notification, navigation and seats default to new default instances, while screen and row labels
 * default to null.
 */
data class SeatMapWidgetConfiguration(
    val areaLabels: SeatPickerAreaLabelsConfig?,
    val legend: SeatPickerLegendConfig?,
    val selectionRules: SeatPickerSelectionRulesConfig,
    val notification: SeatPickerNotificationConfig? = SeatPickerNotificationConfig(),
    val navigation: SeatPickerNavigationConfig? = SeatPickerNavigationConfig(),
    val seats: SeatPickerSeatsConfig? = SeatPickerSeatsConfig(),
    val screen: SeatPickerScreenConfig? = null,
    val rowLabels: SeatPickerRowLabelsConfig? = null
)
