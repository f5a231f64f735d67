/*
 * Maps a search category to SharedPreferences-backed storage. Concession gets a fixed file name
 * and key, and other categories get null.
 */
package nz.co.garlerex.android.movie.abc.search;

import com.google.inject.Singleton;

import unnamed.SearchCategory;

@Singleton
public class HistoricalSearchStorageFactory implements IHistoricalSearchStorageFactory {

  public static final String CONCESSION_HISTORICAL_SEARCH_STORAGE_FILE = "nz.co.garlerex.android.movie.abc.search.historical.concession";
  private static final String CONCESSION_HISTORICAL_SEARCH_STORAGE_KEY = "concession_historical_search_storage_key";

  @Override
  public IHistoricalSearchStorage createHistoricalSearchStorage(SearchCategory searchCategory) {
    switch (searchCategory) {
      case Concession:
        // A new object on each call, but instances for Concession all read and write the same file
        // and key.
        return new HistoricalSearchStorageSharedPreferences(CONCESSION_HISTORICAL_SEARCH_STORAGE_FILE, CONCESSION_HISTORICAL_SEARCH_STORAGE_KEY);
      default:
        return null;
    }
  }
}
