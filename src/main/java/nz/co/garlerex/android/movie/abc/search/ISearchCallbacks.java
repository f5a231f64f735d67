package nz.co.garlerex.android.movie.abc.search;

import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

/**
 * The screen that uses the search view: told when the search opens and closes, and what the user
 * searched for.
 */
public interface ISearchCallbacks {

    void onSearchOpen();

    void onSearchClosed();

    void onEditTextClick();

    void onSearchItemClick(SearchItem searchItem);

    void onUserSearchSubmitted(String userSearch);
}
