/*
 * Drives the cinema picker screen by merging the search text, the grouped cinema data and the
 * preferred cinema into an ordered list of headed groups, and by saving a tapped cinema as
 * preferred. initialize must run before any groups appear: it subscribes to the three sources and
 * rebuilds the whole list on every emission, with favourites first, then named site groups, then
 * ungrouped cinemas. Loading, error and dismiss state reach the view through BehaviorSubjects,
 * which replay their latest value to new subscribers. All subscriptions share one
 * CompositeDisposable, which initialize resets and onCleared empties.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import androidx.lifecycle.ViewModel
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.google.inject.Inject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService
import nz.co.garlerex.android.movie.abc.appservice.CinemaPickerSearchFilter
import nz.co.garlerex.android.movie.abc.appservice.CinemaPickerSearchFilterImpl
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.CinemaGroupingModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

class WatchNowCinemaPickerViewModelImpl @Inject constructor(
    private val watchNowService: WatchNowService,
    private val stringResources: StringResources,
    private val cinemaFilteringService: CinemaFilteringService
) : ViewModel(), WatchNowCinemaPickerViewModel {

    override val siteGroupsView: BehaviorSubject<List<CinemaPickerSiteGroupViewData>> = BehaviorSubject.create()
    /**
     * Starts true, so a view that subscribes before initialize sees the loading state.
     */
    override val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    override val error: BehaviorSubject<String?> = BehaviorSubject.create()
    override val dismissEvent: BehaviorSubject<Unit> = BehaviorSubject.create()

    private val disposables = CompositeDisposable()
    /**
     * Holds the raw query and is seeded with an empty string, so the combined stream can emit
     * before the user types anything.
     */
    private val currentSearchQuery = BehaviorSubject.createDefault("")
    private val searchFilter: CinemaPickerSearchFilter = CinemaPickerSearchFilterImpl()

    override fun initialize() {
        // clear disposes earlier subscriptions but keeps the container usable, so a second
        // initialize replaces the old pipeline instead of running two; it also cancels any save
        // from onCinemaClicked that is still running.
        if (!disposables.isDisposed) disposables.clear()
        isLoading.onNext(true)

        // Example: "  Queen St " becomes "queen st". Output waits for 250 ms without a change, so
        // even the initial empty query arrives 250 ms late, and an edit that normalises to the
        // same text, such as an added trailing space, emits nothing.
        val searchQuery = currentSearchQuery
            .map { query ->
                query.toLowerCase().trim()
            }
            .debounce(250, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()

        val cinemaGroupingModel = cinemaFilteringService.getSiteGroups().toObservable()

        val favouriteCinema = watchNowService.preferredCinema

        // combineLatest emits once all three sources have emitted, and again whenever any one of
        // them does, so each query change rebuilds the list from the latest grouping and preferred
        // cinema. An error ends the whole stream, and later queries are ignored until initialize
        // runs again.
        val disposable = Observables.combineLatest(searchQuery, cinemaGroupingModel, favouriteCinema)
            .doFinally { isLoading.onNext(false) }
            .subscribeBy(onError = { throwable ->
                Timber.d(throwable)
                error.onNext(if(throwable is NoConnectionError || throwable is TimeoutError) stringResources.getString(R.string.list_empty_check_connection) else stringResources.getString(R.string.list_empty_problem_contact_cinema))

            }, onNext = { (searchQuery, cinemaGroupingModel, favouriteCinema) ->
                val favouriteCinemaId = if (favouriteCinema.isPresent) favouriteCinema.get().id else null

                val siteGroupViewData = getNormalSiteGroups(
                    cinemaGroupingModel,
                    favouriteCinemaId = favouriteCinemaId,
                    searchQuery = searchQuery
                )

                val favouriteSiteGroup = getFavouriteSiteGroups(
                    cinemaGroupingModel,
                    favouriteCinemaId = favouriteCinemaId,
                    searchQuery = searchQuery
                )

                val otherSiteGroup = getOtherSiteGroup(
                    cinemaGroupingModel,
                    favouriteCinemaId = favouriteCinemaId,
                    searchQuery = searchQuery
                )

                val finalSiteGroups = (favouriteSiteGroup + siteGroupViewData + otherSiteGroup)

                this.isLoading.onNext(false)
                this.siteGroupsView.onNext(finalSiteGroups)
            })

        disposables.add(disposable)
    }

    /**
     * Builds at most one group of cinemas that belong to no site group and match the query;
     * returns an empty list when none match.
     */
    private fun getOtherSiteGroup(
        cinemaGroupingModel: CinemaGroupingModel,
        favouriteCinemaId: String?,
        searchQuery: String
    ): List<CinemaPickerSiteGroupViewData> {
        // The heading is worked out from the unfiltered data, so it stays the same while the user
        // searches. Example: one non-empty site group and no favourites give a count of 1, so the
        // all-cinemas heading is used; two non-empty site groups plus favourites give 3, so the
        // other-cinemas heading is used.
        return cinemaGroupingModel.siteGroups
            .map { it.cinemas.isNotEmpty() }
            .count { it } // Site groups with at least 1 cinema
            .plus(if (cinemaGroupingModel.favouriteCinemas.isNotEmpty()) 1 else 0) // Favourite cinemas
            .let { numberOfGroups ->
                // At most one group means we only show 'All Cinemas', so override the group name to that only.
                if (numberOfGroups <= 1) stringResources.getString(R.string.list_cinema_all_cinemas_heading)
                else stringResources.getString(R.string.label_other_cinemas)
            }
            .let { name ->
                // Cinemas with no site group, listed under that name
                cinemaGroupingModel.cinemasWithoutSiteGroup
                    .filter {
                        // The query arrives here already lowercased and trimmed.
                        searchFilter.doesCinemaMatchSearchQuery(it, searchQuery)
                    }
                    .map { cinema ->
                        CinemaPickerViewData(
                            id = cinema.id.orEmpty(),
                            name = cinema.name.orEmpty(),
                            isSelected = favouriteCinemaId == cinema.id
                        )
                    }
                    .sortedWith(compareBy { it.name.toLowerCase() })
                    .takeIf { it.isNotEmpty() }
                    ?.let { listOf(CinemaPickerSiteGroupViewData(name = name, cinemas = it)) }
                    .orEmpty()
            }
    }

    /**
     * Returns the site groups that still hold at least one matching cinema, with cinemas inside
     * each group and the groups themselves sorted by lowercased name.
     */
    private fun getNormalSiteGroups(
        cinemaGroupingModel: CinemaGroupingModel,
        favouriteCinemaId: String?,
        searchQuery: String
    ): List<CinemaPickerSiteGroupViewData> {
        // copy keeps each group's other fields and replaces only its cinema list with the matching
        // cinemas.
        return cinemaGroupingModel
            .siteGroups
            .map { group ->
                group.copy(
                    cinemas = group.cinemas.filter { cinema ->
                        searchFilter.doesCinemaMatchSearchQuery(cinema, searchQuery)
                    }
                )
            }
            .filter {
                // Dropping groups left empty stops headers with no rows from appearing during a
                // search.
                it.cinemas.isNotEmpty()
            }
            .map { group ->
                CinemaPickerSiteGroupViewData(
                    name = group.name,
                    cinemas = group.cinemas.mapNotNull { cinema ->
                        CinemaPickerViewData(
                            id = cinema.id.orEmpty(),
                            name = cinema.name.orEmpty(),
                            isSelected = favouriteCinemaId == cinema.id
                        )
                    }.sortedWith(compareBy { it.name.toLowerCase() })
                )
            }
            .sortedBy { it.name.toLowerCase() }
    }

    /**
     * Puts the matching favourite cinemas into a single group under the favourites heading, or
     * returns an empty list so that no bare header is shown.
     */
    private fun getFavouriteSiteGroups(
        cinemaGroupingModel: CinemaGroupingModel,
        favouriteCinemaId: String?,
        searchQuery: String
    ): List<CinemaPickerSiteGroupViewData> {
        return cinemaGroupingModel
            .favouriteCinemas
            .filter { cinema ->
                searchFilter.doesCinemaMatchSearchQuery(cinema, searchQuery)
            }
            .map {
                // isSelected marks the row whose id equals the preferred cinema's id, so the
                // current choice is highlighted in each group where it appears.
                CinemaPickerViewData(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    isSelected = favouriteCinemaId == it.id
                )
            }
            .sortedWith(compareBy { it.name.toLowerCase() })
            .let { favouriteCinemas ->
                if (favouriteCinemas.isEmpty()) listOf() else listOf(
                    CinemaPickerSiteGroupViewData(
                        name = stringResources.getString(R.string.list_cinema_favourites_heading),
                        cinemas = favouriteCinemas
                    )
                )
            }
    }

    /**
     * Saves the tapped cinema as preferred. On success the view is told to dismiss; on failure the
     * same connection-or-general message as in initialize is published and the picker stays open.
     */
    override fun onCinemaClicked(cinema: CinemaPickerViewData) {
        val disposable = watchNowService
            .setPreferredCinema(cinema.id)
            .doOnSubscribe {
                isLoading.onNext(true)
            }
            .doFinally {
                // Runs after success, error or disposal, so the loading state never stays stuck on
                // true.
                isLoading.onNext(false)
            }
            .subscribeBy(onError = { throwable ->
                Timber.d(throwable)
                error.onNext(if(throwable is NoConnectionError || throwable is TimeoutError) stringResources.getString(R.string.list_empty_check_connection) else stringResources.getString(R.string.list_empty_problem_contact_cinema))
            }, onComplete = {
                dismissEvent.onNext(Unit)
            })

        // Kept in the shared container, so onCleared or a later initialize cancels a save that is
        // still running.
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription when the ViewModel is discarded, which stops updates to
        // subjects that nobody observes any more.
        disposables.clear()
    }

    /**
     * The raw text goes in unchanged, because normalising and debouncing happen in the pipeline
     * built by initialize; a value sent before that is kept and replayed.
     */
    override fun setSearchQuery(query: String) {
        currentSearchQuery.onNext(query)
    }
}
