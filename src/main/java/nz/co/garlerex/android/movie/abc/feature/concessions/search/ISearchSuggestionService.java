package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import androidx.annotation.Nullable;

import java.util.List;

import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

/**
 * Suggests search texts for what has been typed so far.
 */
public interface ISearchSuggestionService {

    /**
     * Returns null when no suggestions can be made yet.
     */
    @Nullable
    List<SearchItem> getSuggestions(String lowerCase);
}
