/*
 * Exposes one observable list of search results. setAll replaces the contents in two steps, so
 * observers see a removal followed by an insertion, or only the removal when the new rows are
 * empty.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import androidx.databinding.ObservableArrayList;

import java.util.Collection;

/**
 * The rows of the last concession search.
 */
public class ConcessionsSearchViewModel {

    public final SearchResultRows searchResultRows = new SearchResultRows();

    public static class SearchResultRows extends ObservableArrayList<ConcessionSearchResult> {

        /**
         * Replaces all rows with the given ones.
         */
        public void setAll(Collection<ConcessionSearchResult> rows) {
            clear();
            addAll(rows);
        }
    }
}
