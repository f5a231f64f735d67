package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Watchlist stream emits the list of film ids inside the result.
 */
interface WatchListRepository {
    fun getWatchlist(): Observable<ResultData<List<String>>>
    fun add(filmId: String): Completable
    fun remove(filmId: String): Completable
    fun refresh()
}
