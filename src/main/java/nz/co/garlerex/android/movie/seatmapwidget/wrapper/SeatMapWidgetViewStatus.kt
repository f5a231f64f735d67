/*
 * Statuses passed to the seat map handler, each with a fixed integer code from 0 to 2.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper

enum class SeatMapWidgetViewStatus(val rawValue: Int) {
    LoadingFailed(0),
    LoadingComplete(1),
    SelectionChanged(2)
}
