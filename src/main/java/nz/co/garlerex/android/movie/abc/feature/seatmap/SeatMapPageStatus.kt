/*
 * Names the four states a seat map page can be in.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

enum class SeatMapPageStatus {
    LOADING, RETRY, IDLE, SOLD_OUT
}
