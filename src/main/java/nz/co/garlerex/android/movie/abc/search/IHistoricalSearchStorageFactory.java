/*
 * Creates the storage behind search history for a category.
 */
package nz.co.garlerex.android.movie.abc.search;

import unnamed.SearchCategory;

public interface IHistoricalSearchStorageFactory {
  IHistoricalSearchStorage createHistoricalSearchStorage(SearchCategory searchCategory);
}
