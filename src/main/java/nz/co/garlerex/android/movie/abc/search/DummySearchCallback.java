package nz.co.garlerex.android.movie.abc.search;

import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

/**
 * Stands in while no screen listens to the search; it ignores everything.
 */
class DummySearchCallback implements ISearchCallbacks {

    @Override
    public void onSearchOpen() {
    }

    @Override
    public void onSearchClosed() {
    }

    @Override
    public void onEditTextClick() {
    }

    @Override
    public void onSearchItemClick(SearchItem searchItem) {
    }

    @Override
    public void onUserSearchSubmitted(String userSearch) {
    }
}
