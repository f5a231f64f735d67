package nz.co.garlerex.android.movie.abc.feature.seatmap

/**
 * Raised when the seat map is asked for a session that has no seats left; the seat map pages show
 * their sold-out state for it.
 */
class SeatMapSoldOutException : Exception()
