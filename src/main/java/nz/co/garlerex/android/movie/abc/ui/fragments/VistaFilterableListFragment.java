/*
 * Adds filter and search handling to the list base class. Subclasses supply applyFilters and a
 * page type, and this class calls applyFilters whenever the current FilterState changes or the
 * search text changes. The filter state is pulled from the injected FilterData on resume once
 * FilterActivity reports it ready, and again on a FilterReadyEvent. Both event handlers depend on
 * the bus registration done by the list base class. The floating action button opens the filter
 * settings for this page type.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments;

import android.os.Bundle;
import android.view.View;

import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterReadyEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.filter.FilterActivity;
import nz.co.garlerex.android.movie.abc.interfaces.IFilterable;
import nz.co.garlerex.android.movie.abc.interfaces.IFilterableActions;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.models.FilterState;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

import com.squareup.otto.Subscribe;
import com.google.inject.Inject;

/**
 * when we have a list that requires filtering, we should extend this to implement filter listener behaviour.
 */
public abstract class VistaFilterableListFragment<T> extends VistaListFragment<T> implements IFilterable {

    /**
     * Bundle key under which the current search text is written when state is saved.
     */
    private static final String KEY_SEARCH_TEXT = "searchQuery";
    @Inject
    private ISearchManager searchManager;

    private IFilterableActions.IFiltersReadyListener filtersReadyListener;
    @Inject
    private FilterData mFilterData;

    @Inject
    private NavigationController navigationController;

    private FilterState mFilterState;

    public abstract void applyFilters();

    public abstract FilterPageType getFilterPageType();

    @Override
    public FilterState getFilterState() {
        return mFilterState;
    }

    @Override
    public View.OnClickListener getOnClickListenerForFab() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationController.showFilterSettings(getFilterPageType());
            }
        };
    }

    public String getSavedSearchText() {
        return searchManager.getSearchText();
    }

    public SiteGroupEntity getSelectedSiteGroup() {
        return mFilterData.getSelectedSiteGroup();
    }

    /**
     * A FilterReadyEvent is acted on only after a listener has been set. Without one, the state is
     * not pulled here and waits for the next onResume.
     */
    @Subscribe
    public void onFilterReady(FilterReadyEvent event) {
        if (filtersReadyListener != null) {
            filtersReadyListener.onFiltersReadyEvent();
            // The listener is told first, then the state is taken from FilterData, which may in
            // turn run applyFilters.
            setFilterState(mFilterData.getCurrent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While filters are not ready, the pull is skipped and the previous state stays in place.
        if (FilterActivity.isFilterReady()) {
            setFilterState(mFilterData.getCurrent());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SEARCH_TEXT, searchManager.getSearchText());
    }

    @Subscribe
    public void onSearchTextChanged(SearchTextChangedEvent event) {
        applyFilters();
    }

    @Override
    public void setFilterState(FilterState filterState) {
        // The equals check stops applyFilters from running twice when the same state arrives
        // twice, for example once from onResume and once from the ready event. The argument must
        // be non-null because equals is called on it.
        if (!filterState.equals(mFilterState)) {
            mFilterState = filterState;
            applyFilters();
        }
    }

    @Override
    public void setFiltersReadyListener(IFilterableActions.IFiltersReadyListener filtersReadyListener) {
        this.filtersReadyListener = filtersReadyListener;
    }

}
