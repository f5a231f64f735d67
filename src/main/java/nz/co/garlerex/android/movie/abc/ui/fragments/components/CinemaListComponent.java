/*
 * Shows a filterable list of cinemas. The filtering is done by predicate lists that are handed to
 * a CinemaListAdapterMaterialDesign. onCreateView reads the page type argument, and
 * onActivityCreated builds the adapter and applies the cinema-exclusion filter. It then wires up
 * any stored listeners and runs applyFilters straight away if FilterActivity reports the filter is
 * ready. applyFilters builds its predicates from four sources: the state machine's flow type, the
 * selected film attributes, the current search words and the ticketing-wizard flag. The search
 * menu is enabled in onResume and disabled in onPause, except when onSaveInstanceState ran in
 * between.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.CinemaListAdapterMaterialDesign;
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterActivityClosedEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterReadyEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.SearchTextChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.filter.FilterActivity;
import nz.co.garlerex.android.movie.abc.interfaces.Callable;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.predicates.CinemaFilmAttributesPredicate;
import nz.co.garlerex.android.movie.abc.predicates.CinemaNotExcludedPredicate;
import nz.co.garlerex.android.movie.abc.predicates.CinemaTextPredicate;
import nz.co.garlerex.android.movie.abc.predicates.CinemaWithFilmsPredicate;
import nz.co.garlerex.android.movie.abc.predicates.CinemasWithConcessionsPredicate;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;
import nz.co.garlerex.android.movie.abc.states.ListStates;
import nz.co.garlerex.android.movie.abc.ui.fragments.OnItemClickedListener;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFilterableListFragment;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;

import com.google.inject.Inject;
import com.google.common.base.Predicate;
import com.squareup.otto.Subscribe;

public class CinemaListComponent
        extends VistaFilterableListFragment<Cinema> {
    /**
     * Bundle keys written by newInstance; the page type is read back in onCreateView and the
     * ticketing flag in applyFilters.
     */
    private static final String KEY_FILTER_PAGE_TYPE = "filterPageType";
    private static final String KEY_TICKETING_WIZARD = "isTicketing";

    @Inject private ISearchManager        searchManager;
    @Inject private IStateMachine         stateMachine;
    @Inject private FilmRepository        filmRepository;
    @Inject private StringResources       stringResources;
    @Inject private ConnectivitySettings  mConnectivitySettings;
    @Inject private UiFlowSettings        uiFlowSettings;
    @Inject private ListStates            listStates;
    @Inject private FilterData            mFilterData;
    @Inject private CinemaFilteringService mFilteringService;

    /**
     * True from onResume until onSaveInstanceState. onPause disables the search menu item only
     * while this is still true.
     */
    private boolean eraseSearch = true;

    /**
     * Created in onActivityCreated and null before that. The listener setters check for null, but
     * setFilters and getItem dereference it directly, so they need it to exist.
     */
    private CinemaListAdapterMaterialDesign mCinemaListAdapter;
    private FilterPageType filterPageType;
    /**
     * Keeps a listener set before the adapter exists, so onActivityCreated can pass it on.
     */
    private OnItemClickedListener<Cinema> onItemClickedListener;
    private Callable<Void, Void> clickedListener;

    /**
     * The page type and ticketing flag go into the fragment arguments rather than fields, so they
     * are still there when the framework recreates the fragment.
     */
    public static CinemaListComponent newInstance(@NonNull FilterPageType filterPageType, boolean isTicketingWizard) {
        Bundle args = new Bundle();

        args.putSerializable(KEY_FILTER_PAGE_TYPE, filterPageType);
        args.putBoolean(KEY_TICKETING_WIZARD, isTicketingWizard);

        CinemaListComponent result = new CinemaListComponent();
        result.setArguments(args);
        return result;
    }

    @Override
    public void applyFilters() {
        ArrayList<Predicate<Cinema>> predicates = new ArrayList<Predicate<Cinema>>();

        // in the cinemas-first flow only show cinemas that have films
        if (stateMachine.getFlowType() == StateMachineFlowType.CinemasFirst) {
            // add movie attributes if they exist
            if (!mFilterData.getSelectedAttributes().isEmpty()) {
                // Only one of the attribute predicate and the with-films predicate is ever added.
                predicates.add(new CinemaFilmAttributesPredicate(mFilterData.getSelectedAttributes(), filmRepository));
            } else {
                predicates.add(new CinemaWithFilmsPredicate(filmRepository));
            }
        }

        // Search words are read at call time, so calling this again after a search-text change
        // picks up the new words.
        predicates.add(new CinemaTextPredicate(searchManager.getSearchWords()));

        predicates.add(mFilteringService.getCinemaFilterPredicate());


        //check for concessions
        if (!getArguments().getBoolean(KEY_TICKETING_WIZARD)) {
            // Bundle.getBoolean returns false for a missing key, so the concessions predicate is
            // added unless the wizard flag was explicitly set true.
            predicates.add(new CinemasWithConcessionsPredicate());
        }

        setFilters(predicates);
    }

    /**
     * Filters only by the excluded cinema IDs from connectivity settings. Called from
     * onActivityCreated right after the adapter is built, since setFilters needs the adapter.
     */
    public void applyInitialFilters() {
        ArrayList<Predicate<Cinema>> predicates = new ArrayList<Predicate<Cinema>>();
        predicates.add(new CinemaNotExcludedPredicate(mConnectivitySettings.getExcludedCinemaIds()));
        setFilters(predicates);
    }

    @Override
    public String getContentDescription() {
        return "Cinemas List";
    }

    @Override
    public FilterPageType getFilterPageType() {
        return filterPageType;
    }

    @Override
    public int getListLayout() {
        return R.layout.list_base_pulltoreload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) getView().findViewById(R.id.list_swipeRefreshLayout);
        ViewUtils.applyTheme(swipeRefreshLayout, getActivity());

        mCinemaListAdapter = new CinemaListAdapterMaterialDesign(getActivity(), getEmptyViewContainer(), swipeRefreshLayout);
        applyInitialFilters();

        setListAdapter(mCinemaListAdapter);

        // Re-applies listeners that were stored before the adapter existed.
        setOnItemClickedListener(onItemClickedListener);
        setOnBarcodeClickedListener(clickedListener);

        // The adapter itself handles the pull-to-refresh callback.
        swipeRefreshLayout.setOnRefreshListener(mCinemaListAdapter);

        // if the filter is already ready, apply the filters right away
        if (FilterActivity.isFilterReady()) {
            applyFilters();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
            // Falls back to FilterPageType.All when the argument is absent. It is set here, before
            // onActivityCreated runs.
            filterPageType = getArguments().containsKey(KEY_FILTER_PAGE_TYPE)
                          ? (FilterPageType) getArguments().getSerializable(KEY_FILTER_PAGE_TYPE) 
                          : FilterPageType.All ;
        // scroll to list position
        scrollToPosition(listStates.getCinemaListLastItemSelectedPosition());
        return view;
    }

    @Subscribe
    public void onFilterActivityClosedEvent(FilterActivityClosedEvent event) {
        // Reloads data only when the cinema or site group changed; other filter changes are left
        // to the predicate path.
        if (event.getCinemaOrSiteGroupChanged()) {
            mCinemaListAdapter.loadData(true, false);
        }
    }

    @Subscribe
    @Override
    public void onFilterReady(FilterReadyEvent event) {
        // Redeclared with @Subscribe so the Otto bus finds a handler on this class; the work is
        // done by the base class.
        super.onFilterReady(event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // disable the search menu item unless the instance state has been saved
        if (eraseSearch) {
            searchManager.disableSearchMenuItem();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restores the saved search text with the cinema hint and shows an empty item list. It
        // also resets eraseSearch so the next onPause disables search again.
        searchManager.enableSearchMenuItem();
        searchManager.setSearchState(getSavedSearchText(), stringResources.getString(R.string.list_cinema_search_hint));
        searchManager.setSearchItemsAndShow(Collections.emptyList());
        eraseSearch = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the search menu item enabled across the onPause that follows a state save.
        eraseSearch = false;
    }

    @Subscribe
    @Override
    public void onSearchTextChanged(SearchTextChangedEvent event) {
        super.onSearchTextChanged(event);
    }

    @Override
    public void setFilters(List<Predicate<Cinema>> predicates) {
        // The base class's filter state, when present, is passed to the adapter before the
        // predicates.
        if (getFilterState() != null) {
            mCinemaListAdapter.setFilterState(getFilterState());
        }
        mCinemaListAdapter.setFilter(predicates);
    }

    /**
     * Stores the barcode listener; it is forwarded now if the adapter exists, or otherwise in
     * onActivityCreated.
     */
    public void setOnBarcodeClickedListener(Callable<Void, Void> clickedListener) {
        this.clickedListener = clickedListener;
        if (mCinemaListAdapter != null)
            mCinemaListAdapter.setOnBarcodeClickedListener(clickedListener);
    }

    public void setOnItemClickedListener(OnItemClickedListener<Cinema> listener) {
        onItemClickedListener = listener;
        if (mCinemaListAdapter != null)
            mCinemaListAdapter.setOnItemClickedListener(listener);
    }

    @Override
    public Cinema getItem(int i) {
        return mCinemaListAdapter.getItem(i);
    }
}
