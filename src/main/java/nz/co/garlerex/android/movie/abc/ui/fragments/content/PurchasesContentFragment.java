/*
 * Shows the user's purchases as a two-tab pager of current bookings and past purchases, each a
 * BookingListComponent. On resume it sets the title, rebuilds the options menu, puts a collapsing
 * toolbar into default scroll mode and, outside the cinema and film list states, resets the state
 * machine to BOOKING_LIST. Start and stop hide and then restore the toolbar shadow, and back
 * always goes to the loyalty member screen. Turning to another page dismisses all snackbars.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.appservice.BookingService;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentPurchasesBinding;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.ui.activities.IToolbarManager;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;
import nz.co.garlerex.android.movie.abc.ui.utils.RotationManager;
import nz.co.garlerex.android.movie.abc.utils.ThemeUtils;

import com.google.inject.Inject;

public class PurchasesContentFragment extends VistaContentFragment {

    @Inject
    private NavigationController navigationController;

    @Inject
    private BookingService mBookingService;

    @Inject
    private ITitleManager titleManager;

    @Inject
    private VistaApplication vistaApplication;

    @Inject
    private ISnackbarPresenter mSnackbarPresenter;

    @Inject
    private RotationManager mRotationManager;

    @Inject
    private IStateMachine stateMachine;

    private PagerAdapter pageAdapter;

    private FragmentComponentPurchasesBinding binding;

    public static PurchasesContentFragment newInstance() {
        return new PurchasesContentFragment();
    }

    @Override
    public boolean onBackPressed() {
        navigationController.showLoyaltyMember();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter uses the child fragment manager and is made once per fragment, then attached
        // to each new view in onViewCreated.
        pageAdapter = new PagerAdapter(getContext(), getChildFragmentManager());

        // Orientation is requested in onCreate, so it is applied once per fragment instance rather
        // than each time a view is made.
        mRotationManager.setRequestedOrientationFromSettings(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_component_purchases, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        titleManager.displayTitle(R.string.menu_heading_purchases);

        final Context context = getContext();

        final Activity hostActivity = getActivity();

        if (hostActivity != null) {
            // Invalidating makes the host activity rebuild its options menu for this screen.
            hostActivity.invalidateOptionsMenu();
        }

        // Only an activity that implements ICollapsingToolbarActivity has its toolbar mode set;
        // other hosts are left unchanged.
        if (context instanceof ICollapsingToolbarManager.ICollapsingToolbarActivity) {
            final ICollapsingToolbarManager manager =
                    ((ICollapsingToolbarManager.ICollapsingToolbarActivity) context).getCollapsingToolbarManager();

            manager.setToolbarScrollMode(ToolbarScrollMode.Default);
        }

        final State currentState = stateMachine.getCurrentState();

        // These states keep their current stack; any other state resets to the booking list.
        if (currentState != State.CINEMA_LIST && currentState != State.FILM_LIST
                && currentState != State.CINEMA_LIST_CONCESSIONS) {
            stateMachine.reset(State.BOOKING_LIST);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final Context context = getContext();

        // Paired with onStop, which shows the shadow again under the same check.
        if (context instanceof IToolbarManager) {
            ((IToolbarManager) context).hideShadow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        final Context context = getContext();
        if (context instanceof IToolbarManager) {
            ((IToolbarManager) context).showShadow();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding = DataBindingUtil.bind(view);

        this.binding.viewPager.setAdapter(pageAdapter);
        this.binding.viewPager.setPageMarginDrawable(
                new ColorDrawable(ThemeUtils.resolveDividerColor(getContext())));
        this.binding.viewPager.setPageMargin(
                getResources().getDimensionPixelSize(R.dimen.default_space_x0_125));
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No-op.
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change dismisses all snackbars from the presenter, so a snackbar
                // raised on one tab does not stay up on the other.
                mSnackbarPresenter.dismissAll();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No-op.
            }
        });

        // The tabs take their titles from PagerAdapter.getPageTitle.
        this.binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Fixed two-page adapter: page 0 lists BOOKINGS and page 1 lists PAST_PURCHASES, with titles
     * read from the stored context. Positions outside 0 and 1 yield null for both the page and its
     * title.
     */
    public static class PagerAdapter extends FragmentStatePagerAdapter {

        private final Context context;

        public PagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public int getCount() {
            // Must match the positions handled in getItem and getPageTitle; a larger count would
            // hand the pager a null page.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return BookingListComponent.newInstance(BookingListComponent.Section.BOOKINGS);
                case 1:
                    return BookingListComponent.newInstance(BookingListComponent.Section.PAST_PURCHASES);
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.list_booking_heading);
                case 1:
                    return context.getString(R.string.list_booking_past_bookings);
                default:
                    return null;
            }
        }
    }
}
