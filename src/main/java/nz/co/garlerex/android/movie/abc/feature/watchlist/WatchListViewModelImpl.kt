/*
 * Backs the watchlist screen by turning the service's watchlist stream into display rows and
 * sending bookmark toggles to the service. The local film cache is shared by mapCache, refresh and
 * the watchList mapping. Toggle taps go through checkEvent into a debounced pipeline built in
 * init, which calls add or remove and publishes each outcome on message. Subscribing to watchList
 * or calling selectRetry clears the cache and asks the service to reload. Film selection emits a
 * navigation event for the session list.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackWatchListItemSelected
import nz.co.garlerex.android.movie.abc.analytics.trackWatchListOpened
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsService
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListOperationViewResult.WatchListAddFail
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListOperationViewResult.WatchListAddSuccess
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListOperationViewResult.WatchListRemoveFail
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListOperationViewResult.WatchListRemoveSuccess
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchlistNavigation.MovieSessionList
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer.FilmListCategory.ADVANCE_SALE
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer.FilmListCategory.COMING_SOON
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer.FilmListCategory.NONE
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer.FilmListCategory.NOW_SHOWING
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import timber.log.Timber
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class WatchListViewModelImpl @Inject constructor(
    private val filteredFilmsService: FilteredFilmsService,
    private val stringResources: StringResources,
    private val cdnUrlFactory: CdnUrlHelper,
    private val filmCategorizer: FilmCategorizer,
    val analyticsService: IAnalyticsService
) : ViewModel(),
        WatchListViewModel {

    /**
     * Insertion order sets the row order, so a film keeps its position after being unbookmarked
     * until refresh clears the list.
     */
    private val watchListLocalCache = mutableListOf<Film>()
    override val message = PublishSubject.create<WatchListOperationViewResult>()
    override val navigation = PublishSubject.create<WatchlistNavigation>()


    /**
     * Carries (checked, filmId) pairs, where true means add to the watchlist and false means
     * remove.
     */
    private val checkEvent: PublishSubject<Pair<Boolean, String>> = PublishSubject.create<Pair<Boolean, String>>()
    private val disposables = CompositeDisposable()
    init {
        trackWatchListOpened()
        // Events from all films share one 300 ms debounce window, so only the last tap in a burst
        // reaches the service; with LATEST backpressure, only the newest pending pair is kept.
        val debouncedEvents = checkEvent.toFlowable(BackpressureStrategy.LATEST)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
        // Each debounced pair becomes a Single that always succeeds with a success or fail result,
        // so a failed service call yields a fail item instead of ending the stream.
        disposables.add(
                FlowableFlatMapSingle(debouncedEvents, { checked ->
                            if (checked.first) {
                                filteredFilmsService.addToWatchList(checked.second)
                                        .toSingleDefault<WatchListOperationViewResult>(WatchListAddSuccess)
                                        .onErrorReturnItem(WatchListAddFail)
                            } else {
                                filteredFilmsService.removeFromWatchList(checked.second)
                                        .toSingleDefault<WatchListOperationViewResult>(WatchListRemoveSuccess)
                                        .onErrorReturnItem(WatchListRemoveFail)
                            }
                        }, false, Int.MAX_VALUE).subscribeBy({ Timber.d(it) }) {
                            // Outcomes reach the view through message on the main thread, because
                            // of the earlier observeOn.
                            message.onNext(it)
                        },

                )
    }

    // Films dropped from the watchlist stay in the local list; only their bookmark flag is cleared.
    private fun mapCache(filmResult: List<Film>) {
        // Films are matched by id, so repeated emissions or duplicate ids never add a second row.
        filmResult.forEach { film ->
            if (watchListLocalCache.none { it.id == film.id }) {
                watchListLocalCache.add(film)
            }
        }
        // For example, with cache [A, B] and result [A], A is flagged true and B false, while B
        // stays listed.
        watchListLocalCache.forEach { film ->
            film.isBookmarked = filmResult.any { it.id == film.id }
        }
    }

    /**
     * The same film image URL is used as both the primary and the fallback image.
     */
    private fun maptoViewData(film: Film): WatchListViewData {
        val runtimeFormatted =  FilmUtils.getRunTimeFormatted(film,stringResources)
        val category =  filmCategorizer.getFilmListCategory(film)
        val filmImageUrl = cdnUrlFactory.createUrlForFilmImage(film.id).toString()
        return WatchListViewData(
                filmId = film.id,
                title = film.title,
                filmDetails = FilmUtils.getDetails(runtimeFormatted,film.genreName,stringResources),
                imageUrl = filmImageUrl,
                fallbackImageUrl = filmImageUrl,
                censorRating = film.rating.orEmpty(),
                censorRatingCdnUrl = cdnUrlFactory.createUrlForRatingImage(film.rating),
                extraInfoType = when (category) {
                    // A coming-soon film with no opening date gets NotAvailable, the same as NONE.
                    COMING_SOON -> {
                        val openingDate =  film.openingDate
                        if (openingDate != null) {
                            WatchListViewData.ExtraInfoType.ReleaseDate(openingDate)
                        } else {
                            WatchListViewData.ExtraInfoType.NotAvailable
                        }
                    }
                    NOW_SHOWING -> WatchListViewData.ExtraInfoType.BookNow
                    ADVANCE_SALE -> WatchListViewData.ExtraInfoType.PrebookAvailable
                    NONE -> WatchListViewData.ExtraInfoType.NotAvailable
                }.exhaustive,
              isBookmarked = film.isBookmarked == true
        )
    }

    /**
     * Clearing first drops rows kept from earlier unbookmarks, and the reload then arrives through
     * the watchList stream.
     */
    private fun refresh() {
        watchListLocalCache.clear()
        filteredFilmsService.refreshWatchlist()
    }

    // Each new subscription triggers a fresh watchlist load.
    override val watchList: Observable<ResultData<List<WatchListViewData>>> get() = ObservableDoOnLifecycle(
            ObservableMap(filteredFilmsService.watchList) { filmResult: ResultData<List<Film>> ->
                val filmList = filmResult.data ?: listOf()
                mapCache(filmList)
                // Rows come from the whole cache rather than only filmResult, and the state passes
                // through unchanged.
                ResultData(filmResult.state,watchListLocalCache.map { maptoViewData(it) },)
            },
            { refresh() },
            Functions.EMPTY_ACTION,
    )

    override fun selectFilm(filmId: String) {
        // The analytics event is tracked before the navigation event is emitted.
        trackWatchListItemSelected(filmId)
        navigation.onNext(MovieSessionList(filmId))
    }

    /**
     * Has the same effect as a new watchList subscription: the cache is cleared and the service
     * reloads.
     */
    override fun selectRetry() {
        refresh()
    }

    override fun toggleWatchlistIcon(isBookmarked: Boolean, filmId: String) {
        // Only queues the request, and the service call runs after the debounce set up in init.
        checkEvent.onNext(Pair(isBookmarked, filmId))
    }
}
