/*
 * Notification settings: the booleans default to false and the style defaults to null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerNotificationConfig(
    val show: Boolean = false,
    val style: SeatPickerNotificationConfigStyle? = null,
    val displayInline: Boolean = false
)
