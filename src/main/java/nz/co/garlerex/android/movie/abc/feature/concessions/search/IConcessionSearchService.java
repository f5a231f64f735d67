/*
 * Declares the concession search: one call returns a jdeferred promise that resolves to the result
 * list or rejects with a Volley error. Two builders turn a tab name or a matched concession into
 * row models.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemWithQuantity;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;

import org.jdeferred.Promise;

/**
 * Runs concession searches and builds the models of their rows.
 */
public interface IConcessionSearchService {

    ConcessionSearchResultHeaderModel buildConcessionSearchResultHeaderModel(@NonNull String categoryName);

    ConcessionSearchResultModel buildConcessionSearchResultModel(@NonNull ConcessionItemWithQuantity concession);

    /**
     * Searches the current cinema's concessions for the text of the search manager.
     */
    Promise<List<ConcessionSearchResult>, VolleyError, TaskSuccessState> getConcessionSearchResultsPromise();
}
