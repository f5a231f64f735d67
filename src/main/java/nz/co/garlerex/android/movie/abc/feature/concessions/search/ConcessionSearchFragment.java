/*
 * Drives the concession search screen: it binds results to a RecyclerView, runs the searches the
 * search manager reports, and opens a popup for a chosen concession. A search stores the text,
 * records it in history, tracks analytics and fetches results. The results land in the shared view
 * model list that the adapter observes. While resumed, the fragment is registered on the event bus
 * and as the search manager's listener, and onPause undoes both. A row tap must pass restriction,
 * availability and loyalty checks before the popup opens, and the popup's result reopens search
 * and rebinds the rows.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.alerts.AlertManager;
import nz.co.garlerex.android.movie.abc.alerts.AlertType;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.analytics.VistaAnalytics_ViewModelExtensionsKt;
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService;
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionPopupActivity;
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.IConcessionSearchScreens;
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeDialog;
import nz.co.garlerex.android.movie.abc.search.HistoricalSearchModel;
import nz.co.garlerex.android.movie.abc.search.IHistoricalSearchService;
import nz.co.garlerex.android.movie.abc.search.ISearchCallbacks;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.abc.search.searchview.SearchItem;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFragment;
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils;

import timber.log.Timber;
import com.squareup.otto.Subscribe;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;

public class ConcessionSearchFragment extends VistaFragment implements ISearchCallbacks, ConcessionSearchResultClickListener {

    /**
     * Delay in milliseconds before the concession popup opens after a row tap.
     */
    private static final int POST_DELAYED_TIME_IN_MILLIS = 50;

    @Named("concession_search_suggestion")
    @Inject
    private ISearchSuggestionService searchSuggestionService;

    @Inject
    private ISearchHistorySuggestionService concessionSearchHistorySuggestionService;

    @Inject
    private BusInterface bus;

    @Inject
    private ISearchManager searchManager;

    @Inject
    private IHistoricalSearchService historicalSearchService;

    @Inject
    private IConcessionSearchService concessionSearchService;

    @Inject
    private ConcessionsService concessionsService;

    @Inject
    private LoyaltyService loyaltyService;

    @Inject
    private IBusinessCalendar businessCalendar;

    @Inject
    private ConcessionsSearchViewModel viewModel;

    @Inject
    private StringResources stringResources;

    @Inject
    public IAnalyticsService analyticsService;

    @Inject
    private AlertManager alertManager;

    /**
     * Created in onCreateView and used again to rebind rows when the popup returns.
     */
    private ConcessionSearchResultAdapter concessionSearchResultAdapter;

    /**
     * Set from outside through setConcessionSearchScreens; onSearchClosed uses it to show the
     * concession grid.
     */
    private IConcessionSearchScreens concessionSearchScreens;

    public ConcessionSearchFragment() {
        // Injects the @Inject fields at construction, so the services and the view model exist
        // before onCreateView builds the adapter.
        Injection.getInjector().injectMembers(this);
    }

    private void loadSearchResults() {
        // The fetch is asynchronous: results arrive later through handleSearchResults, and
        // failures through handleSearchFailure.
        concessionSearchService.getConcessionSearchResultsPromise().done(payload -> handleSearchResults(payload)).fail(volleyError -> handleSearchFailure(volleyError));
    }

    private void handleSearchResults(final List<ConcessionSearchResult> payload) {
        Timber.d("loadSearchResults --> onDone");
        // Replacing the view model's list fires the adapter's list-changed callback, which
        // rebuilds the sub-headers and redraws the rows.
        viewModel.searchResultRows.setAll(payload);
    }

    /**
     * Only logs; the list keeps whatever results it already held.
     */
    private static void handleSearchFailure(final VolleyError volleyError) {
        Timber.d("loadSearchResults --> onFail");
    }

    private void performSearch(String userSearch) {
        // Shared by typed submissions and tapped suggestion items, so both record history and
        // analytics the same way.
        searchManager.setSearchText(userSearch);
        searchManager.hideHistoricalAndSuggestionItems();
        HistoricalSearchModel historicalSearch = HistoricalSearchModel.buildConcession(userSearch);
        historicalSearchService.addHistoricalSearch(historicalSearch);
        VistaAnalytics_ViewModelExtensionsKt.trackConcessionSearch(this);
        loadSearchResults();
    }

    private void showHistoricalAndSuggestionItems() {
        searchManager.showHistoricalAndSuggestionItems(concessionSearchHistorySuggestionService, historicalSearchService);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the concession popup's request code is handled here; other results go no further
        // than the superclass.
        if (requestCode == MainActivity.CONCESSION_ITEM_SELECTION_REQUEST_CODE) {
            //Once the concession popup returns, reopen the search manager and refresh the results.
            searchManager.openAnimating();
            // Rebinding makes onBindViewHolder build a fresh result model for each visible row
            // through the search service.
            concessionSearchResultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_concession_search, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ViewGroup emptyViewContainer = view.findViewById(R.id.list_empty_container);
        // The adapter subscribes to the view model's result list at construction and reports row
        // taps back to this fragment through onRowTapped.
        concessionSearchResultAdapter = new ConcessionSearchResultAdapter(getContext(), emptyViewContainer, this.viewModel, this);
        recyclerView.setAdapter(concessionSearchResultAdapter);

        return view;
    }

    @Override
    public void onEditTextClick() {
        this.showHistoricalAndSuggestionItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so bus events and search callbacks reach the
        // fragment only while it is resumed.
        bus.unregister(this);
        searchManager.removeAllListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        // Results are fetched again on each resume, not only after a search.
        loadSearchResults();
        searchManager.setListener(this);
    }

    @Override
    public void onRowTapped(final ConcessionSearchResultModel concessionSearchResultModel) {
        KeyboardUtils.hideKeyboard(this);

        // The checks run in order and the first match ends the tap: a restricted concession shows
        // its selling times by day, an unavailable one does nothing, and a loyalty-only one shows
        // an alert to a logged-out user.
        if (concessionSearchResultModel.isConcessionRestricted().get()) {
            PurchasableConcession concession = concessionSearchResultModel.getConcession();
            SellingTimeDialog.Companion.show(getChildFragmentManager(), concession.getDescription(), concession.availabilityByDays(businessCalendar, stringResources));
            return;
        }

        if (!concessionSearchResultModel.isConcessionAvailable().get()) {
            return;
        }

        if (concessionSearchResultModel.getConcession().isRestrictToLoyalty() && !loyaltyService.isMemberLoggedIn()) {
            alertManager.showAlertDialog(getContext(), AlertType.BUCKET_A, R.string.concession_loyalty_restricted_item_message);
            return;
        }

        final Handler handler = new Handler();
        // The popup opens 50 ms later on this thread's looper, after the keyboard hide has been
        // requested; the lambda captures the tapped model.
        handler.postDelayed(() -> showConcessionPopup(concessionSearchResultModel), POST_DELAYED_TIME_IN_MILLIS);
    }

    @Override
    public void onSearchClosed() {
        // Needs setConcessionSearchScreens to have been called first; otherwise the field is null
        // here.
        concessionSearchScreens.showConcessionGrid();
    }

    @Override
    public void onSearchItemClick(SearchItem item) {
        final String searchItemText = item.getText().toString();
        Timber.d("onSearchItemClick --> searchItemText: %s", searchItemText);
        // A tapped history or suggestion item runs a full search with its text.
        this.performSearch(searchItemText);
    }

    @Override
    public void onSearchOpen() {

    }

    private void showConcessionPopup(final ConcessionSearchResultModel selectedConcession) {
        PurchasableConcession concession = selectedConcession.getConcession();
        // Started for a result, so onActivityResult receives
        // CONCESSION_ITEM_SELECTION_REQUEST_CODE when the popup closes.
        ConcessionPopupActivity.Companion.startForAdding(concession, this, MainActivity.CONCESSION_ITEM_SELECTION_REQUEST_CODE);
    }

    @Subscribe
    public void onSearchTextChangedEvent(SearchTextChangedEvent searchTextChangedEvent) {
        // Delivered only while the fragment is registered on the bus, between onResume and
        // onPause.
        this.showHistoricalAndSuggestionItems();
    }

    @Override
    public void onUserSearchSubmitted(String userSearch) {
        Timber.d("onUserSearchSubmitted --> userSearch: %s", userSearch);
        this.performSearch(userSearch);
    }

    public void setConcessionSearchScreens(IConcessionSearchScreens concessionSearchScreens) {
        this.concessionSearchScreens = concessionSearchScreens;
    }
}
