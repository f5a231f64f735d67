/*
 * Decides which cinemas are shown, using filter data, excluded cinema IDs and user favourites.
 * Cinemas can be filtered by a predicate that combines the exclusion list with the region filter.
 * They can also be filtered by an ID set taken first from preferred cinemas and then from the
 * selected site group. Site groups are built by zipping the cinema list with the site-group
 * entities and turning each group's IDs into cinema objects. getSiteGroups passes true and
 * refreshSiteGroups passes false as the cinema service's shouldIgnoreNetwork argument.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.google.common.base.Predicates
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.CinemaGroupingModel
import nz.co.garlerex.android.movie.abc.models.SiteGroup
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity
import nz.co.garlerex.android.movie.abc.predicates.CinemaFilterRegionPredicate
import nz.co.garlerex.android.movie.abc.predicates.CinemaNotExcludedPredicate
import nz.co.garlerex.android.movie.abc.utils.CinemaUtils
import com.google.common.base.Predicate
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import com.google.inject.Inject

class CinemaFilteringServiceImpl @Inject constructor(private val filterData: FilterData,
                                                      private val connectivitySettings: ConnectivitySettings,
                                                      private val cinemaService: CinemaService,
                                                      private val userSettings: UserSettings) : CinemaFilteringService {

    /**
     * Filtering by ID is allowed when no site group ID was saved, or when the saved one has been
     * resolved into selectedSiteGroup. A saved ID with no resolved group blocks it.
     */
    override fun canFilterByCinemaIds() = filterData.savedSiteGroupId.isNullOrEmpty() || filterData.selectedSiteGroup != null

    override fun getCinemaFilterPredicate(): Predicate<Cinema> =
            Predicates.and(
                    CinemaNotExcludedPredicate(connectivitySettings.excludedCinemaIds),
                    CinemaFilterRegionPredicate(filterData)
            )

    /**
     * Null means IDs cannot be used yet. An empty set means there is neither a preference nor a
     * group. Preferred cinemas take priority: preferred [a, b] gives {a, b} even when a group is
     * selected.
     */
    override fun getEffectiveCinemaIds(): Set<String>? {

        if (!canFilterByCinemaIds()) {
            return null
        }

        val savedCinemaIds: List<String>? = filterData.preferredCinemaIds
        if (savedCinemaIds != null && !savedCinemaIds.isEmpty()) {
            return HashSet<String>(savedCinemaIds)
        }

        val selectedSiteGroup: SiteGroupEntity? = filterData.selectedSiteGroup

        return if (selectedSiteGroup != null) {
            selectedSiteGroup.cinemaIds
        } else HashSet<String>()
    }

    override fun getSiteGroups(): Single<CinemaGroupingModel> {
        return getSiteGroups(true)
    }

    override fun refreshSiteGroups(): Single<CinemaGroupingModel> {
        return getSiteGroups(false)
    }

    private fun getSiteGroups(byPassCache: Boolean): Single<CinemaGroupingModel> {
        // Group cinema IDs that match no loaded cinema are silently dropped. Each lookup is a
        // linear search over the cinema list.
        return Singles.zip(cinemaService.getCinemasSingle(byPassCache), cinemaService.getSiteGroups())
                .map {
                    val (cinemas, siteGroupsEntities) = it
                    val siteGroups = siteGroupsEntities.map {
                        SiteGroup(
                                id = it.id,
                                name = it.name,
                                cinemas = it.cinemaIds
                                        .map { cinemaId ->
                                            cinemas.find { it.id == cinemaId }
                                        }
                                        .filterNotNull()
                        )
                    }
                    // The cinemas that no site group holds.
                    val allAvailableCinemas = cinemas - siteGroups.flatMap { it.cinemas }
                    // Favourites come only from cinemas inside some group, so a favourite outside
                    // every group is left out. A cinema that belongs to two groups appears twice.
                    val favouriteCinemas = siteGroups.flatMap { it.cinemas }.filter { CinemaUtils.isFavourite(userSettings, it.id) }.toList()
                    CinemaGroupingModel(siteGroups, allAvailableCinemas, favouriteCinemas)
                }

    }
}
