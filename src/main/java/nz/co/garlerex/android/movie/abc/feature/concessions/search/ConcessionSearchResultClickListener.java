/*
 * Handlers get the tapped row's ConcessionSearchResultModel, not the underlying
 * ConcessionSearchResult.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

/**
 * Told when a concession search result row is tapped.
 */
public interface ConcessionSearchResultClickListener {
    void onRowTapped(ConcessionSearchResultModel concessionSearchResultModel);
}
