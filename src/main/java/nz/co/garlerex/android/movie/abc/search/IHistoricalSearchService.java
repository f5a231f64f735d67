package nz.co.garlerex.android.movie.abc.search;

import com.google.common.collect.ImmutableList;

import unnamed.SearchCategory;

public interface IHistoricalSearchService {
  /**
   * Add a single historical search record into an existing historical search index. It's ideal that
   * historical search indexes aren't able to have duplicate items.
   */
  void addHistoricalSearch(HistoricalSearchModel historicalSearchItem);

  /**
   * Remove all historical search items from the provided historical search service's index.
   */
  void clearHistoricalSearches(SearchCategory searchCategory);

  /**
   * Retrieve all historical searches that matched the provided text.
   */
  ImmutableList<HistoricalSearchModel> getMatchingHistoricalSearches(SearchCategory searchCategory, String textToMatch);

  /**
   * Returns the maximum number of recent historical search items can be fetched from a historical
   * search index.
   */
  int getMaximumRecentHistoricalSearches(SearchCategory searchCategory);

  /**
   * Returns the maximum number of historical search items can be stored in a historical search
   * index.
   */
  int getMaximumStoredHistoricalSearches(SearchCategory searchCategory);

  /**
   * Retrieve a limited amount of a historical search index.
   */
  ImmutableList<HistoricalSearchModel> getRecentHistoricalSearches(SearchCategory searchCategory);
}
