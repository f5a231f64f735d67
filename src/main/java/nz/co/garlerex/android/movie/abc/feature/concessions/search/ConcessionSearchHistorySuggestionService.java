/*
 * Builds the drop-down list for concession search. Matching history entries come first, up to
 * max_history of them, followed by up to max_suggestion suggestions for the same filter.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.search.HistoricalSearchModel;
import nz.co.garlerex.android.movie.abc.search.IHistoricalSearchService;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import unnamed.SearchCategory;

public class ConcessionSearchHistorySuggestionService implements ISearchHistorySuggestionService {

    private final ISearchSuggestionService searchSuggestionService;
    private final IHistoricalSearchService historicalSearchService;

    @Inject
    public ConcessionSearchHistorySuggestionService(@Named("concession_search_suggestion") ISearchSuggestionService searchSuggestionService, final IHistoricalSearchService historicalSearchService) {
        this.searchSuggestionService = searchSuggestionService;
        this.historicalSearchService = historicalSearchService;
    }

    @Override
    public List<SearchItem> getHistoryAndSuggestion(final String filter, int max_history, int max_suggestion) {
        List<HistoricalSearchModel> historyList = historicalSearchService.getMatchingHistoricalSearches(SearchCategory.Concession, filter);
        List<SearchItem> hList = new ArrayList<>();
        int counter = 0;
        for (HistoricalSearchModel m : historyList) {
            // A max_history of zero or less adds no history items.
            if (counter >= max_history) {
                break;
            }
            // The boolean is true only for the last history item added, which is the item that
            // either ends the history list or reaches the cap. For example, five matches with
            // max_history 3 flag the third item.
            hList.add(new SearchItem(SearchItem.Type.HISTORIC, m.getSearchText(), counter == historyList.size() - 1 || counter + 1 == max_history, filter));
            counter++;
        }

        List<SearchItem> sList = searchSuggestionService.getSuggestions(filter);

        List<SearchItem> result = new ArrayList<>();
        result.addAll(hList);

        // A null suggestion list leaves just the history items.
        if (sList != null) {
            counter = 0;
            for (SearchItem i : sList) {
                if (counter >= max_suggestion) {
                    // Stops once max_suggestion suggestions have been added; the history items
                    // already added stay in the result.
                    return result;
                }
                result.add(i);
                counter++;
            }
        }

        return result;
    }
}
