/*
 * Declares how a flat session list becomes row models grouped by cinema or by film, each list
 * delivered asynchronously as a Single.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services

import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowModel
import nz.co.garlerex.android.movie.abc.models.Session

interface SessionListService {

    fun getCinemaRowModels(sessions: List<Session>): Single<List<CinemaRowModel>>
    fun getFilmRowModels(sessions: List<Session>): Single<List<FilmRowModel>>
}
