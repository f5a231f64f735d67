/*
 * The nested IFiltersReadyListener is the callback type that both this interface and IFilterable
 * accept. getFilterPageType tells which filter pages the screen offers.
 */
package nz.co.garlerex.android.movie.abc.interfaces;

import android.view.View;

import nz.co.garlerex.android.movie.abc.models.FilterPageType;

/**
 * A screen whose list can be filtered: which filter pages it offers, what its filter button does,
 * and who is told when the filter is ready.
 */
public interface IFilterableActions {

    interface IFiltersReadyListener {
        void onFiltersReadyEvent();
    }

    FilterPageType getFilterPageType();

    View.OnClickListener getOnClickListenerForFab();

    void setFiltersReadyListener(IFiltersReadyListener filtersReadyListener);
}
