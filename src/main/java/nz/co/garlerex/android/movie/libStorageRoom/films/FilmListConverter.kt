/*
 * Turns each Room film model into a film entity, keeping list order and size.
 */
package nz.co.garlerex.android.movie.libStorageRoom.films

import unnamed.FilmEntity
import unnamed.FilmStorage
import unnamed.FilmsRoomModel

internal class FilmListConverter(private val storage: FilmStorage) : (List<FilmsRoomModel>) -> List<FilmEntity> {
                 /**
                  * toFilmEntity is called with storage as the implicit receiver, so it can resolve
                  * to an extension that FilmStorage provides.
                  */
                 override operator fun invoke(films: List<FilmsRoomModel>): List<FilmEntity> = films.map { with(storage) { it.toFilmEntity() } }
            }
