/*
 * Keeps the user's watchlist of film ids in one BehaviorSubject that starts idle and empty and is
 * exposed as is by getWatchlist. add and remove change the list locally first, emit it as success,
 * then call sendWithRetry with the session's loyalty token, and undo the change if the request
 * errors. refresh emits loading with an empty list, then emits either the fetched ids or an error.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess

class WatchListRepositoryImpl @Inject constructor(
    val api: WatchListApi,
    val userSessionManager: UserSessionManager
) : WatchListRepository {

    /**
     * BehaviorSubject replays its latest value to new subscribers, and add, remove and refresh
     * read that value back as their starting list.
     */
    private val watchlist: BehaviorSubject<ResultData<List<String>>> = BehaviorSubject.createDefault(
        ResultData(
            state = ResultStateIdle,
            data = emptyList()
        )
    )

    override fun add(filmId: String): Completable {
        // Works on a mutable copy of the current data, or on a new empty list when the value or
        // its data is null.
        val list = watchlist.value?.data?.toMutableList() ?: mutableListOf()
        // An id already present completes at once, with no emission and no request.
        return if (list.contains(filmId)) Completable.complete()
        else {
            // Update locally first; roll back if the request fails.
            list.add(filmId)
            watchlist.onNext(ResultData(ResultStateSuccess, list))
            userSessionManager.sendWithRetry {
                api.postWatchList(
                    filmId = filmId,
                    token = it.loyaltySessionToken
                )
                    .doOnError {
                        // Rolls back by mutating the same list that was emitted above and emitting
                        // it again, so [a, b] becomes [a, b, c] and then [a, b] if the request
                        // fails.
                        list.remove(filmId)
                        watchlist.onNext(ResultData(ResultStateSuccess, list))
                    }
                    .toSingleDefault(Unit)
            }
                .ignoreElement()
        }
    }

    override fun getWatchlist(): BehaviorSubject<ResultData<List<String>>> = watchlist

    override fun refresh() {
        watchlist.onNext(ResultData(ResultStateLoading, emptyList()))
        userSessionManager.sendWithRetry {
            api.getWatchList(token = it.loyaltySessionToken)
        }
            .map { watchListResponse -> watchListResponse.watchlist.orEmpty().mapNotNull { film -> film.filmId } }
            .subscribeBy(
                {
                    // On error only the state changes and the current data is kept. After the
                    // loading emission this data is empty, unless add or remove has emitted since.
                    val list = watchlist.value?.data.orEmpty()
                    watchlist.onNext(ResultData(ResultStateError(it), list))
                },
                {
                    watchlist.onNext(ResultData(ResultStateSuccess, it))
                }
            )
    }

    override fun remove(filmId: String): Completable {
        val list = watchlist.value?.data?.toMutableList() ?: mutableListOf()
        return if (!list.contains(filmId)) Completable.complete()
        else {
            // Update locally first; roll back if the request fails.
            list.remove(filmId)
            watchlist.onNext(ResultData(ResultStateSuccess, list))
            userSessionManager.sendWithRetry {
                api.deleteWatchList(
                    filmId = filmId,
                    token = it.loyaltySessionToken
                )
                    .doOnError {
                        list.add(filmId)
                        watchlist.onNext(ResultData(ResultStateSuccess, list))
                    }
                    .toSingleDefault(Unit)
            }
                .ignoreElement()
        }
    }
}
