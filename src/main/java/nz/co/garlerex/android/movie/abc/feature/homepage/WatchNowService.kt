/*
 * Exposes streams of sessions and the preferred cinema, plus actions that refresh sessions and
 * change the preferred cinema.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session
import io.reactivex.Completable
import io.reactivex.Observable
import com.google.common.base.Optional

interface WatchNowService {
    val sessions: Observable<List<Session>>
    /**
     * The picker treats an absent value as no selection.
     */
    val preferredCinema: Observable<Optional<Cinema>>

    fun refreshSessions(): Completable
    fun setPreferredCinema(cinemaId: String): Completable
}
