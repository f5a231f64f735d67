/*
 * Combines several booking tag entities into a single BookingTagInfo. The cinema, movie and
 * session come from the first entity, and the seats from every entity are gathered into one array.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.models.BookingTagInfo
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.mobileApi.models.BookingTagInfoEntity

internal class BookingTagInfoMapperImpl : BookingTagInfoMapper {

    override fun map(item: List<BookingTagInfoEntity>): BookingTagInfo {

        // The list must not be empty, or item[0] throws. The IDs of later entities are never read,
        // so every entity is assumed to share the same cinema, movie and session.
        val cinemaId = item[0].cinemaId
        val movieId = item[0].movieId
        val sessionId = item[0].sessionId
        val tempSeats = mutableListOf<Seat>()
        item.forEach { entity ->
            entity.seats.forEach {
                tempSeats.add(
                    Seat(
                        "${it.rowId} ${it.number}",
                        null,
                        it.rowId,
                        it.number,
                        null
                    )
                )
            }
        }
        return BookingTagInfo(
            tag = "",
            cinemaId = cinemaId,
            filmId = movieId,
            sessionId = sessionId,
            seats = tempSeats.toTypedArray()
        )
    }
}
