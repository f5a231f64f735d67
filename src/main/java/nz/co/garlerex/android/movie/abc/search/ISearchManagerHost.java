package nz.co.garlerex.android.movie.abc.search;

import android.view.Menu;

import nz.co.garlerex.android.movie.abc.search.searchview.SearchView;

/**
 * The activity that holds the search view and its menu item.
 */
public interface ISearchManagerHost {

    void setUpSearch(SearchView searchView);

    void onCreateOptionsMenu(Menu menu);
}
