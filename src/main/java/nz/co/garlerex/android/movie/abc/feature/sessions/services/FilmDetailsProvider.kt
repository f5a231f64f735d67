/*
 * Declares a stream of film detail models keyed by film id, plus a refresh trigger.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services

import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel
import io.reactivex.Observable

interface FilmDetailsProvider {
    fun getFilmDetailsModelForFilmId(filmId: String): Observable<FilmDetailsModel>
    fun refresh()
}
