package nz.co.garlerex.android.movie.abc.search;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.Iterables;
import com.google.common.base.Predicate;

public class HistoricalSearchProvider implements IHistoricalSearchProvider {
  private final IHistoricalSearchStorage storage;
  private final List<HistoricalSearchModel> historicalSearches;
  private final int maximumStoredHistoricalSearches;
  private final int maximumRecentHistoricalSearches;

  /**
   * Constructor.
   *
   * @param storage                        Needed by this constructor to setup the internal
   *                                       datastore.
   * @param maximumStoredHistoricalSearches Stores the inputted value to the internal variable,
   *                                       maximumStoredHistoricalSearches, required by the
   *                                       addHistoricalSearch() method.
   * @param maximumRecentHistoricalSearches Stores the inputted value to the internal variable,
   *                                       maximumRecentHistoricalSearches, required by the
   *                                       getRecentHistoricalSearches() method.
   */
  public HistoricalSearchProvider(IHistoricalSearchStorage storage,
                                  int maximumStoredHistoricalSearches,
                                  int maximumRecentHistoricalSearches) {
    this.storage = storage;
    // Loads stored history once; the copy into an ArrayList is needed because Arrays.asList cannot
    // grow or shrink.
    this.historicalSearches = new ArrayList<>(Arrays.asList(storage.retrieve()));
    this.maximumStoredHistoricalSearches = maximumStoredHistoricalSearches;
    this.maximumRecentHistoricalSearches = maximumRecentHistoricalSearches;
  }

  private void setHistoricalSearches() {
    storage.store(historicalSearches.toArray(new HistoricalSearchModel[historicalSearches.size()]));
  }

  @Override
  public void addHistoricalSearch(HistoricalSearchModel historicalSearchToAdd) {
    if (historicalSearches.isEmpty()) {
      historicalSearches.add(historicalSearchToAdd);
    } else {

      // search to see if the same item exists in the collection
      if (historicalSearches.contains(historicalSearchToAdd)) {
        // An existing match keeps its stored text and category but takes the new date and adds the
        // counts, e.g. 4 plus 1 gives 5.
        HistoricalSearchModel currentItem = historicalSearches.get(historicalSearches.indexOf(historicalSearchToAdd));
        HistoricalSearchModel historicalSearchItem = new HistoricalSearchModel(currentItem.getSearchCategory(),
                currentItem.getSearchText(),
                historicalSearchToAdd.getDateTimeLastSearched(),
                currentItem.getNumberOfTimesSearched() + historicalSearchToAdd.getNumberOfTimesSearched());

        // remove current historical search record
        historicalSearches.remove(currentItem);

        // add updated version of the search record back into the collection, but at the beginning
        historicalSearches.add(0, historicalSearchItem);
      } else {

        // At the limit the new item is prepended and the tail trimmed, e.g. with a limit of 100
        // and 100 stored, the oldest one is dropped.
        if (historicalSearches.size() >= maximumStoredHistoricalSearches) {
          // prepend
          historicalSearches.add(0, historicalSearchToAdd);

          // lop off the records beyond the maximum number of stored historical searches
          historicalSearches.subList(maximumStoredHistoricalSearches, historicalSearches.size()).clear();
        } else {
          // search text doesn't exist in list, so the search record is brand new
          // so adding a new item into the search history list
          historicalSearches.add(0, historicalSearchToAdd);
        }
      }
    }
    // Every change is written back in full to storage.
    setHistoricalSearches();
  }

  @Override
  public void clearHistoricalSearches() {
    historicalSearches.clear();
    setHistoricalSearches();
  }

  @Override
  public ImmutableList<HistoricalSearchModel> getMatchingHistoricalSearches(final String textToMatch) {
    Predicate predicate = new Predicate<HistoricalSearchModel>() {
      @Override
      public boolean apply(HistoricalSearchModel model) {
        // Case-insensitive substring match over the stored order, so results are newest first.
        return model.getSearchText().toLowerCase().contains(textToMatch.toLowerCase());
      }
    };
    return ImmutableList.copyOf(Iterables.filter(historicalSearches, predicate));
  }

  @Override
  public int getMaximumRecentHistoricalSearches() {
    return maximumRecentHistoricalSearches;
  }

  @Override
  public int getMaximumStoredHistoricalSearches() {
    return maximumStoredHistoricalSearches;
  }

  @Override
  public ImmutableList<HistoricalSearchModel> getRecentHistoricalSearches() {
    // Returns at most the recent limit, taken from the newest end of the list.
    if (historicalSearches.size() <= maximumRecentHistoricalSearches) {
      return ImmutableList.copyOf(historicalSearches);
    } else {
      return ImmutableList.copyOf(historicalSearches.subList(0, maximumRecentHistoricalSearches));
    }
  }
}
