/*
 * Routes history operations by category to the single provider it holds, which the injected
 * factory builds for Concession when this service is constructed. Each method switches on the
 * category. Concession calls are passed through. For other categories, writes do nothing, list
 * getters return null and limit getters return 0, so callers of the list getters must handle null.
 */
package nz.co.garlerex.android.movie.abc.search;

import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import unnamed.SearchCategory;

public class HistoricalSearchService implements IHistoricalSearchService {
  private final IHistoricalSearchProvider concessionHistoricalSearchProvider;

  @Inject
  public HistoricalSearchService(IHistoricalSearchProviderFactory providerFactory) {
    // Built once, so every call on this service shares one in-memory history and its storage.
    this.concessionHistoricalSearchProvider = providerFactory.createHistoricalSearchProvider(SearchCategory.Concession);
  }

  @Override
  public void addHistoricalSearch(HistoricalSearchModel historicalSearchItem) {
    // The category comes from the record itself, so a record from
    // HistoricalSearchModel.buildConcession goes to the Concession history.
    switch (historicalSearchItem.getSearchCategory()) {
      case Concession:
        concessionHistoricalSearchProvider.addHistoricalSearch(historicalSearchItem);
        break;
      default:
        break;
    }
  }

  @Override
  public void clearHistoricalSearches(SearchCategory searchCategory) {
    switch (searchCategory) {
      case Concession:
        concessionHistoricalSearchProvider.clearHistoricalSearches();
        break;
      default:
        break;
    }
  }

  @Override
  public ImmutableList<HistoricalSearchModel> getMatchingHistoricalSearches(SearchCategory searchCategory, String textToMatch) {
    switch (searchCategory) {
      case Concession:
        return concessionHistoricalSearchProvider.getMatchingHistoricalSearches(textToMatch);
      default:
        // Null rather than an empty list for categories that have no provider.
        return null;
    }
  }

  @Override
  public int getMaximumRecentHistoricalSearches(SearchCategory searchCategory) {
    switch (searchCategory) {
      case Concession:
        return concessionHistoricalSearchProvider.getMaximumRecentHistoricalSearches();
      default:
        return 0;
    }
  }

  @Override
  public int getMaximumStoredHistoricalSearches(SearchCategory searchCategory) {
    switch (searchCategory) {
      case Concession:
        return concessionHistoricalSearchProvider.getMaximumStoredHistoricalSearches();
      default:
        return 0;
    }
  }

  @Override
  public ImmutableList<HistoricalSearchModel> getRecentHistoricalSearches(SearchCategory searchCategory) {
    switch (searchCategory) {
      case Concession:
        return concessionHistoricalSearchProvider.getRecentHistoricalSearches();
      default:
        return null;
    }
  }
}
