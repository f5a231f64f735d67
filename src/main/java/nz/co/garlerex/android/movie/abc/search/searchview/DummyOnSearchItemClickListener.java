package nz.co.garlerex.android.movie.abc.search.searchview;

/**
 * Stands in while nothing listens to clicks on the search items; it ignores them.
 */
class DummyOnSearchItemClickListener implements SearchAdapter.OnSearchItemClickListener {

    @Override
    public void onHistoricalOrSuggestionItemClick(SearchItem item) {
    }
}
