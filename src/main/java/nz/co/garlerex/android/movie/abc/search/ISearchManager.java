package nz.co.garlerex.android.movie.abc.search;

import androidx.annotation.NonNull;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.concessions.search.ISearchHistorySuggestionService;
import nz.co.garlerex.android.movie.abc.observables.Event;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

/**
 * The search of the purchase flow: its text, its suggestions, and opening and closing it.
 */
public interface ISearchManager {

    void setListener(@NonNull ISearchCallbacks callbacks);

    void removeAllListeners();

    @NonNull
    String getSearchText();

    void setSearchText(@NonNull String searchText);

    void setSearchState(String searchText, String searchHint);

    /** The search text split into lower-case words. */
    List<String> getSearchWords();

    Event<String> getQueryChangedEvent();

    boolean isSearchOpen();

    void openAnimating();

    void openImmediately();

    void closeAnimating();

    void closeImmediately();

    void enableSearchMenuItem();

    void disableSearchMenuItem();

    void setSearchItemsAndShow(List<SearchItem> searchItems);

    void showHistoricalAndSuggestionItems(ISearchHistorySuggestionService searchHistorySuggestionService,
                                          IHistoricalSearchService historicalSearchService);

    void hideHistoricalAndSuggestionItems();
}
