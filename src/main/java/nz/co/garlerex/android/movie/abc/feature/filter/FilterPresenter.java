/*
 * FilterActivity calls setView first, then onViewReady, then onFilterViewPopulated after filling
 * its pages, and reset when it is destroyed; reloadFilterData comes from its retry button.
 */
package nz.co.garlerex.android.movie.abc.feature.filter;

import nz.co.garlerex.android.movie.abc.models.FilterPageType;

/**
 * Loads what the filter pages need and tells the app what changed when the screen closes.
 */
public interface FilterPresenter {
    void reloadFilterData();

    /**
     * @return true when the screen must stay open
     */
    boolean onAttemptExit();

    void onFilterViewPopulated();

    void onViewReady();

    void setView(FilterView view, FilterPageType pagesToDisplay);

    void reset();
}
