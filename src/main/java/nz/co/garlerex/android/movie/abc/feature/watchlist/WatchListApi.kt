/*
 * Reading returns the whole list at once, while adding and removing a film only complete or fail.
 * The token is nullable on every call.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The member's watch list on the loyalty server; each call carries the member's loyalty session
 * token.
 */
interface WatchListApi {
    fun getWatchList(token: String?): Single<WatchListResponse>

    fun postWatchList(filmId: String, token: String?): Completable

    fun deleteWatchList(filmId: String, token: String?): Completable
}

/**
 * The films on the member's watch list.
 */
data class WatchListResponse(val watchlist: List<WatchListFilm>?)

/**
 * The response's list and each film id in it are both nullable.
 */
data class WatchListFilm(val filmId: String?)
