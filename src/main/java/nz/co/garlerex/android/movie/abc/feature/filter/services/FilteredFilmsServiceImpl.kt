/*
 * Builds two shared reactive streams: films filtered by cinema, attribute and territory and then
 * sorted, and the member's watchlist resolved to film objects. Filter changes and load signals
 * merge into one refresh stream, which is combined with the selected territory. Each refresh
 * switches to a fresh film fetch that emits loading and then success or error. The filtered result
 * is then joined with the watchlist to set isBookmarked. start and refresh push into a
 * PublishSubject, so they only take effect while filteredFilms has a subscriber, and a bus logout
 * event triggers refresh.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.services

import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.LoyaltyMemberLoggedOutEvent
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListRepository
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get
import timber.log.Timber
import io.reactivex.rxkotlin.withLatestFrom
import com.squareup.otto.Subscribe

class FilteredFilmsServiceImpl @Inject constructor(
    private val filmRepository: FilmRepository,
    bus: BusInterface,
    filterRepository: FilterRepository,
    private val loyaltyService: LoyaltyService,
    private val watchListRepository: WatchListRepository,
    private val featureManager: FeatureManager,
    private val loyaltySettings: LoyaltySettings,
    private val territorySelectionRepository: TerritorySelectionRepository
) : FilteredFilmsService {

    /**
     * Carries the force-reload flag: start sends false and refresh sends true; the flag reaches
     * getFilms negated.
     */
    private val loadEvent = PublishSubject.create<Boolean>()
    /**
     * Each filter change arrives paired with false, and each load event arrives paired with the
     * current filter and its own flag.
     */
    private val filteredRefreshEvent: Observable<Pair<FilterDataModel, Boolean>>
    /**
     * Holds None when the watchlist is unavailable; otherwise it holds the repository's results
     * wrapped as present.
     */
    private val availableWatchListOptionalStream: Observable<Optional<ResultData<List<String>>>>
    override val filteredFilms: Observable<ResultData<List<Film>>>
    override val watchList: Observable<ResultData<List<Film>>>

    init {
        bus.register(this)
        // withLatestFrom drops any load event sent before the filter has emitted at least once,
        // but that first filter emission starts a non-forced fetch by itself.
        filteredRefreshEvent = filterRepository.filter
            .map { filterDataModel ->
                Pair(filterDataModel, false)
            }
            .mergeWith(
                loadEvent.withLatestFrom(
                    filterRepository.filter
                )
                    .map { (forceReload, filterDataModel) ->
                        Pair(filterDataModel, forceReload)
                    }
            )

        // Feature availability, login and the watchlist setting are checked once when the feature
        // result arrives; a later login change does not re-run this check within the same
        // subscription.
        availableWatchListOptionalStream = featureManager.getFeature(FeatureManager.FeatureType.WATCHLIST)
            .flatMapObservable { isAvailable ->
                if (isAvailable && loyaltyService.isMemberLoggedIn && loyaltySettings.watchlistEnabled()) {
                    watchListRepository.getWatchlist()
                        .map { asOptional(it) }
                } else {
                    Observable.just<Optional<ResultData<List<String>>>>(Optional.None)
                }
            }

        val selectedTerritoryId = territorySelectionRepository.getSelectedTerritoryId()

        // combineLatest waits for both a refresh event and a territory; switchMap then drops any
        // in-flight fetch when a newer filter, load or territory arrives.
        val filteredFilms = Observables.combineLatest(filteredRefreshEvent, selectedTerritoryId)
            .switchMap { (filterAndForceReload, territoryId) ->
                val (filter, forceReload) = filterAndForceReload
                // The inner stream emits Loading first and then Success. onErrorReturn sits inside
                // switchMap, so a failed fetch becomes an Error item and later refreshes still
                // run.
                ResultStateLoading.let { loading ->
                    filmRepository.getFilms(
                        filter.selectedCinemaIds?.toList() ?: emptyList(), !forceReload, loyaltyService.isMemberLoggedIn
                    ).map {
                        // The territory id is unwrapped to a nullable value; null disables region
                        // filtering.
                        ResultData(ResultStateSuccess, filterAndSortFilms(it, filter, territoryId.get()))
                    }.toObservable()
                        .startWith(ResultData(loading, null))
                }.onErrorReturn { ResultData(ResultStateError(it), null) }
            }.startWith(ResultData(ResultStateIdle, null))

        this.filteredFilms = Observables.combineLatest(
            filteredFilms,
            availableWatchListOptionalStream.filter {
                // Drops Loading watchlist states so that films are not re-emitted while the
                // watchlist loads; an absent watchlist yields null here and passes through.
                it.get()?.state != ResultStateLoading
            }
        ) { resultData, watchlistResult ->
            val watchList = watchlistResult.get()?.data ?: emptyList()

            // With no watchlist, results pass through unchanged, and each film keeps whatever
            // isBookmarked value it already had.
            if (watchlistResult.get() != null)
                ResultData(
                    resultData.state,
                    resultData.data?.map {
                        // This mutates the existing Film objects rather than copies, so any other
                        // holder of the same instances sees the flag change.
                        it.isBookmarked = watchList.contains(it.id)
                        it
                    }
                )
            else {
                resultData
            }
        }.publish().refCount().doOnSubscribe { Timber.d("subscribe subscribe") }

        // Each watchlist or territory emission fetches every film with no cinema filter.
        // flatMapSingle does not cancel earlier fetches, so overlapping fetches all complete.
        this.watchList =
            Observables.combineLatest(
                availableWatchListOptionalStream,
                territorySelectionRepository.getSelectedTerritoryId()
            ).flatMapSingle { (watchListResult, territoryId) ->
                filmRepository
                    .getFilms(emptyList(), true, loyaltyService.isMemberLoggedIn)
                    .map { filmResult ->
                        val watchList = watchListResult.get() ?: ResultData(ResultStateSuccess, emptyList())
                        // Output follows the order of the watchlist ids. Ids with no film in the
                        // territory are dropped, and a duplicate id yields the same film twice.
                        val watchlistFilms = (watchList.data ?: emptyList()).mapNotNull { bookmarkedId ->
                            filmResult.filter {
                                territoryId.get().let { id ->
                                    id == null || it.regionCode == id || it.regionCode == null
                                }
                            }.find { it.id == bookmarkedId }.apply {
                                // Mark all as bookmarked here.
                                this?.isBookmarked = true
                            }
                        }

                        // Keeps the watchlist's own state, so an Error or Loading watchlist still
                        // comes with a list built from whatever ids it carried.
                        ResultData(watchList.state, watchlistFilms)
                    }
            }
    }

    @Subscribe
    fun onLoyaltyMemberLoggedOut(event: LoyaltyMemberLoggedOutEvent) {
        // A logout forces a reload so that results fetched with the logged-in flag are replaced.
        refresh()
    }

    /**
     * Keeps films matching the territory or having no region (all films when the territory is
     * null), then applies the attribute filter, then sorts.
     */
    private fun filterAndSortFilms(
        films: List<Film>,
        filterDataModel: FilterDataModel,
        territoryId: String?
    ) =
        if (films.isEmpty()) {
            emptyList()
        } else
            films.filter { film ->
                territoryId.let {
                    it == null || film.regionCode == it || film.regionCode == null
                }
            }.filter {
                filterByAttributes(it, filterDataModel.attributeShortNames?.toSet())
            }.let { sortFilms(it, filterDataModel.sortingType) }

    /**
     * An empty or null selection lets every film through; otherwise one shared short name in any
     * cinema attribute link is enough, e.g. selection {A} passes a film with links [{B}, {A, C}].
     */
    private fun filterByAttributes(film: Film, attributeShortNames: Set<String>?) =
        attributeShortNames.isNullOrEmpty() || film.cinemaAttributeLinks
            .any { cinemaAttributesWithShortNames ->
                cinemaAttributesWithShortNames.attributeShortNames.any {
                    attributeShortNames.contains(it)
                }
            }

    /**
     * Titles compare lowercased and trimmed; a null or unlisted order keeps the input order.
     */
    private fun sortFilms(films: List<Film>, filmSortOrder: FilmSortOrder?) =
        when (filmSortOrder) {
            // Newest opening date first, with ties broken by title ascending.
            FilmSortOrder.RELEASE_DATE_NEWEST_FIRST -> films.sortedWith(
                compareByDescending<Film> { it.openingDate }
                    .thenBy { it.title.toLowerCase().trim() }
            )
            // Lowest display sequence first, with ties broken by title.
            FilmSortOrder.SEQUENCE -> films.sortedWith(
                compareBy<Film> { it.displaySequence }
                    .thenBy { it.title.toLowerCase().trim() }
            )
            FilmSortOrder.ALPHA_A_Z -> films.sortedBy { it.title.toLowerCase().trim() }
            FilmSortOrder.ALPHA_Z_A -> films.sortedByDescending { it.title.toLowerCase().trim() }
            else -> films
        }

    /**
     * Any failure is replaced by WatchListFailedAddError, which drops the original cause.
     */
    override fun addToWatchList(filmId: String): Completable =
        watchListRepository
            .add(filmId)
            .onErrorResumeNext { Completable.error(WatchListFailedAddError()) }

    override fun refresh() {
        // true makes the next fetch skip the cached flag path; getAllFilms is then called
        // separately and its result is not used here.
        loadEvent.onNext(true)
        filmRepository.getAllFilms()
    }

    override fun refreshWatchlist() {
        featureManager.getFeature(FeatureManager.FeatureType.WATCHLIST)
            .subscribeBy({
                Timber.d(it)
            }) {
                // Uses the same three conditions as the watchlist stream, so refreshing never
                // bypasses the login or setting check.
                if (it && loyaltyService.isMemberLoggedIn && loyaltySettings.watchlistEnabled()) {
                    watchListRepository.refresh()
                }
            }
    }

    /**
     * Any failure is replaced by WatchListFailedRemoveError.
     */
    override fun removeFromWatchList(filmId: String): Completable =
        watchListRepository
            .remove(filmId)
            .onErrorResumeNext { Completable.error(WatchListFailedRemoveError()) }

    override fun start() {
        // Sends a non-forced load, which only has an effect if filteredFilms is subscribed and the
        // filter has emitted.
        loadEvent.onNext(false)
    }
}
