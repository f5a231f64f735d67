/*
 * A one-method callback that SeatMapWidget.setSelectedIds takes as its listener.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper

/**
 * Receives the outcome of selecting seats by id on the seat map.
 */
interface OnSeatSelectedResult {
    fun onResult(result: SetSelectedSeatResult)
}
