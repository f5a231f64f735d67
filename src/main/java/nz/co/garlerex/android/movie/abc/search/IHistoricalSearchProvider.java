package nz.co.garlerex.android.movie.abc.search;

import com.google.common.collect.ImmutableList;

/**
 * One history per category, held newest first and capped at its stored maximum.
 */
public interface IHistoricalSearchProvider {
  /**
   * Add a single historical search record to the stored historical searches.
   *
   * @param historicalSearchItem A deserialised historical search record to be added into a
   *                             historical search collection. It's ideal that historical search
   *                             collections aren't able to have duplicate items.
   *
   *                             Duplicate items in the historical search collection are searched
   *                             via a match on the search text and search category of the
   *                             supplied model.
   */
  void addHistoricalSearch(HistoricalSearchModel historicalSearchItem);

  /**
   * Remove all historical search items from the provided historical search provider.
   */
  void clearHistoricalSearches();

  /**
   * Returns the stored searches whose text contains the given text, ignoring case.
   */
  ImmutableList<HistoricalSearchModel> getMatchingHistoricalSearches(String textToMatch);

  /**
   * Returns the maximum number of recent historical search items can be fetched
   * from a historical search provider.
   */
  int getMaximumRecentHistoricalSearches();

  /**
   * Returns the maximum number of historical search items can be stored in a
   * historical search provider.
   */
  int getMaximumStoredHistoricalSearches();

  /**
   * Retrieve the provided amount of historical searches.
   */
  ImmutableList<HistoricalSearchModel> getRecentHistoricalSearches();
}
