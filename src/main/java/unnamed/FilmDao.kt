/*
 * Room queries that store and read films, grouped by a cinema IDs key. Rows with a null key form a
 * separate set that the whole-list read and delete work on.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface FilmDao {

    @Insert
    fun insertAll(films: List<FilmsRoomModel>)

    /**
     * Uses IS NULL because comparing with == would not match null keys.
     */
    @Query("DELETE FROM films WHERE cinemaIdsKey IS NULL")
    fun deleteWithoutCinemaIdsKey()

    @Query("DELETE FROM films WHERE cinemaIdsKey == :cinemaIdsKey")
    fun deleteByCinemaIdsKey(cinemaIdsKey: String)

    /**
     * LIMIT 1 makes the Maybe complete empty when no film has the ID.
     */
    @Query("SELECT * FROM films WHERE id = :filmId LIMIT 1")
    fun getFilmById(filmId: String): Maybe<FilmsRoomModel>

    @Query("SELECT * FROM films WHERE cinemaIdsKey == :cinemaIdsKey")
    fun findByCinemaIdsKey(cinemaIdsKey: String): Maybe<List<FilmsRoomModel>>

    @Query("SELECT * FROM films WHERE cinemaIdsKey IS NULL")
    fun getAllFilms(): Maybe<List<FilmsRoomModel>>
}
