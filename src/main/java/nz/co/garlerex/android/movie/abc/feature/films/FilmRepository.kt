/*
 * Contract for film lookups in two styles: RxJava streams (Single, Observable of ResultData, and a
 * Completable for refreshFilmList) and plain synchronous calls that return their result directly.
 * getFilmForId and getFilmForHoCode return nullable films, so callers must handle null; both
 * single-cinema lookups also accept a null cinemaId.
 */
package nz.co.garlerex.android.movie.abc.feature.films

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.utils.ResultData

/**
 * Films of the cinemas, from the server and the local cache.
 */
interface FilmRepository {
    fun clearCache()

    fun getAllFilms(): Single<List<Film>>

    fun getFilmById(filmId: String): Single<Film>

    /** An empty [cinemaIds] asks for the films of all cinemas; the second argument allows the cache. */
    fun getFilms(cinemaIds: List<String>, populateEventTimes: Boolean, isMemberLoggedIn: Boolean): Single<List<Film>>

    fun getFilmsForCinema(cinemaId: String?): Single<List<Film>>

    fun getFilmsForCinemaSync(cinemaId: String?): List<Film>

    fun getFilmsForCinemas(cinemaIds: List<String>): Observable<ResultData<List<Film>>>

    fun refreshFilmList(cinemaIds: List<String>, isFlexible: Boolean): Completable

    fun getFilmForId(filmId: String): Film?

    fun getFilmForHoCode(filmHoCode: String): Film?
}
