/*
 * Builds the suggestion list for a typed search string from the concessions the repository holds
 * for the order's cinema and operator. Tabs are read synchronously and flattened into purchasable
 * concessions. Each concession whose suggestion index matches the text and that passes the
 * injected predicate becomes a SUGGESTION item carrying its index text.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionUtils;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionsRepository;
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.feature.concessions.predicates.ConcessionPredicate;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;

import com.google.inject.Inject;

public class ConcessionSearchSuggestionService implements ISearchSuggestionService
{
    public static final int            SEARCH_TEXT_LIMIT = 3;

    private final ConcessionsRepository concessionsRepository;
    private final ConcessionPredicate  concessionPredicate;
    private final OrderState           orderState;

    @Inject
    public ConcessionSearchSuggestionService(ConcessionsRepository concessionsRepository, OrderState orderState)
    {
        this.concessionsRepository = concessionsRepository;
        this.orderState = orderState;
        // The predicate comes from the global injector rather than the constructor, so that
        // injector must be ready when this service is built.
        this.concessionPredicate = Injection.getInjector().getInstance(ConcessionPredicate.class);
    }

    @Override
    @Nullable
    public List<SearchItem> getSuggestions(final String lowerCase)
    {
        ArrayList<SearchItem> searchItems = new ArrayList<>();

        List<ConcessionTab> concessionTabs = concessionsRepository.getConcessionTabsForCinemaSync(orderState.getCinemaId(), orderState.getCurrentCinemaOperator());

        // A null return means no tabs were available, which is distinct from an empty list, where
        // the tabs loaded but nothing matched.
        if (concessionTabs == null)
        {
            return null;
        }

        List<PurchasableConcession> purchaseItems = ConcessionUtils.INSTANCE.mapPurchasableConcessionList(concessionTabs);

        // The size is read once; the loop index is needed both to fetch each item and to flag the
        // final position.
        for (int i = 0, purchaseItemsSize = purchaseItems.size(); i < purchaseItemsSize; i++)
        {
            PurchasableConcession concession = purchaseItems.get(i);

            // The predicate is checked only after the index matches. The flag passed to SearchItem
            // is true only when the concession is the final one in the flattened list, whatever
            // matched before it.
            if (concession.getSearchSuggestionIndex().isMatch(lowerCase) && concessionPredicate.apply(concession))
            {
                // Build Search Item
                SearchItem searchItem = new SearchItem(SearchItem.Type.SUGGESTION, concession.getSearchSuggestionIndex().getIndex(), i == purchaseItemsSize - 1, lowerCase);
                searchItems.add(searchItem);
            }
        }

        return searchItems;
    }
}
