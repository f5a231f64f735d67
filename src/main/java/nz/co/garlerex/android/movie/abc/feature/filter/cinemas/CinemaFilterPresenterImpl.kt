/*
 * Drives the cinema filter screen: it reads the saved region (site group) and preferred cinema ids
 * from FilterData, narrows cinemas to the selected territory, and pushes the region list, the
 * current region, its description and the sorted selectable cinemas to a CinemaFilterView. setView
 * must run before onViewReady or any callback, since every view update dereferences mView with !!.
 * onViewReady does the initial setup, then onRegionSelected and onCinemasSelected write the user's
 * choices back into FilterData and refresh the view. The synthetic all-regions group lives in the
 * companion object, so its name is shared by all instances and comes from the most recent setView.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas

import java.util.Collections
import nz.co.garlerex.android.movie.abc.comparators.CinemaNameComparator
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserFilterSettings
import nz.co.garlerex.android.movie.abc.feature.cinemas.SiteGroupRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.predicates.CinemaNotExcludedPredicate
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity
import unnamed.CollectionUtils
import com.google.inject.Inject
import unnamed.StringChecks

@Suppress("ParameterList")
class CinemaFilterPresenterImpl @Inject
constructor(
    private val mFilterData: FilterData,
    private val siteGroupRepository: SiteGroupRepository,
    private val mCinemaData: CinemaData,
    private val mUiFlowSettings: UiFlowSettings,
    private val mUserFilterSettings: UserFilterSettings,
    private val mSettings: AppSettings,
    private val territorySelectionRepository: TerritorySelectionRepository,
) : CinemaFilterPresenter {
    private var mView: CinemaFilterView? = null

    override fun setView(view: CinemaFilterView) {
        mView = view
        // Rebuilds the shared all-regions group with the view's name for it; until this runs the
        // group has an empty name.
        ALL_REGIONS_GROUP = SiteGroupEntity(SiteGroupEntity.ALL_REGIONS_ID, view.allRegionsSiteGroupName)
    }

    // Stores only the ids of the chosen cinemas as the preferred list, replacing any previous
    // list, then echoes the full Cinema objects back to the view.
    override fun onCinemasSelected(selectedCinemas: List<Cinema>) {
        val selectedCinemasIds = mutableListOf<String>()
        for (cinema in selectedCinemas) {
            selectedCinemasIds.add(cinema.id)
        }

        mFilterData.preferredCinemaIds = selectedCinemasIds

        mView!!.setCurrentSelectedCinemas(selectedCinemas)
    }

    // Runs its body only the first time the filter is ever opened. Setting the flag before
    // refreshing matters: updateCurrentRegionDescriptionOnView shows the prompt text for the
    // all-regions group while the flag is unset and the group name once it is set.
    override fun onRegionFilterOpened() {
        if (!mUserFilterSettings.hasOpenedCinemaFilterAtLeastOnce()) {
            mUserFilterSettings.setHasOpenedCinemaFilterAtLeastOnce()

            updateCurrentRegionDescriptionOnView(getSelectedSiteGroup())
        }
    }

    // Ignores a reselect of the group already saved, compared by id. Otherwise it stores the new
    // group, clears the preferred cinemas and refreshes the region, description, selector state
    // and cinema list. A null siteGroup never takes the early return, so selecting null always
    // clears.
    override fun onRegionSelected(siteGroup: SiteGroupEntity?) {
        val selectedSiteGroupId = mFilterData.savedSiteGroupId
        if (
            selectedSiteGroupId != null &&
            siteGroup != null &&
            selectedSiteGroupId == siteGroup.id
        ) {
            return
        }

        mFilterData.selectedSiteGroup = siteGroup
        mFilterData.preferredCinemaIds = mutableListOf()
        mView!!.setCurrentSelectedRegion(siteGroup)
        updateCurrentRegionDescriptionOnView(siteGroup)
        updateCinemasSelectorEnabledStatus()
        updateCinemasAvailableForSiteGroup(siteGroup)
    }

    // Sets the selection limit and region list first, then marks the current region, enables or
    // disables the cinema selector, fills the cinema list for that region and finally restores the
    // preferred cinema selection.
    override fun onViewReady() {
        initMaxCinemasSelectableOnView()
        initRegionsAvailableOnView()
        initRegionSelectionOnView()
        updateCinemasSelectorEnabledStatus()
        updateCinemasAvailableForSiteGroup(getSelectedSiteGroup())
        initCinemaSelectionOnView()
    }

    // When the saved site group id is null or empty, also clears the stored group object, so
    // getSelectedSiteGroup then returns null.
    private fun ensureSelectedSiteGroupIsValid() {
        if (StringChecks.isNullOrEmpty(mFilterData.savedSiteGroupId)) {
            mFilterData.selectedSiteGroup = null
        }
    }

    // Returns every cinema when no territory is selected, otherwise only cinemas whose regionCode
    // equals the selected territory id. NoDataAvailableException can pass through to callers,
    // which catch it.
    @Throws(NoDataAvailableException::class)
    private fun getFilteredCinemas(): List<Cinema> {
        val territoryCinemas: MutableList<Cinema> = mCinemaData.data.toMutableList()
        val localCinemas = mutableListOf<Cinema>()

        territoryCinemas.forEach { cinema ->
            val selectedTerritoryId = territorySelectionRepository.selectedTerritoryIdSync
            if (selectedTerritoryId == null || selectedTerritoryId == cinema.regionCode) {
                localCinemas.add(cinema)
            }
        }

        return localCinemas.toMutableList()
    }

    // Returns the shared all-regions group when the saved id is the all-regions id, otherwise the
    // stored group.
    private fun getSelectedSiteGroup(): SiteGroupEntity? {
        ensureSelectedSiteGroupIsValid()

        return if (SiteGroupEntity.ALL_REGIONS_ID == mFilterData.savedSiteGroupId) {
            ALL_REGIONS_GROUP
        } else {
            mFilterData.selectedSiteGroup
        }
    }

    /* INITIAL VIEW SETUP */

    private fun initCinemaSelectionOnView() {
        // Resolves each preferred id to a Cinema, skipping unknown ids and, when a territory is
        // selected, cinemas of other territories. Null or empty preferences send null to the view
        // instead of a list.
        val preferredCinemaIds = mFilterData.preferredCinemaIds

        if (preferredCinemaIds != null && preferredCinemaIds.isNotEmpty()) {
            val selectedCinemas = mutableListOf<Cinema>()

            for (cinemaId in preferredCinemaIds) {
                val cinema = mCinemaData.getCinemaForId(cinemaId)
                if (cinema != null) {
                    if (territorySelectionRepository.selectedTerritoryIdSync != null) {
                        if (cinema.regionCode == territorySelectionRepository.selectedTerritoryIdSync) {
                            selectedCinemas.add(cinema)
                        }
                    } else {
                        selectedCinemas.add(cinema)
                    }
                }
            }

            mView!!.setCurrentSelectedCinemas(selectedCinemas)
        } else {
            mView!!.setCurrentSelectedCinemas(null)
        }
    }

    private fun initMaxCinemasSelectableOnView() {
        val maxNumberOfCinemasToLoad = mUiFlowSettings.maxNumberOfCinemasToLoad

        mView!!.setMaxCinemasSelectable(maxNumberOfCinemasToLoad)
    }

    private fun initRegionSelectionOnView() {
        val selectedSiteGroup = getSelectedSiteGroup()
        mView!!.setCurrentSelectedRegion(selectedSiteGroup)
        updateCurrentRegionDescriptionOnView(selectedSiteGroup)
    }

    // Builds the region list: the all-regions group first, then only site groups with at least one
    // cinema in the current territory, sorted by name with String.compareTo, which is
    // case-sensitive. For example, a group with cinema ids a and b stays if either id is in the
    // filtered cinemas. Any exception is printed and the view gets no region list.
    private fun initRegionsAvailableOnView() {
        try {
            val groups = mutableListOf<SiteGroupEntity>()
            groups.add(ALL_REGIONS_GROUP)
            val filteredCinemas = getFilteredCinemas()
            groups.addAll(
                siteGroupRepository
                    .getSiteGroupsSync()
                    .filter { group ->
                        group.cinemaIds.any { cinemaId -> filteredCinemas.map { it.id }.contains(cinemaId) }
                    }
                    .toMutableList()
                    .apply { sortWith(Comparator { lhs, rhs -> lhs.name.compareTo(rhs.name) }) },
            )
            mView!!.setRegions(groups)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Update the view to display a subset of available cinemas based on the [siteGroup] chosen.
     *
     * @param siteGroup The [SiteGroupEntity] object to collect the cinemas to display.
     */
    private fun updateCinemasAvailableForSiteGroup(siteGroup: SiteGroupEntity?) {
        if (siteGroup == null) {
            mView!!.setCinemasAvailableForRegion(null)
        } else {
            try {
                val cinemas =
                    if (SiteGroupEntity.ALL_REGIONS_ID.matches(Regex(siteGroup.id))) {
                        getFilteredCinemas()
                    } else {
                        // Reads cinema ids from the group stored in FilterData rather than from
                        // the parameter; the !! throws if no group is stored.
                        val cinemaIds = mFilterData.selectedSiteGroup!!.cinemaIds
                        val c = mutableListOf<Cinema>()

                        for (cinemaId in cinemaIds) {
                            val cinema = mCinemaData.getCinemaForId(cinemaId)

                            if (cinema != null) {
                                if (territorySelectionRepository.selectedTerritoryIdSync != null) {
                                    if (cinema.regionCode == territorySelectionRepository.selectedTerritoryIdSync) {
                                        c.add(cinema)
                                    }
                                } else {
                                    c.add(cinema)
                                }
                            }
                        }

                        c
                    }

                // Drops cinemas that app settings list as excluded and sorts the rest with
                // CinemaNameComparator. Only NoDataAvailableException is caught here.
                val excludedCinemas = mSettings.excludedCinemaIds
                val updatedCinemas =
                    CollectionUtils.filter(cinemas, CinemaNotExcludedPredicate(excludedCinemas)).toMutableList()
                Collections.sort(updatedCinemas, CinemaNameComparator())

                mView!!.setCinemasAvailableForRegion(updatedCinemas)
            } catch (e: NoDataAvailableException) {
                e.printStackTrace()
            }
        }
    }

    private fun updateCinemasSelectorEnabledStatus() {
        // The cinema selector is enabled only while some region, including all regions, is
        // selected.
        mView!!.setCinemasSelectorEnabled(getSelectedSiteGroup() != null)
    }

    private fun updateCurrentRegionDescriptionOnView(siteGroup: SiteGroupEntity?) {
        // Shows the select-your-region prompt when no region is chosen, or when all regions is
        // chosen but the filter has never been opened. Otherwise it shows the group's name; for
        // example, all regions with the flag set shows the view's all-regions name.
        if (siteGroup == null ||
            (
                SiteGroupEntity.ALL_REGIONS_ID == siteGroup.id &&
                    !mUserFilterSettings.hasOpenedCinemaFilterAtLeastOnce()
                )
        ) {
            mView!!.setCurrentSelectedRegionDescription(mView!!.selectYourRegionText)
        } else {
            mView!!.setCurrentSelectedRegionDescription(siteGroup.name)
        }
    }

    companion object {
        /**
         * Mutable and shared across presenter instances; setView replaces it with a named copy.
         */
        private var ALL_REGIONS_GROUP =
            SiteGroupEntity(SiteGroupEntity.ALL_REGIONS_ID, "")
    }
}
