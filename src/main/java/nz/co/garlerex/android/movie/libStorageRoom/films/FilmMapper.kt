/*
 * Converts a single Room film model to a film entity through toFilmEntity, resolved with storage
 * in scope.
 */
package nz.co.garlerex.android.movie.libStorageRoom.films

import unnamed.FilmEntity
import unnamed.FilmStorage
import unnamed.FilmsRoomModel

internal class FilmMapper(private val storage: FilmStorage) : (FilmsRoomModel) -> FilmEntity {
    override operator fun invoke(film: FilmsRoomModel): FilmEntity = with(storage) { film.toFilmEntity() }
}
