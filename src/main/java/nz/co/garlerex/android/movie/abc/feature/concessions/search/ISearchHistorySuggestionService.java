/*
 * Returns past searches and suggestions together in one SearchItem list, with separate limit
 * arguments for the two kinds.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import java.util.List;

import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

/**
 * Lists past searches and suggestions that match what has been typed so far.
 */
public interface ISearchHistorySuggestionService {

    List<SearchItem> getHistoryAndSuggestion(String filter, int max_history, int max_suggestion);
}
