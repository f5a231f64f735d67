/*
 * Maps a list of Room film models to film entities one for one; an empty list yields an empty
 * list.
 */
package nz.co.garlerex.android.movie.libStorageRoom.films

import unnamed.FilmEntity
import unnamed.FilmStorage
import unnamed.FilmsRoomModel

internal class FilmListMapper(private val storage: FilmStorage) :
    (List<FilmsRoomModel>) -> List<FilmEntity> {
                 /**
                  * with(storage) lets toFilmEntity be an extension declared on FilmStorage.
                  */
                 override operator fun invoke(films: List<FilmsRoomModel>): List<FilmEntity> = films.map { with(storage) { it.toFilmEntity() } }
            }
