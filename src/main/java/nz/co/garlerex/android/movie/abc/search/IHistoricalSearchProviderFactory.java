/*
 * Creates the search-history provider for a given search category.
 */
package nz.co.garlerex.android.movie.abc.search;

import unnamed.SearchCategory;

public interface IHistoricalSearchProviderFactory {
  IHistoricalSearchProvider createHistoricalSearchProvider(SearchCategory searchCategory);
}
