package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Completable as ju
import io.reactivex.Observable as sn1

/**
 * Watchlist stream emits the list of film ids inside the result.
 */
interface WatchListRepository {
    fun getWatchlist(): sn1<ResultData<List<String>>>
    fun add(filmId: String): ju
    fun remove(filmId: String): ju
    fun refresh()
}
