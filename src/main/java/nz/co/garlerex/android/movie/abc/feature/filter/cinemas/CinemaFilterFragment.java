/*
 * Shows the current region and cinema filter and lets the user change both through separate
 * selection screens. The presenter, injected in onCreate, pushes its state in through the
 * CinemaFilterView setters: regions, cinemas for the chosen region, current picks and the
 * selection limit. Tapping a row opens a single or multi selection activity and passes list
 * positions. The results come back as ActivityResultEvent on the bus, which is registered from
 * onActivityCreated until onDestroyView. The returned indices are mapped back into the stored
 * lists and handed to the presenter.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.FragmentFilterCinemaBinding;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

import com.squareup.otto.Subscribe;
import com.google.inject.Inject;

/**
 * Displays the currently selected cinema filter, and allows the user to update the filter
 */
public class CinemaFilterFragment extends Fragment implements CinemaFilterView
{
    /**
     * The request codes tell onActivityResult which selection screen produced a result, so they
     * must differ from each other.
     */
    private static final int REGION_SELECTION_REQUEST = 1;
    private static final int CINEMA_SELECTION_REQUEST = 2;
    @Inject
    private CinemaFilterPresenter mPresenter;
    @Inject
    private BusInterface mBus;
    /**
     * Its positions are the indices shown on the region screen and returned from it, so a returned
     * index is only valid against this same list.
     */
    private List<SiteGroupEntity> mAvailableRegions;
    View mCinemasRow;
    View mRegionAndCinemaRowContainer;
    TextView mRegionDescription;
    TextView mCinemasDescription;
    TextView mHeaderText;
    /**
     * Stays null until the presenter supplies it; both the cinemas row tap and the cinema result
     * are ignored while it is null.
     */
    private List<Cinema> mCinemasForSelectedRegion;
    private List<Cinema> mCurrentlySelectedCinemas;
    /**
     * Zero means no limit: the title has no count and the multi-select adapter caps nothing.
     */
    private int mMaxCinemasSelectable;
    /**
     * Keeps its last value when a region cannot be resolved, and starts at 0.
     */
    private int mSelectedRegionIndex;

    /**
     * The row click lambdas route through these static forwarders to the private tap handlers; the
     * clicked view is not used.
     */
    public static void forwardCinemasRowClick(CinemaFilterFragment fragment, View v)
    {
        fragment.onCinemasRowTapped(v);
    }

    public static void forwardRegionRowClick(CinemaFilterFragment fragment, View v)
    {
        fragment.onRegionRowTapped(v);
    }

