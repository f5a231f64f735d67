package nz.co.garlerex.android.movie.abc.feature.watchlist

import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable as ValueStream

interface WatchListViewModel {
    val watchList: ValueStream<ResultData<List<WatchListViewData>>>
    val message: ValueStream<WatchListOperationViewResult>
    val navigation: ValueStream<WatchlistNavigation>
    fun selectFilm(filmId: String)
    /**
     * Takes the current bookmark state, so the call can decide between adding and removing.
     */
    fun toggleWatchlistIcon(isBookmarked: Boolean, filmId: String)
    fun selectRetry()
}
