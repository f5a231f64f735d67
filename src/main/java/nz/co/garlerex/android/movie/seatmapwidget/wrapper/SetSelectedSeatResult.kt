/*
 * The parsed reply to setSelectedSeats, with a success flag and an untyped error.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper

data class SetSelectedSeatResult(
  val success: Boolean,
  val error: Any?
)
