/*
 * Turns the current search text into concession search results for the order's cinema, and builds
 * the display models for result rows and category headers. getConcessionSearchResultsPromise reads
 * the query from the search manager and asks the concessions service for the cinema's tabs. It
 * maps those tabs to tab items and keeps each item with a searchable string that contains the
 * query, ignoring case. Callers get the results through a jdeferred promise that is settled from
 * the fetch callbacks. Row models combine the item's selected badge count, a sized CDN image URL,
 * and the injected formatting, loyalty and order helpers.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemWithQuantity;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItem;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper;
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions;
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import com.google.inject.Inject;

public class ConcessionSearchService implements IConcessionSearchService
{
    private final OrderState                    orderState;
    private final ISearchManager                searchManager;
    private final ConcessionsService            concessionsService;
    private final SelectedConcessions           selectedConcessions;
    private final CdnUrlHelper                  cdnUrlFactory;
    @NonNull
    private final IContextProvider              contextProvider;
    private final StringResources               stringResources;
    private final LoyaltyService                loyaltyService;
    private final NumberFormatHelper            numberFormatHelper;
    private final CurrencyDisplayFormatter      currencyDisplayFormatting;
    @NonNull
    private final ConcessionTabItemMapper concessionTabItemMapper;

    @Inject
    public ConcessionSearchService
            (
                    OrderState orderState,
                    ISearchManager searchManager,
                    ConcessionsService concessionsService,
                    SelectedConcessions selectedConcessions,
                    CurrencyDisplayFormatter currencyDisplayFormatting,
                    CdnUrlHelper cdnUrlFactory,
                    @NonNull IContextProvider contextProvider,
                    StringResources stringResources,
                    LoyaltyService loyaltyService,
                    NumberFormatHelper numberFormatHelper,
                    @NonNull ConcessionTabItemMapper concessionTabItemMapper)
    {
        this.orderState = orderState;
        this.searchManager = searchManager;
        this.concessionsService = concessionsService;
        this.selectedConcessions = selectedConcessions;
        this.currencyDisplayFormatting = currencyDisplayFormatting;
        this.cdnUrlFactory = cdnUrlFactory;
        this.contextProvider = contextProvider;
        this.stringResources = stringResources;
        this.loyaltyService = loyaltyService;
        this.numberFormatHelper = numberFormatHelper;
        this.concessionTabItemMapper = concessionTabItemMapper;
    }

    @Override
    public ConcessionSearchResultHeaderModel buildConcessionSearchResultHeaderModel(@NonNull String categoryName)
    {
        return new ConcessionSearchResultHeaderModel(categoryName);
    }

    @Override
    public ConcessionSearchResultModel buildConcessionSearchResultModel(@NonNull ConcessionItemWithQuantity concession)
    {
        final PurchasableConcession purchasableConcession = concession.concessionItem;

        // The badge count comes from the shared selection, so a row shows how many of this item
        // are already chosen in the current order.
        final int badgeCount = selectedConcessions.getBadgeCount(purchasableConcession);

        final Resources resources = contextProvider.getApplicationContext().getResources();
        // getDimension returns pixels as a float and the cast truncates, so 120.7 becomes 120; the
        // CDN image is requested at the size the row draws it.
        final int imageHeight = (int) resources.getDimension(R.dimen.concession_result_image_height);
        final int imageWidth = (int) resources.getDimension(R.dimen.concession_result_image_width);
        // setSize takes width before height, the reverse of the order the two dimensions are read
        // above.
        final String imageUrl = cdnUrlFactory.createUrlForConcessionImage(purchasableConcession).setSize(imageWidth, imageHeight).toString();

        return new ConcessionSearchResultModel(
                badgeCount,
                imageUrl,
                purchasableConcession,
                stringResources,
                numberFormatHelper,
                loyaltyService,
                currencyDisplayFormatting,
                orderState);
    }

    /**
     * The returned promise resolves with the matching results, or is rejected with the error
     * when the tab fetch fails.
     */
    @Override
    public Promise<List<ConcessionSearchResult>, VolleyError, TaskSuccessState> getConcessionSearchResultsPromise()
    {
        // Each call gets its own deferred, and the caller sees only its promise, so only the
        // callbacks below can settle it.
        Deferred<List<ConcessionSearchResult>, VolleyError, TaskSuccessState> deferred = new DeferredObject<>();

        // The query is captured before the fetch starts, so text typed while the tabs load does
        // not change this call's results.
        String query = searchManager.getSearchText();
        // On failure the error is wrapped in a new VolleyError so that the rejection matches the
        // promise's declared failure type.
        concessionsService
                .getConcessionTabsForCinemaPromise(orderState.getCinemaId(), true)
                .done(tabs -> buildSearchResults(query, deferred, tabs))
                .fail(error -> deferred.reject(new VolleyError(error)));

        return deferred.promise();
    }

    private void buildSearchResults(String query, Deferred<List<ConcessionSearchResult>, VolleyError, TaskSuccessState> deferred, List tabs)
    {
        // The raw tab list from the service goes straight to the mapper, which also receives the
        // order state.
        List<ConcessionTabItem> tabItems = concessionTabItemMapper.buildTabItems(tabs, orderState);

        List<ConcessionSearchResult> searchResults = new ArrayList<>();
        // Results follow tab order, then item order within each tab; an item listed in two tabs is
        // added twice, once under each tab title.
        for (ConcessionTabItem tabItem : tabItems)
        {
            for (ConcessionItemWithQuantity item : tabItem.getItems())
            {
                if (shouldIncludeItem(query, item.concessionItem.getSearchablePlaces()))
                {
                    // Each match is paired with its tab title, the kind of category name a header
                    // model is built from.
                    searchResults.add(new ConcessionSearchResult(tabItem.getTitle(), item));
                }
            }
        }

        // The promise resolves with an empty list when nothing matches; no progress is ever
        // notified.
        deferred.resolve(searchResults);
    }

    /**
     * Does a case-insensitive substring test of the query against each searchable string and stops
     * at the first hit. For example, "Pop" becomes "pop" and matches "Large Popcorn" through
     * "large popcorn". An empty query is contained in every string, so it matches any item with at
     * least one searchable string, while an item with an empty list never matches.
     */
    private boolean shouldIncludeItem(@NonNull String query, @NonNull List<String> searchableUids)
    {
        // The query is lowercased once, outside the loop, using the default locale, the same
        // locale used for each candidate below.
        final String lowerCaseQuery = query.toLowerCase();

        for (String uid : searchableUids)
        {
            final String lowerCaseSearchable = uid.toLowerCase();
            if (lowerCaseSearchable.contains(lowerCaseQuery))
            {
                return true;
            }
        }

        return false;
    }
}
