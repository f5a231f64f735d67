/*
 * View model behind the cinema picker popup. It loads cinemas and site groups together, builds a
 * sorted list of item models (favourite entries plus one entry per group membership), and
 * publishes a search-filtered copy with header state through observable fields. start() seeds the
 * selection from the filter data and triggers the first load; stop() writes the selection back. A
 * failed load sets a retry snackbar whose action loads again.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.android.volley.VolleyError
import com.google.android.material.snackbar.Snackbar
import com.google.inject.Inject

import java.util.concurrent.Executors

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.binding.snackbar.BindingSnackbar
import nz.co.garlerex.android.movie.abc.binding.snackbar.ObservableBindingSnackbar
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.cinemas.SiteGroupRepository
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.predicates.CinemaTextPredicate
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.utils.CinemaUtils
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

import org.jdeferred.android.AndroidDeferredManager

import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.common.base.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import kotlin.Pair
import unnamed.StringChecks

class CinemaPickerViewModel @Inject
constructor(private val cinemaService: CinemaService,
            private val siteGroupRepository: SiteGroupRepository,
            private val filterData: FilterData,
            private val userSettings: UserSettings,
            private val stringResources: StringResources) : ICinemaPickerViewModel {

    // Null means no active query, so every built model is displayed.
    private var searchPredicate: CinemaPickerTextPredicate? = null

    // Starts true so the loading indicator shows before the first load finishes.
    override val loading = ObservableBoolean(true)

    override val empty = ObservableBoolean(false)

    override val retryMessage = ObservableBindingSnackbar()

    override val anyCinemasSelected = ObservableBoolean(false)

    override val shouldShowSectionHeaders = ObservableBoolean(false)

    override val cinemasToDisplay: ObservableList<CinemaPickerItemModel> = ObservableArrayList()

    override val checkedIds: ObservableList<String> = ObservableArrayList()

    override val favouritesHeaderText = ObservableField<String>()

    override val othersHeaderText = ObservableField<String>()

    private val deferredManager = AndroidDeferredManager(Executors.newCachedThreadPool())
    // Full sorted list rebuilt by prepareList; cinemasToDisplay is always a filtered copy of it.
    private val cinemaPickerItemModels: MutableList<CinemaPickerItemModel> = ArrayList()

    init {
        // The favourites heading is fixed, while the others heading is recomputed in
        // updateHeaders.
        favouritesHeaderText.set(stringResources.getString(R.string.list_cinema_favourites_heading))
    }

    // Refills from the full list each time, so successive queries never narrow an already filtered
    // result.
    private fun applySearchFilter() {
        cinemasToDisplay.clear()
        val models = if (searchPredicate == null) {
            cinemaPickerItemModels
        } else {
            // When a query is set, the predicate rejects every favourite entry, so favourites
            // disappear during a search.
            cinemaPickerItemModels.filter { searchPredicate!!.apply(it) }
        }
        cinemasToDisplay.addAll(models)
        updateHeaders()
        // Set after the headers so a search with no matches shows the empty state.
        empty.set(cinemasToDisplay.isEmpty())
    }

    // Always passes true, whatever forceRefresh value loadData was given.
    private val siteGroupsWithCache: Single<List<SiteGroupEntity>>
        get() = siteGroupRepository.getSiteGroups(true)

    private fun loadData(forceRefresh: Boolean, showLoadingIndicator: Boolean) {
        val cinemaSource = cinemaService.getCinemasSingle(forceRefresh)
        val siteGroupSource = siteGroupsWithCache

        // Zip waits for both sources; if either fails, the error branch runs instead. Work is
        // subscribed on the io scheduler and delivered on the main thread, so the observable
        // fields are only touched there. The throwable is wrapped in a VolleyError so
        // TaskSuccessState can classify it.
        Single
                .zip(cinemaSource, siteGroupSource, { t1, t2 -> Pair(t1, t2) })
                .doOnSubscribe {
                    if (showLoadingIndicator) loading.set(true)
                }
                .doOnSuccess {
                    loading.set(false)
                }
                .doOnError {
                    loading.set(false)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { pair -> prepareList(pair.component1(), pair.component2()!!) },
                        { t -> showRetryMessage(TaskSuccessState.from(VolleyError(t))) }
                )
    }

    // Example: cinema A in groups G1 and G2 and marked favourite yields three entries, (G1, A),
    // (G2, A) and a favourite (null group, A). After sorting, favourites come first, then grouped
    // entries by group name, then ungrouped ones, with ties broken by cinema name.
    private fun prepareList(cinemas: List<Cinema>, siteGroups: List<SiteGroupEntity>) {
        cinemaPickerItemModels.clear()

        cinemas.forEach { cinema ->
            // A cinema gets one entry for every site group that contains it
            var isIncludedInSiteGroup = false
            siteGroups.forEach { siteGroup ->
                if (siteGroup.cinemaIds.contains(cinema.id)) {
                    cinemaPickerItemModels.add(CinemaPickerItemModel(siteGroup, cinema = cinema))
                    isIncludedInSiteGroup = true
                }
            }

            // A cinema in no group still gets one plain entry so it stays selectable.
            if (!isIncludedInSiteGroup) {
                cinemaPickerItemModels.add(CinemaPickerItemModel(cinema = cinema))
            }

            // Added in addition to the group or plain entry, so a favourite cinema appears twice.
            if (CinemaUtils.isFavourite(userSettings, cinema.id)) {
                cinemaPickerItemModels.add(CinemaPickerItemModel(cinema = cinema, isFavourite = true))
            }
        }

        // Uses CinemaPickerItemModel.compareTo for the favourite, group and cinema ordering.
        cinemaPickerItemModels.sort()
        applySearchFilter()
    }

    private fun showRetryMessage(state: TaskSuccessState) {
        val message = when (state) {
            // Server and bad-data failures ask the user to contact the cinema; every other state
            // suggests checking the connection.
            TaskSuccessState.FailedServerError, TaskSuccessState.FailedBadData -> R.string.list_empty_problem_contact_cinema
            else -> R.string.list_empty_check_connection
        }

        // Indefinite, so it stays until dismissed or the retry action runs.
        val retrySnackbar = BindingSnackbar
                .builder(message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.label_retry) { retry() }
                .build()
        retryMessage.set(retrySnackbar)
    }

    // Unlike start, a retry does not force a refresh.
    override fun retry() {
        loadData(forceRefresh = false, showLoadingIndicator = true)
    }

    // Replaces the whole selection; anyCinemasSelected follows whether anything is left checked.
    override fun selectionChanged(checkedIds: Collection<String>) {
        this.checkedIds.clear()
        this.checkedIds.addAll(checkedIds)
        anyCinemasSelected.set(checkedIds.isNotEmpty())
    }

    override fun clearSelection() {
        selectionChanged(mutableListOf())
    }

    override fun start() {
        // Requires preferredCinemaIds to be non-null before start is called, otherwise this
        // throws.
        val preferredCinemaIds = filterData.preferredCinemaIds!!
        selectionChanged(preferredCinemaIds)

        // No reason to continuously load cinemas when we already loaded.
        if (cinemasToDisplay.isEmpty()) {
            // cinemasToDisplay is the filtered list, so an active search that matched nothing also
            // leads to a reload here.
            loadData(forceRefresh = true, showLoadingIndicator = true)
        }
    }

    override fun stop() {
        // Saves the current selection so the next start restores it.
        filterData.preferredCinemaIds = checkedIds
    }

    override fun updateSearchQuery(query: String) {
        // An empty query removes the predicate, restoring the full list.
        searchPredicate = if (StringChecks.isEmpty(query)) {
            null
        } else {
            CinemaPickerTextPredicate(query)
        }
        applySearchFilter()
    }

    private fun updateHeaders() {
        // Section headers show when there are any groups or favourites.
        // With favourites and exactly one group, the others are labelled 'All Cinemas';
        // with exactly one group and no favourites, there is no label;
        // otherwise they are labelled 'Other Cinemas'.
        val groups = HashSet<Any?>()
        var anyFavourites = false
        // Favourite and ungrouped entries add a null id, so null counts as one group.
        cinemasToDisplay.forEach {
            val (siteGroup, _, isFavourite) = it
            groups.add(siteGroup?.id)
            if (isFavourite) anyFavourites = true
        }

        // Every displayed entry adds an id, possibly null, so headers hide only when nothing is
        // displayed.
        if (groups.isEmpty() && !anyFavourites) {
            shouldShowSectionHeaders.set(false)
        } else {
            shouldShowSectionHeaders.set(true)
        }

        if (anyFavourites) {
            // Example: one favourite plus only ungrouped cinemas gives groups = {null}, size 1, so
            // the 'All Cinemas' heading is used; a favourite plus grouped cinemas gives at least
            // two ids and 'Other Cinemas'.
            if (groups.size == 1) {
                othersHeaderText.set(stringResources.getString(R.string.list_cinema_all_cinemas_heading))
            } else {
                othersHeaderText.set(stringResources.getString(R.string.label_other_cinemas))
            }
        } else {
            if (groups.size == 1) {
                othersHeaderText.set("")
            } else {
                othersHeaderText.set(stringResources.getString(R.string.label_other_cinemas))
            }
        }
    }

    // Null input makes apply throw; a non-empty query rejects favourites and matches the rest
    // through CinemaTextPredicate on their cinema.
    class CinemaPickerTextPredicate(query: String) : Predicate<CinemaPickerItemModel> {

        /**
         * From updateSearchQuery this always receives a non-empty query, so that path always sets
         * the inner predicate.
         */
        private val cinemaTextPredicate: Predicate<Cinema>? = if (!StringChecks.isEmpty(query)) {
            CinemaTextPredicate(query)
        } else {
            null
        }

        override fun apply(input: CinemaPickerItemModel?): Boolean = cinemaTextPredicate == null || (!input!!.isFavourite && cinemaTextPredicate.apply(input.cinema))
    }

}
