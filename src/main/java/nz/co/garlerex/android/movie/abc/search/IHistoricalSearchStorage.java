package nz.co.garlerex.android.movie.abc.search;

/**
 * Keeps the historical searches of one search category between runs.
 */
public interface IHistoricalSearchStorage {

  HistoricalSearchModel[] retrieve();

  void store(HistoricalSearchModel[] historicalSearchItemsToAdd);
}
