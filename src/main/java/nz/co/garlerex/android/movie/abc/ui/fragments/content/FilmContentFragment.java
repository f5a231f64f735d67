/*
 * Shows the films screen as a two-tab pager of now-showing and coming-soon lists and manages the
 * toolbar search around it. The pager adapter is made once in onCreate from the child fragment
 * manager and attached to each new view in onViewCreated, with the tab layout reading its titles.
 * onStart hides the toolbar shadow and resets and enables search. onStop restores the shadow and
 * disables search unless onSaveInstanceState has run since the last onResume, which eraseSearch
 * tracks.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.Collections;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.appservice.SessionService;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilmContentBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.interfaces.IFilterableActions;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.ui.activities.IToolbarManager;
import nz.co.garlerex.android.movie.abc.ui.utils.RotationManager;
import nz.co.garlerex.android.movie.abc.utils.ThemeUtils;

import com.google.inject.Inject;

public class FilmContentFragment extends VistaContentFragment implements IFilterableActions, ICollapsingToolbarManager.ICollapsingToolbarFragment {

    private static final String TAG = "FilmContentFragment";

    private IFiltersReadyListener filtersReadyListener;

    @Inject
    private RotationManager rotationManager;

    @Inject
    private NavigationController navigationController;

    @Inject
    private IOrderStateService orderStateService;

    @Inject
    private ISearchManager searchManager;

    @Inject
    private IStateMachineActions stateMachineActions;

    @Inject
    private UserSettings mUserSettings;

    @Inject
    private SessionService mSessionService;

    @Inject
    private ITitleManager titleManager;

    @Inject
    private VistaApplication vistaApplication;

    private FragmentFilmContentBinding binding;
    private FilmContentPagerAdapter pageAdapter;
    /**
     * Set as the binding's view model each time a view is bound.
     */
    private FilmContentViewModel viewModel = new FilmContentViewModel();

    /**
     * True from onResume until onSaveInstanceState or onStop clears it; onStop reads it to decide
     * whether to disable the search menu item.
     */
    private boolean eraseSearch = true;

    @Override
    public FilterPageType getFilterPageType() {
        return FilterPageType.ExperienceAndMovies;
    }

    @Override
    public View.OnClickListener getOnClickListenerForFab() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigationController.showFilterSettings(getFilterPageType());
            }
        };
    }

    @Override
    public ToolbarScrollMode getToolbarScrollMode() {
        return ToolbarScrollMode.FullScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made here rather than in onCreateView, so one adapter tied to the child fragment manager
        // is reused by every view this fragment creates.
        pageAdapter = new FilmContentPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The orientation is requested from settings before inflating, each time a view is made.
        rotationManager.setRequestedOrientationFromSettings(getActivity());
        return inflater.inflate(R.layout.fragment_film_content, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        titleManager.displayTitle(R.string.menu_heading_movies);

        // Re-armed on every resume, so a plain stop that follows it disables search.
        eraseSearch = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the flag here keeps the search menu item enabled across the next onStop. For
        // example, resume, save, stop leaves search enabled, while resume, stop disables it.
        eraseSearch = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Context context = getContext();
        // Only a host that implements IToolbarManager has its shadow hidden; onStop shows it again
        // under the same check.
        if (context instanceof IToolbarManager) {
            ((IToolbarManager) context).hideShadow();
        }

        // Search starts with an empty query, the movie hint and an empty item list each time the
        // fragment starts.
        searchManager.setSearchState("", getResources().getString(R.string.list_movie_search_hint));
        searchManager.setSearchItemsAndShow(Collections.emptyList());
        searchManager.enableSearchMenuItem();
    }

    @Override
    public void onStop() {
        super.onStop();

        final Context context = getContext();
        if (context instanceof IToolbarManager) {
            ((IToolbarManager) context).showShadow();
        }

        // The flag is cleared as well, so a second stop without a resume in between does nothing
        // further.
        if (eraseSearch) {
            eraseSearch = false;
            searchManager.disableSearchMenuItem();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding = DataBindingUtil.bind(view);
        this.binding.setViewModel(viewModel);

        // The tab layout set up below fills its tabs from this adapter's two page titles.
        this.binding.viewPager.setAdapter(pageAdapter);
        this.binding.viewPager.setPageMarginDrawable(
                new ColorDrawable(ThemeUtils.resolveDividerColor(getContext())));
        this.binding.viewPager.setPageMargin(
                getResources().getDimensionPixelSize(R.dimen.default_space_x0_125));

        this.binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean restoreScrollStateOnResume() {
        return false;
    }

    @Override
    public boolean saveScrollStateOnPause() {
        return false;
    }

    @Override
    public void setFiltersReadyListener(IFiltersReadyListener filtersReadyListener) {
        // Stores the listener only; nothing in this class passes it on to the pages.
        this.filtersReadyListener = filtersReadyListener;
    }
}