    private void animateSubSectionVisibility(final View view, boolean show)
    {
        if (show) {
            // The view is made visible before the slide-in starts so the animation can be seen.
            view.setVisibility(View.VISIBLE);
            Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slight_slide_in_bottom);
            view.startAnimation(inAnimation);

        } else {
            Animation outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slight_zoom_fade_out_med_time);
            view.startAnimation(outAnimation);
            outAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // GONE is set only when the fade-out ends; hiding at once would cut the
                    // animation off.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
        }
    }

    private String getSelectCinemasTitle()
    {
        // With a limit of 3 this formats the count into the title; with 0 the plain prompt is
        // used.
        return (mMaxCinemasSelectable == 0) ? getString(R.string.filter_select_your_cinemas) : getString(R.string.filter_select_cinemas, mMaxCinemasSelectable);
    }

    private void onCinemasRowTapped(View view)
    {
        onCinemasRowClicked();
    }

    private void onRegionRowTapped(View view)
    {
        onRegionRowClicked();
    }

    private void updateCinemasDescription()
    {
        // Two picks named A and B display as "A, B"; a null or empty selection falls back to the
        // select prompt.
        if (mCurrentlySelectedCinemas != null && !mCurrentlySelectedCinemas.isEmpty()) {
            List<String> cinemaNames = new ArrayList<>();
            for (Cinema cinema : mCurrentlySelectedCinemas) {
                cinemaNames.add(cinema.getName());
            }
            String[] ca = new String[cinemaNames.size()];
            ca = cinemaNames.toArray(ca);
            mCinemasDescription.setText(TextUtils.join(", ", ca));
        } else {
            mCinemasDescription.setText(getSelectCinemasTitle());
        }
    }

    @Override
    public String getAllRegionsSiteGroupName()
    {
        return getString(R.string.filter_region_all);
    }

    @Override
    public String getSelectYourRegionText()
    {
        return getString(R.string.filter_select_a_region);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        mBus.register(this);
    }

    @Subscribe
    public void onActivityResult(ActivityResultEvent activityResultEvent)
    {
        Intent data = activityResultEvent.data;
        // Data is null when the selection screen closes without setting a result, for example when
        // no selection was changed, so nothing is updated.
        if (data == null) {
            return;
        }
        int requestCode = activityResultEvent.requestCode;
        if (requestCode == REGION_SELECTION_REQUEST) {
            // A missing extra gives index 0, which selects the first region.
            int singleSelectedIndex = data.getIntExtra("nz.co.garlerex.android.movie.abc.feature.filter.cinemas.SelectionListActivity.KEY_SINGLE_SELECTED_INDEX", 0);
            mPresenter.onRegionSelected(mAvailableRegions.get(singleSelectedIndex));
        } else if (requestCode == CINEMA_SELECTION_REQUEST) {
            if (mCinemasForSelectedRegion == null) {
                return;
            }
            int[] selectedIndicesArray = data.getIntArrayExtra(MultiSelectionListActivity.KEY_MULTI_SELECTION_RESULTS);
            ArrayList<Cinema> selectedCinemas = new ArrayList<>(selectedIndicesArray.length);
            for (int selectedIndex : selectedIndicesArray) {
                // The indices are positions in the list as it was when the screen opened, so it
                // must not be replaced while that screen is open.
                selectedCinemas.add(mCinemasForSelectedRegion.get(selectedIndex));
            }
            mPresenter.onCinemasSelected(selectedCinemas);
        }
    }

    public void onCinemasRowClicked()
    {
        if (mCinemasForSelectedRegion == null) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> descs = new ArrayList<>(names.size());
        for (Cinema c : mCinemasForSelectedRegion) {
            names.add(c.getName());
            descs.add(c.getAddressesSingleLine());
        }

        ArrayList<Integer> selectionIndices = new ArrayList<>();
        // Matching uses contains, so Cinema equality decides the preselection; with region cinemas
        // [A, B, C] and picks [C, A] the indices are [0, 2].
        if (mCurrentlySelectedCinemas != null) {
            for (int i = 0; i < mCinemasForSelectedRegion.size(); i++) {
                Cinema entity = mCinemasForSelectedRegion.get(i);
                if (mCurrentlySelectedCinemas.contains(entity)) {
                    selectionIndices.add(i);
                }
            }
        }

        // The current limit is passed along, and the adapter enforces it by dropping the oldest
        // pick.
        MultiSelectionListActivity.open(getActivity(),
                CINEMA_SELECTION_REQUEST,
                getSelectCinemasTitle(),
                names,
                descs,
                selectionIndices,
                mMaxCinemasSelectable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must run first because mPresenter stays null until then.
        Injection.getInjector().injectMembers(this);
        mPresenter.setView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        FragmentFilterCinemaBinding fragmentFilterCinemaBinding = FragmentFilterCinemaBinding.inflate(inflater, container, false);
        mHeaderText = fragmentFilterCinemaBinding.fragmentFilterListHeader.fragmentFilterListHeaderText;
        mRegionDescription = fragmentFilterCinemaBinding.fragmentFilterCinemaRegionDescription;
        mCinemasRow = fragmentFilterCinemaBinding.fragmentFilterCinemaCinemasRow;
        mCinemasDescription = fragmentFilterCinemaBinding.fragmentFilterCinemaCinemasDescription;
        mRegionAndCinemaRowContainer = fragmentFilterCinemaBinding.fragmentFilterCinemaRegionAndCinemaRowContainer;

        fragmentFilterCinemaBinding.fragmentFilterCinemaRegionRow.setOnClickListener(v -> CinemaFilterFragment.forwardRegionRowClick(CinemaFilterFragment.this, v));
        mCinemasRow.setOnClickListener(v -> CinemaFilterFragment.forwardCinemasRowClick(CinemaFilterFragment.this, v));

        mHeaderText.setText(R.string.filter_cinemas_header);
        return fragmentFilterCinemaBinding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mPresenter.onRegionFilterOpened();
        mBus.unregister(this);
    }

    public void onRegionRowClicked()
    {
        List<String> names = new ArrayList<>();
        for (SiteGroupEntity f : mAvailableRegions) {
            names.add(f.getName());
        }
        // The current index preselects a row; setRegions must have been called before, or
        // iterating the region list fails.
        SingleSelectionListActivity.open(getActivity(),
                REGION_SELECTION_REQUEST,
                getString(R.string.filter_select_a_region),
                names,
                mSelectedRegionIndex);
        mPresenter.onRegionFilterOpened();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Signals the presenter on every resume; it updates this view only through the setters
        // below.
        mPresenter.onViewReady();
    }

    @Override
    public void setCinemasAvailableForRegion(List<Cinema> cinemas)
    {
        mCinemasForSelectedRegion = cinemas;
    }

    @Override
    public void setCinemasSelectorEnabled(boolean enabled)
    {
        mCinemasRow.setEnabled(enabled);
    }

    @Override
    public void setCurrentSelectedCinemas(List<Cinema> selectedCinemas)
    {
        mCurrentlySelectedCinemas = selectedCinemas;
        // Setting the picks also redraws the description.
        updateCinemasDescription();
    }

    @Override
    public void setCurrentSelectedRegion(SiteGroupEntity region)
    {
        // indexOf yields -1 for a region that is not in the list; when either value is null the
        // previous index is kept.
        if (region != null && mAvailableRegions != null) {
            mSelectedRegionIndex = mAvailableRegions.indexOf(region);
        }
    }

    @Override
    public void setCurrentSelectedRegionDescription(String description)
    {
        mRegionDescription.setText(description);
    }

    @Override
    public void setMaxCinemasSelectable(int maxItemsSelectable)
    {
        mMaxCinemasSelectable = maxItemsSelectable;
        // The description is redrawn because, when nothing is picked, the prompt text depends on
        // the limit.
        updateCinemasDescription();
    }

    @Override
    public void setRegionAndCinemasSelectorVisible(boolean enabled, boolean animate)
    {
        // Here the flag named enabled means visible.
        if (animate) {
            animateSubSectionVisibility(mRegionAndCinemaRowContainer, enabled);
        } else {
            mRegionAndCinemaRowContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRegions(List<SiteGroupEntity> regions)
    {
        mAvailableRegions = regions;
    }
}
