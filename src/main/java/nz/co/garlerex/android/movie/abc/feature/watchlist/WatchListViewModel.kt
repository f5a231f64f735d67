/*
 * Declares the watchlist screen's streams of rows with result state, messages and navigation, plus
 * its actions: select a film, toggle a bookmark and retry.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable

interface WatchListViewModel {
    val watchList: Observable<ResultData<List<WatchListViewData>>>
    val message: Observable<WatchListOperationViewResult>
    val navigation: Observable<WatchlistNavigation>
    fun selectFilm(filmId: String)
    fun toggleWatchlistIcon(isBookmarked: Boolean, filmId: String)
    fun selectRetry()
}
