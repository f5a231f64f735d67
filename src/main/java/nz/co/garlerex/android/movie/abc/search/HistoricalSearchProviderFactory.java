/*
 * Builds a search-history provider for a category by pairing storage from the injected storage
 * factory with fixed limits. Concession keeps up to 100 entries and offers up to 5 as recent. Any
 * other category gets null.
 */
package nz.co.garlerex.android.movie.abc.search;

import com.google.inject.Inject;
import unnamed.SearchCategory;

public class HistoricalSearchProviderFactory implements IHistoricalSearchProviderFactory {
  // standardised constants for historical search provider settings
  private static final int CONCESSION_HISTORICAL_SEARCHES_MAXIMUM_SIZE = 100;
  private static final int CONCESSION_RECENT_HISTORICAL_SEARCHES_MAXIMUM_SIZE = 5;

  private final IHistoricalSearchStorageFactory storageFactory;

  @Inject
  public HistoricalSearchProviderFactory(IHistoricalSearchStorageFactory storageFactory) {
    this.storageFactory = storageFactory;
  }

  @Override
  public IHistoricalSearchProvider createHistoricalSearchProvider(SearchCategory searchCategory) {
    switch (searchCategory) {
      case Concession:
        // Each call makes new storage and a new provider, and the provider loads the stored list
        // when it is constructed.
        return new HistoricalSearchProvider(storageFactory.createHistoricalSearchStorage(searchCategory),
                CONCESSION_HISTORICAL_SEARCHES_MAXIMUM_SIZE,
                CONCESSION_RECENT_HISTORICAL_SEARCHES_MAXIMUM_SIZE);
      default:
        return null;
    }
  }
}
