/*
 * Ties a booking to its cinema, movie, session and seats.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Generated equals compares seats, an Array, by reference.
 */
data class BookingTagInfoEntity (
        val bookingNumber: String,
        val bookingId: String,
        val cinemaId: String,
        val movieId: String,
        val sessionId: String,
        val seats: Array<BookingTagSeatEntity>
)
