/*
 * The four styles that SeatPickerNotificationConfig.style can hold, when it isn't null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

enum class SeatPickerNotificationConfigStyle {
    Info,
    Warning,
    Error,
    Success
}
