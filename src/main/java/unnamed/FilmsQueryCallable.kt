/*
 * Runs a Room film query and turns each cursor row into a FilmsRoomModel, reading every column by
 * name and keeping SQL NULL as null. The film DAO hands it to Maybe.fromCallable, so call runs on
 * each subscription and reuses the same query object every time.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDatabase
import java.util.concurrent.Callable

/**
 * Reads every film row of the query; the query is released when this callable is finalized.
 */
class FilmsQueryCallable(private val dao: FilmDao_Impl, private val query: RoomSQLiteQuery) : Callable<MutableList<FilmsRoomModel>> {

    override fun call(): MutableList<FilmsRoomModel> {
        // maybeCopy false returns the database cursor itself rather than a copy, and no
        // cancellation signal is passed.
        val cursor = queryDatabase(dao.database, query, false, null)
        try {
            // cursor.count presizes the list; an empty result returns an empty list, never null.
            val films = ArrayList<FilmsRoomModel>(cursor.count)
            while (cursor.moveToNext()) {
                // Only id and title fall back to an empty string when NULL; every other column
                // keeps null, roomId included.
                films.add(FilmsRoomModel(
                    roomId = cursor.intOrNull("roomId"),
                    id = cursor.stringOrNull("id").orEmpty(),
                    title = cursor.stringOrNull("title").orEmpty(),
                    hoCode = cursor.stringOrNull("hoCode"),
                    hopk = cursor.stringOrNull("hopk"),
                    rating = cursor.stringOrNull("rating"),
                    ratingDescription = cursor.stringOrNull("ratingDescription"),
                    websiteUrl = cursor.stringOrNull("websiteUrl"),
                    runTime = cursor.intOrNull("runTime"),
                    displaySequence = cursor.intOrNull("displaySequence"),
                    openingDate = cursor.longOrNull("openingDate"),
                    advanceBookingDate = cursor.longOrNull("advanceBookingDate"),
                    genreName = cursor.stringOrNull("genreName"),
                    customerRatingJson = cursor.stringOrNull("customerRatingJson"),
                    directorsJson = cursor.stringOrNull("directorsJson"),
                    actorsJson = cursor.stringOrNull("actorsJson"),
                    cinemaIdsJson = cursor.stringOrNull("cinemaIdsJson"),
                    cinemaIdsKey = cursor.stringOrNull("cinemaIdsKey"),
                    twitterTag = cursor.stringOrNull("twitterTag"),
                    synopsis = cursor.stringOrNull("synopsis"),
                    trailerUrl = cursor.stringOrNull("trailerUrl"),
                    customerTrailerRatingJson = cursor.stringOrNull("customerTrailerRatingJson"),
                    cinemaAttributeLinksJson = cursor.stringOrNull("cinemaAttributeLinksJson"),
                    averageRating = cursor.stringOrNull("averageRating"),
                    landscapePosterUrl = cursor.stringOrNull("landscapePosterUrl"),
                    landscapeFallbackUrl = cursor.stringOrNull("landscapeFallbackUrl"),
                    censorRatingCdnUrlJson = cursor.stringOrNull("censorRatingCdnUrlJson"),
                    regionCode = cursor.stringOrNull("regionCode")
                ))
            }
            return films
        } finally {
            // Closed on every path, including when getColumnIndexOrThrow throws for a missing
            // column.
            cursor.close()
        }
    }

    /**
     * Because call may run more than once, the query is released only here and not after each
     * read.
     */
    protected fun finalize() {
        query.release()
    }

    /**
     * Each helper looks the column up by name on every row and checks isNull first; example: a
     * NULL runTime gives null rather than whatever getInt returns for NULL.
     */
    private fun Cursor.stringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.intOrNull(column: String): Int? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

    private fun Cursor.longOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
}
