/*
 * Holds one past search as an immutable record of category, search text, last-searched time and
 * search count. The constructor normalises the text, and equality looks only at category and text,
 * so HistoricalSearchProvider can find an earlier entry for a repeated query and merge into it.
 */
package nz.co.garlerex.android.movie.abc.search;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;
import unnamed.SearchCategory;

public class HistoricalSearchModel {
  private final String searchText;
  private final DateTime timeLastSearched;
  private final int numberOfTimesSearched;
  private final SearchCategory searchCategory;

  public HistoricalSearchModel(@NonNull final SearchCategory searchCategory, @NonNull final String searchText, @NonNull DateTime timeLastSearched, final int numberOfTimesSearched) {
    // Trimmed and lowercased with the default locale, so " Popcorn " and "popcorn" give equal
    // records.
    this.searchText = searchText.trim().toLowerCase();
    this.timeLastSearched = timeLastSearched;
    this.numberOfTimesSearched = numberOfTimesSearched;
    this.searchCategory = searchCategory;
  }

  public static HistoricalSearchModel buildConcession(@NonNull String searchText) {
    return new HistoricalSearchModel(SearchCategory.Concession, searchText, DateTime.now(), 1);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HistoricalSearchModel model = (HistoricalSearchModel) o;
    // Time and count are not compared, so a new record with count 1 still matches a stored one
    // with count 7.
    if (getSearchCategory() != model.getSearchCategory()) return false;
    return getSearchText().equals(model.getSearchText());
  }

  public DateTime getDateTimeLastSearched() {
    return timeLastSearched;
  }

  public int getNumberOfTimesSearched() {
    return numberOfTimesSearched;
  }

  public SearchCategory getSearchCategory() {
    return searchCategory;
  }

  public String getSearchText() {
    return searchText;
  }

  @Override
  public int hashCode() {
    int result = getSearchText().hashCode();
    // Hashes the same two fields that equals compares, which keeps hash-based collections
    // consistent with it.
    result = 31 * result + getSearchCategory().hashCode();
    return result;
  }
}
