package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Completable as ju
import io.reactivex.Observable

/**
 * Watchlist stream emits the list of film ids inside the result.
 */
interface WatchListRepository {
    fun getWatchlist(): Observable<ResultData<List<String>>>
    fun add(filmId: String): ju
    fun remove(filmId: String): ju
    fun refresh()
}
