package nz.co.garlerex.android.movie.abc.feature.seatswap

/**
 * Raised when a seat leaving the booking has no new seat of the same area category to take its
 * place, so the swap cannot be sent.
 */
class SeatSwapAreaCategorySeatCountException : Exception()
