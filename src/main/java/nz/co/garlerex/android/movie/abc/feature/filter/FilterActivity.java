/*
 * Hosts the filter pages in a ViewPager with tabs and otherwise acts as a passive FilterView that
 * FilterPresenter drives. onCreate injects the fields, wires the views, then gives the presenter
 * this view and the requested FilterPageType before calling onViewReady. The presenter answers
 * through showLoadingScreen, showLoadingError or populateFilterView, and hears
 * onFilterViewPopulated once the pager is filled. Back presses and the toolbar's up arrow both
 * pass through onAttemptExit, and every activity result is reposted on the bus as an
 * ActivityResultEvent.
 */
package nz.co.garlerex.android.movie.abc.feature.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.feature.filter.cinemas.CinemaFilterFragment;
import nz.co.garlerex.android.movie.abc.feature.filter.experience.ExperienceFilterFragment;
import nz.co.garlerex.android.movie.abc.feature.filter.movies.MovieFilterFragment;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;

/**
 * The filter screen: one tab for each filter page asked for (cinemas, experiences, film order).
 * Leaving it posts what changed, unless a cinema must still be chosen.
 */
public class FilterActivity extends AppCompatActivity implements FilterView {

    /**
     * Intent extra key; open writes the FilterPageType under it and onCreate reads it back.
     */
    private static final String EXTRA_FILTER_PAGE_TYPE = "filter_page_type";

    @Inject
    private FilterPresenter presenter;
    @Inject
    private BusInterface bus;

    private ViewPager pager;
    private TabLayout tabs;
    private View loading;
    private View errorContainer;
    private TextView errorText;

    /**
     * Opens the filter screen with the given pages. The pages are the same whether it was opened
     * from the films now showing or from those coming soon (comingSoon).
     */
    public static void open(@Nullable Activity activity, @NonNull FilterPageType type, boolean comingSoon) {
        // A null activity makes this a silent no-op.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FilterActivity.class);
        // The enum travels as a Serializable extra, so onCreate reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra(EXTRA_FILTER_PAGE_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * The filters can be applied once the cinemas they choose from have been loaded.
     */
    public static boolean isFilterReady() {
        return Injection.getInjector().getInstance(CinemaData.class).hasData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede everything below, since the retry listener and the presenter
        // calls rely on the injected fields.
        Injection.getInjector().injectMembers(this);
        setContentView(R.layout.activity_filter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        pager = findViewById(R.id.filter_pager);
        tabs = findViewById(R.id.filter_tabs);
        loading = findViewById(R.id.filter_loading);
        errorContainer = findViewById(R.id.filter_error);
        errorText = findViewById(R.id.filter_error_text);
        findViewById(R.id.filter_retry).setOnClickListener(view -> presenter.reloadFilterData());

        // A missing extra falls back to FilterPageType.All, so setView never receives null from
        // here.
        FilterPageType type = (FilterPageType) getIntent().getSerializableExtra(EXTRA_FILTER_PAGE_TYPE);
        presenter.setView(this, type != null ? type : FilterPageType.All);
        // setView must come before onViewReady so the presenter has a view to drive when it
        // starts.
        presenter.onViewReady();
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter to reset while this view still exists; a recreated activity calls
        // setView again in onCreate.
        presenter.reset();
        super.onDestroy();
    }

    /**
     * The region and cinema lists answer here; the cinema filter page hears them over the bus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is reposted unfiltered, after the default dispatch, with its request code,
        // result code and data intact.
        bus.post(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The press is swallowed whenever onAttemptExit returns true; otherwise normal back
        // handling closes the activity.
        if (!presenter.onAttemptExit()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoadingScreen() {
        loading.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        tabs.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingScreen() {
        // Only the spinner is hidden; whichever of error or content the presenter shows next
        // becomes visible through its own call.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingError(int errorMessageId) {
        errorText.setText(errorMessageId);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectACinemaError() {
        // A modal notice whose single OK button only closes it; nothing else happens on OK.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.filter_select_your_cinemas)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    @Override
    public void populateFilterView(List<FilterPage> pages) {
        errorContainer.setVisibility(View.GONE);
        // Each call builds a new adapter over a copy of pages, so later changes to the caller's
        // list do not affect the tabs.
        pager.setAdapter(new FilterPagesAdapter(getSupportFragmentManager(), pages));
        pager.setVisibility(View.VISIBLE);
        tabs.setupWithViewPager(pager);
        // A single page needs no tabs.
        tabs.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        // Called last, after pager and tabs are ready, so the presenter acts on a fully built
        // view.
        presenter.onFilterViewPopulated();
    }

    private class FilterPagesAdapter extends FragmentPagerAdapter {
        private final List<FilterPage> pages;

        FilterPagesAdapter(FragmentManager fragmentManager, List<FilterPage> pages) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed;
            // neighbouring pages stay merely started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = new ArrayList<>(pages);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Example: pages [REGION, SORT_FILMS] give a CinemaFilterFragment at position 0 and a
            // MovieFilterFragment at position 1.
            switch (pages.get(position)) {
                case REGION:
                    return new CinemaFilterFragment();
                case EXPERIENCE:
                    return new ExperienceFilterFragment();
                case SORT_FILMS:
                default:
                    return new MovieFilterFragment();
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (pages.get(position)) {
                case REGION:
                    return getString(R.string.filter_cinemas_header);
                case EXPERIENCE:
                    return getString(R.string.filter_experience_title);
                case SORT_FILMS:
                default:
                    return getString(R.string.filter_sorting_header);
            }
        }
    }
}
