/*
 * Display contract for the cinemas page: two getters give the presenter label texts, while the
 * setters push data and state one way, from presenter to view. setRegionAndCinemasSelectorVisible
 * takes its visibility flag, named enabled, first and the animate flag second.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas;

import java.util.List;

import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

/**
 * The cinemas page of the filter screen: a region to pick, then the region's cinemas.
 */
public interface CinemaFilterView {
    String getAllRegionsSiteGroupName();

    String getSelectYourRegionText();

    void setCinemasAvailableForRegion(List<Cinema> cinemas);

    void setCinemasSelectorEnabled(boolean enabled);

    void setCurrentSelectedCinemas(List<Cinema> selectedCinemas);

    void setCurrentSelectedRegion(SiteGroupEntity region);

    void setCurrentSelectedRegionDescription(String description);

    void setMaxCinemasSelectable(int maxItemsSelectable);

    void setRegionAndCinemasSelectorVisible(boolean enabled, boolean animate);

    void setRegions(List<SiteGroupEntity> regions);
}
