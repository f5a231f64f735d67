package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

/**
 * Raised when the server answers the seat order with the seats-clash error, because the picked
 * seats were taken first.
 */
class SeatsAlreadyReservedException : Exception()
