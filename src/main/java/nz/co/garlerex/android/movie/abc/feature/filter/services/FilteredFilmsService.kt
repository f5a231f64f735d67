package nz.co.garlerex.android.movie.abc.feature.filter.services

import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * The Filtered Films service is responsible for providing films to listeners that have applied all filters,
 * as well as the watchlist.
 */
interface FilteredFilmsService {
    /**
     * Observable that emits watchlist items
     */
    val watchList: Observable<ResultData<List<Film>>>

    /**
     * Observable that emits all filtered films
     */
    val filteredFilms: Observable<ResultData<List<Film>>>

    /**
     * Adds a film to watchlist
     */
    fun addToWatchList(filmId: String): Completable

    /**
     * Remove a film from watchlist
     */
    fun removeFromWatchList(filmId: String): Completable

    /**
     * Refresh the filtered films source
     */
    fun refresh()

    /**
     * Refreshes the watchlist only
     */
    fun refreshWatchlist()

    /**
     * Starts delivering data
     */
    fun start()

}
