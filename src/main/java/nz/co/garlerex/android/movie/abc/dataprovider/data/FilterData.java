/*
 * Front for the user's filter choices: site group, preferred attributes, preferred cinemas and
 * film sort order. Most values are read from and written to FilterStorage. The chosen site group
 * entity is also kept in UserFilterSettings and cached in a field. Loading site group data through
 * setSiteGroupData stores the list in SiteGroupData and then resolves the saved site group id
 * against it again, so the selection follows the latest list.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserFilterSettings;
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterStorage;
import nz.co.garlerex.android.movie.abc.models.FilterState;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

import com.google.inject.Inject;
import unnamed.StringChecks;

public class FilterData {

    private final FilterStorage filterStorage;

    private final UserFilterSettings mUserFilterSettings;

    private final UiFlowSettings mUiFlowSettings;

    private final SiteGroupData mSiteGroupData;

    // Field used for caching selectedSiteGroup.  Not really meant for use anywhere else.
    private SiteGroupEntity mSelectedSiteGroup;

    @Inject
    public FilterData(UserFilterSettings userFilterSettings, UiFlowSettings uiFlowSettings, SiteGroupData siteGroupData,
            FilterStorage filterStorage) {

        mUserFilterSettings = userFilterSettings;
        mUiFlowSettings = uiFlowSettings;
        mSiteGroupData = siteGroupData;
        this.filterStorage = filterStorage;
    }

    public void clearSelectedAttributes() {
        // Stores an empty list rather than null, so later reads get an empty selection.
        filterStorage.setPreferredAttributes(new ArrayList<>());
    }

    /**
     * Builds a fresh snapshot of the stored filters. When no sort order has been saved, the home
     * page sort order from UiFlowSettings is used instead.
     */
    public FilterState getCurrent() {
        FilterState filterState = new FilterState();
        filterState.setSiteGroupId(filterStorage.getSiteGroupId());
        filterState.setAttributes(filterStorage.getPreferredAttributes());
        filterState.setPreferredCinemas(filterStorage.getPreferredCinemaIds());
        FilmSortOrder filmSortOrder = filterStorage.getFilmSortOrder();
        if (filmSortOrder != null) {
            filterState.setFilmSortOrder(filmSortOrder);
        } else {
            filterState.setFilmSortOrder(mUiFlowSettings.getHomePageFilmSortOrder());
        }

        return filterState;
    }

    public List<String> getPreferredCinemaIds() {
        return filterStorage.getPreferredCinemaIds();
    }

    public String getSavedSiteGroupId() {

        return filterStorage.getSiteGroupId();
    }

    public List<String> getSelectedAttributes() {

        return filterStorage.getPreferredAttributes();
    }

    public List<String> getSelectedCinemaIds() {
        return getPreferredCinemaIds();
    }

    /**
     * Loads the site group lazily from UserFilterSettings. A null result is not cached, so it is
     * read again on each call until a group is set.
     */
    public SiteGroupEntity getSelectedSiteGroup() {
        if (mSelectedSiteGroup != null) {
            return mSelectedSiteGroup;
        }

        mSelectedSiteGroup = mUserFilterSettings.getSiteGroup();

        return mSelectedSiteGroup;
    }

    public void setPreferredCinemaIds(List<String> cinemaIds) {
        filterStorage.setPreferredCinemaIds(cinemaIds);
    }

    public void setSelectedAttributes(List<String> attributesIds) {

        filterStorage.setPreferredAttributes(attributesIds);
    }

    public void setSelectedSiteGroup(SiteGroupEntity siteGroup) {

        SiteGroupEntity selectedSiteEntity = siteGroup;

        // A group with a null or empty id is treated the same as no group.
        if (selectedSiteEntity != null && StringChecks.isNullOrEmpty(selectedSiteEntity.getId())) {

            selectedSiteEntity = null;
        }

        if (selectedSiteEntity != null) {

            filterStorage.setSiteGroupId(selectedSiteEntity.getId());
        } else {

            // With no group selected, the all-regions id is saved, while UserFilterSettings and
            // the cached field get null.
            filterStorage.setSiteGroupId(SiteGroupEntity.Companion.getALL_REGIONS_ID());
        }

        mUserFilterSettings.setSiteGroup(selectedSiteEntity);

        mSelectedSiteGroup = selectedSiteEntity;
    }

    public void setSiteGroupData(List<SiteGroupEntity> data) {

        // Set the site group data
        mSiteGroupData.setData(data);

        // Attempt to restore the previous site group selection
        String savedSiteGroupId = filterStorage.getSiteGroupId();
        // With no saved id, the current selection is left as it is. If the saved id is not in the
        // new list, getSiteGroupById returns null and the selection falls back to all regions.
        if (!StringChecks.isNullOrEmpty(savedSiteGroupId)) {
            SiteGroupEntity siteGroupInfo = mSiteGroupData.getSiteGroupById(savedSiteGroupId);
            setSelectedSiteGroup(siteGroupInfo);
        }
    }

}
