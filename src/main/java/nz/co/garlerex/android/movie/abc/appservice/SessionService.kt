/*
 * Declares session lookups by a list of ids, by cinema, by film, by date across several cinemas,
 * by film at one cinema and by business day, together with a call that clears the session cache.
 * All lookups but one return an RxJava Single; the film-at-cinema lookup returns a jdeferred
 * Promise that fails with a VolleyError. Each lookup except the id-list one takes an allowCached
 * flag, and some also take ignoreExpiry.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionBusinessDayGroup
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import org.jdeferred.Promise
import org.joda.time.DateTime
import io.reactivex.Single

interface SessionService {

    fun getSessions(sessionsId: List<String>?): Single<List<Session>>

    fun getSessionsForCinema(cinemaId: String, allowCached: Boolean, ignoreExpiry: Boolean): Single<List<Session>>

    fun getSessionsForFilm(filmId: String, allowCached: Boolean): Single<List<Session>>

    fun getSessionsForDateAndCinema(cinemaIds: List<String>, dateTime: DateTime, allowCached: Boolean): Single<List<Session>>

    fun getSessionsForFilmAtCinema(cinemaId: String, filmId: String, allowCached: Boolean, ignoreExpiry: Boolean): Promise<List<Session>, VolleyError, TaskSuccessState>

    fun getSessionsForBusinessDay(businessDay: String?, cinemaIds: List<String>?, allowCached: Boolean, ignoreExpiry: Boolean): Single<List<SessionBusinessDayGroup>>

    fun clearSessionsCache()
}
