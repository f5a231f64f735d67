/*
 * Groups a booking's changeable tag with its cinema, film, session and seats.
 */
package nz.co.garlerex.android.movie.abc.models

data class BookingTagInfo(
    var tag: String,
    val cinemaId: String,
    val filmId: String,
    val sessionId: String,
    val seats: Array<Seat>
)
