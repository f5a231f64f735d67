/*
 * Holds a filter state that can be read and replaced, and supplies the listener given by
 * getOnClickListenerForFab. It also accepts a listener to be told when the filters are ready.
 */
package nz.co.garlerex.android.movie.abc.interfaces;

import android.view.View;

import nz.co.garlerex.android.movie.abc.models.FilterState;

/**
 * A list that applies the user's filter.
 */
public interface IFilterable {

    FilterState getFilterState();

    void setFilterState(FilterState filterState);

    View.OnClickListener getOnClickListenerForFab();

    void setFiltersReadyListener(IFilterableActions.IFiltersReadyListener filtersReadyListener);
}
