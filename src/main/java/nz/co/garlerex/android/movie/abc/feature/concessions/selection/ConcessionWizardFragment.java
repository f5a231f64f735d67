/*
 * Runs the food-and-drink selection step of the order wizard. It swaps a child pager of concession
 * items and a child search-results screen in one container, and records which one is shown so the
 * choice survives recreation. The footer holds a next button and an order total, which
 * selection-change listeners keep current between onResume and onPause. Pressing next sets the
 * delivery mode outside the food-and-drink flows, then opens an order summary dialog. Checkout in
 * that dialog advances the state machine; dismissing it reloads deals unless checkout was pressed
 * or the order timer ran out.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.analytics.VistaAnalytics_ViewModelExtensionsKt;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardItemSelectBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode;
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions;
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchFragment;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter;
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryFragment;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.dialog.ConcessionsWarningDialogFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper;
import nz.co.garlerex.android.movie.abc.ui.views.OrderTotalView;
import nz.co.garlerex.android.movie.abc.utils.FilmUtils;
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout;

import com.google.inject.Inject;

public class ConcessionWizardFragment extends VistaContentFragment
    implements IFooter, IConcessionSearchScreens, ICollapsingToolbarManager.ICollapsingToolbarFragment {

    /**
     * Bundle key that carries currentlyOpenedFragmentTag across recreation.
     */
    private static final String TAG_CURRENT_SUB_FRAGMENT = "TAG_CURRENT_SUB_FRAGMENT";
    /**
     * Child fragment tag, also compared by isCurrentOpenedFragmentSearch and used as the lookup
     * key when restoring children.
     */
    private static final String TAG_CONCESSION_PAGER = "TAG_CONCESSION_PAGER";
    private static final String TAG_CONCESSION_SEARCH = "TAG_CONCESSION_SEARCH";
    /**
     * Bundle key recording whether the search UI itself was open, separate from which child list
     * was shown.
     */
    private static final String TAG_SEARCH_WAS_OPENED = "TAG_SEARCH_WAS_OPENED";

    private ConcessionPagerFragment concessionPagerFragment;
    private ConcessionSearchFragment concessionSearchFragment;
    /**
     * Tag of the child last passed to replaceFragment; null before the first show and after next
     * is pressed, and null makes onActivityCreated fall back to the grid.
     */
    @Nullable
    private String currentlyOpenedFragmentTag;

    @Inject private IStateMachine stateMachine;
    @Inject private StringResources stringResources;
    @Inject private IFooterActivityManager footerActivityManager;
    @Inject private ISearchManager searchManager;
    @Inject private OrderState orderState;
    @Inject private PaymentSettings paymentSettings;
    @Inject private SelectedConcessions selectedConcessions;
    @Inject private SessionData sessionData;
    @Inject private UiFlowSettings uiFlowSettings;
    @Inject private CinemaService cinemaService;
    @Inject private ITitleManager titleManager;
    @Inject private FilmRepository filmRepository;
    @Inject public IAnalyticsService analyticsService;
    /**
     * Cleared by onSaveInstanceState so that onStop keeps the search menu item while the fragment
     * is being recreated; set back to true on every resume.
     */
    private boolean eraseSearch = true;
    /**
     * Turned off by an order timeout or by checkout, and gates the deal reload when the summary
     * dialog is dismissed; turned back on in onResume.
     */
    private boolean shouldUpdateDeals = true;

    private OrderTimeout orderTimeout;
    private OrderTimerViewHelper orderTimerHelper;
    private ViewGroup footer;
    private Button nextButton;
    private OrderTotalView orderTotalView;
    private DialogInterface.OnClickListener removeItemsListener;

    @NonNull @Override public ToolbarScrollMode getToolbarScrollMode() {
        return ToolbarScrollMode.FullScreen;
    }

    @Override
    public void onCreateFooter(ViewGroup footer) {
        this.footer = footer;

        // nextButton is assigned in getFooterContent, so that method has to have run before this
        // one.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VistaAnalytics_ViewModelExtensionsKt.trackConcessionContinue(ConcessionWizardFragment.this, orderState.getSelectedConcessions().anySelected());
                // The delivery mode is only worked out when the flow is neither plain
                // food-and-drink nor food-and-drink for an existing booking.
                if (!(orderState.getCurrentFlowType() == StateMachineFlowType.FoodAndDrink
                        || orderState.getCurrentFlowType() == StateMachineFlowType.FoodAndDrinkExistingBooking )) {
                    updateConcessionDeliveryMode();
                }

                // Disabled so repeated taps cannot stack summaries; it is enabled again only when
                // updateNextEnabled runs, for example from the dismiss listener.
                nextButton.setEnabled(false);
                // With no tag recorded, a state save taken while the summary is up stores null, so
                // recreation shows the grid.
                currentlyOpenedFragmentTag = null;
                showOrderSummary();
            }
        });
    }

    /**
     * Reuses the child that the child FragmentManager restored under its tag, or else creates a
     * new one. The host link is set in both cases so a restored instance also calls back into this
     * fragment.
     */
    private void initializePagerFragment(FragmentManager fragmentManager) {
        concessionPagerFragment = (ConcessionPagerFragment) fragmentManager.findFragmentByTag(TAG_CONCESSION_PAGER);

        if (concessionPagerFragment == null) {
            concessionPagerFragment = new ConcessionPagerFragment();
        }
        concessionPagerFragment.setConcessionSearchScreens(this);
    }

    private void initializeSearchFragment(FragmentManager fragmentManager) {
        concessionSearchFragment = (ConcessionSearchFragment) fragmentManager.findFragmentByTag(TAG_CONCESSION_SEARCH);

        if (concessionSearchFragment == null) {
            concessionSearchFragment = new ConcessionSearchFragment();
        }
        concessionSearchFragment.setConcessionSearchScreens(this);
    }

    /**
     * Deferred to a later pass of the main thread so the replace just committed by
     * replaceFragment, which does not apply immediately, can take effect before the offset is
     * measured.
     */
    private void invalidateTimerOffset() {
        final View v = getView();
        if (v == null) {
            return;
        }
        v.post(new Runnable() {
            @Override
            public void run() {
                setupTopOffsetForTimer();
            }
        });
    }

    @Override
    public void showConcessionGrid() {
        // Shows the pager child; the total view stays hidden while search results are up and comes
        // back here.
        replaceFragment(concessionPagerFragment, TAG_CONCESSION_PAGER);
        invalidateTimerOffset();

        if (orderTotalView != null) {
            orderTotalView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSearchResults() {
        replaceFragment(concessionSearchFragment, TAG_CONCESSION_SEARCH);
        // Only the results list is wanted here, so search history and suggestion rows are hidden.
        searchManager.hideHistoricalAndSuggestionItems();

        invalidateTimerOffset();

        if (orderTotalView != null) {
            orderTotalView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentManager fragmentManager = getChildFragmentManager();

        initializePagerFragment(fragmentManager);
        initializeSearchFragment(fragmentManager);

        // First offset pass; if the tab layout is not measured yet this registers a layout
        // listener instead.
        setupTopOffsetForTimer();

        if (savedInstanceState != null) {
            currentlyOpenedFragmentTag = savedInstanceState.getString(TAG_CURRENT_SUB_FRAGMENT);
        }

        // The tag restored from the bundle picks the child; with no saved state the tag is null
        // and the grid is shown.
        if (isCurrentOpenedFragmentSearch()) {
            showSearchResults();
        }
        else {
            showConcessionGrid();
        }

        // The search UI is reopened only after this pass completes, so the child transaction above
        // is queued first.
        if (savedInstanceState != null && savedInstanceState.getBoolean(TAG_SEARCH_WAS_OPENED)) {
            // Reopen the search after the current message loop pass
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    searchManager.openAnimating();
                }
            });
        }
    }

    /**
     * Back from search returns to the grid. With selections present, a warning dialog appears
     * whose remove action clears them and calls back again; that second pass finds nothing
     * selected and falls through to the superclass.
     */
    @Override
    public boolean onBackPressed() {
        // go back from search if so required
        if (isCurrentOpenedFragmentSearch()) {
            showConcessionGrid();
            return true;
        } else if (selectedConcessions.anySelected()) {
            final ConcessionsWarningDialogFragment dialogFragment = ConcessionsWarningDialogFragment.newInstance(
                stringResources.getString(R.string.concession_warn_clearing_order),
                stringResources.getString(R.string.concession_dialog_remove),
                stringResources.getString(R.string.general_cancel)
            );
            dialogFragment.setRemoveItemsListener(removeItemsListener);
            // Uses the activity's platform fragment manager, not the support one used for the
            // summary.
            dialogFragment.show(getActivity().getFragmentManager(), ConcessionsWarningDialogFragment.TAG);
            return true;
        }
        else {
            return super.onBackPressed();
        }
    }

    private boolean isCurrentOpenedFragmentSearch() {
        return TAG_CONCESSION_SEARCH.equals(currentlyOpenedFragmentTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentWizardItemSelectBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_wizard_item_select, container, false);

        // Clearing selections and the order comment before re-dispatching back means onBackPressed
        // no longer sees a selection and leaves the screen.
        removeItemsListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectedConcessions.clear();
                orderState.setOrderComment("");

                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        };

        // The timer text and its top offset live in the badge view of this layout.
        orderTimerHelper = new OrderTimerViewHelper(binding.badge);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        removeFooter();

        // The running timer is cancelled here; startTimer, run from getFooterContent, creates a
        // fresh one.
        OrderTimeout.cancelTimer(orderTimeout);

        searchManager.removeAllListeners();

        // The pager view is disabled while paused and re-enabled in onResume.
        if (concessionPagerFragment.getView() != null) {
            concessionPagerFragment.getView().setEnabled(false);
        }

        // Pairs with the registration in onResume so the listener is never added twice.
        orderState.getSelectedConcessions().removeSelectionChangeListener(selectionChangeListener);
    }

    private void removeFooter() {
        if (footer != null) {
            footer.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        titleManager.displayTitle(R.string.menu_heading_food_and_drink);

        eraseSearch = true;
        FilmUtils.show3DGlassesMessageIfApplicable(getActivity(), filmRepository, orderState, sessionData, uiFlowSettings);

        footerActivityManager.displayFooter(getActivity(), this, true);

        // updateCurrentPage only runs once the pager child is attached.
        if (concessionPagerFragment != null && concessionPagerFragment.isAdded()) {
            concessionPagerFragment.updateCurrentPage();

            if (concessionPagerFragment.getView() != null) {
                concessionPagerFragment.getView().setEnabled(true);
            }
        }

        searchManager.enableSearchMenuItem();
        // Keeps any existing search text and sets the concession-specific hint.
        searchManager.setSearchState(searchManager.getSearchText(), stringResources.getString(R.string.list_concession_search_hint));

        refreshTotal();

        orderState.getSelectedConcessions().addSelectionChangeListener(selectionChangeListener);

        shouldUpdateDeals = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        eraseSearch = false;
        outState.putString(TAG_CURRENT_SUB_FRAGMENT, currentlyOpenedFragmentTag);
        outState.putBoolean(TAG_SEARCH_WAS_OPENED, searchManager.isSearchOpen());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clean up
        if (eraseSearch) {
            searchManager.disableSearchMenuItem();
        }
    }

    @Override
    public boolean saveScrollStateOnPause() {
        return false;
    }

    @Override
    public boolean restoreScrollStateOnResume() {
        return false;
    }

    /**
     * Inflates the footer and caches the button and total view. onCreateFooter and refreshTotal
     * rely on these fields, and the timer and button state can only be set once they exist.
     */
    @Override
    public View getFooterContent(LayoutInflater li) {
        final View content = li.inflate(R.layout.wizard_bottom_with_total, null, false);
        nextButton = (Button) content.findViewById(R.id.wizard_bottom_next_button);
        orderTotalView = (OrderTotalView) content.findViewById(R.id.total_view);

        startTimer();
        updateNextEnabled();

        return content;
    }

    private void startTimer() {
        if (nextButton == null) {
            return;
        }

        // start the order timer, if available
        OrderTimeout.cancelTimer(orderTimeout);
        orderTimeout = OrderTimeout.startTimer(getFragmentManager(), orderState, paymentSettings, orderTimerHelper.getTimerTextView(), getContext(), false);

        // startTimer can return null, in which case no timeout listener is attached, but the
        // helper is still refreshed with the null timer.
        if (orderTimeout != null) {
            orderTimeout.setListener(new OrderTimeout.TimeoutListener() {
                @Override
                public void onTimeout() {
                    // After the timeout, deals are no longer reloaded when the summary closes.
                    disableDealsUpdate();
                }
            });
        }

        orderTimerHelper.refreshState(orderTimeout);
    }

    private void disableDealsUpdate() {
        shouldUpdateDeals = false;
    }

    /**
     * Outcomes: nothing selected, or no selection with more than one delivery option, gives 0. An
     * undeliverable order gives 2. Otherwise PICKUPANDDELIVERY gives 3, COUNTERPICKUPONLY gives 2,
     * and any other mode gives 1.
     */
    private void updateConcessionDeliveryMode() {

        // Only set delivery mode if there are selections and atleast one of them has both types
        if (selectedConcessions.anySelected() && selectedConcessions.anySelectedWithMultipleDeliveryOptions()) {
            if(!orderState.isOrderDeliverable()) {
                orderState.setConcessionDeliveryMode(2);
                return;
            }

            FoodAndDrinkMode foodAndDrinkMode = uiFlowSettings.getFoodAndDrinkMode();
            if (foodAndDrinkMode == FoodAndDrinkMode.PICKUPANDDELIVERY) {
                orderState.setConcessionDeliveryMode(3);
                return;
            }

            int mode = foodAndDrinkMode == FoodAndDrinkMode.COUNTERPICKUPONLY ? 2 : 1;
                orderState.setConcessionDeliveryMode(mode);
        } else {
            orderState.setConcessionDeliveryMode(0);
        }
    }

    /**
     * In the food-and-drink flow the button is enabled only with a selection, and without one the
     * label stays plain; in other flows it is always enabled and shows the total.
     */
    private void updateNextEnabled() {

        if (nextButton == null) {
            return;
        }

        // Resetting to the plain label first means getText().length() below measures only the
        // label, not a total appended on an earlier call.
        nextButton.setText(R.string.view_order);

        if (getOrderState().isFoodAndDrinkFlow()) {
            final boolean anySelected = selectedConcessions.anySelected();

            nextButton.setEnabled(anySelected);
            if (!anySelected) {
                return;
            }
        } else {
            nextButton.setEnabled(true);
        }

        final SpannableStringBuilder sp = new SpannableStringBuilder();
        final StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);

        // Builds label, two spaces, then the total in cents including booking fee formatted for
        // the order's cinema. Bold spans [0, label length): for a 10-character label, indices 0–9
        // are bold and the price stays regular.
        sp.append(nextButton.getText().toString()).append("  ")
            .append(new CurrencyDisplayFormatter("", cinemaService).formatCurrency(orderState.getCinemaId(), orderState.getOrderTotalInCentsIncludingBookingFee()))
            .setSpan(b, 0, nextButton.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        nextButton.setText(sp);
    }

    private void showOrderSummary() {
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();

        Fragment previousSummary = this.getActivity().getSupportFragmentManager().findFragmentByTag("SUMMARY_DUMMY");
        if(previousSummary != null) {
            transaction.remove(previousSummary);
        }

        transaction.addToBackStack(null);
        final OrderSummaryFragment fragment = new OrderSummaryFragment();
        // Both deal-update flags are turned off before dismiss, because dismissing fires the
        // dismiss listener, which would otherwise reload deals; only then does the state machine
        // move on with CONTINUE.
        fragment.setOnCheckoutListener(new OrderSummaryFragment.OnCheckoutListener() {
            @Override
            public void onCheckoutClick() {
                disableDealsUpdate();
                concessionPagerFragment.setDoNotUpdateDeals(true);
                fragment.dismiss();
                stateMachine.next(Action.CONTINUE);
            }
        });

        // Runs on any close, including after checkout, which is why the flag is checked. When it
        // is still set, deals are reloaded in the pager's view model and the button is
        // re-evaluated, which re-enables it after the click disabled it.
        fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (shouldUpdateDeals) {
                    concessionPagerFragment.viewModel.loadDeals();
                    updateNextEnabled();
                }
            }
        });

        // Shown under the same tag that is looked up above.
        fragment.show(this.getActivity().getSupportFragmentManager(), "SUMMARY_DUMMY");
    }

    /**
     * The tag is recorded before the asynchronous commit, so isCurrentOpenedFragmentSearch
     * reflects the new child at once.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        currentlyOpenedFragmentTag = tag;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_wizard_item_select_item_list_fragment_container, fragment, tag);
        transaction.commit();
    }

    /**
     * Needs orderTotalView, which only getFooterContent assigns.
     */
    private void refreshTotal() {
        orderTotalView.update(false, true);
    }

    private void setupTopOffsetForTimer() {

        final View v = getView();

        if (v == null) {
            return;
        }

        // Checks the child FragmentManager rather than the recorded tag, so the result depends on
        // whether the last replace has been applied; search gets a top offset of 0.
        if (getChildFragmentManager().findFragmentByTag(TAG_CONCESSION_SEARCH) != null) {
            orderTimerHelper.setTopOffset(0);
            return;
        }

        // Outside search, the timer offset equals the tab layout height, for example 120px gives
        // an offset of 120.
        final View tabLayout = v.findViewById(R.id.tab_layout);

        // Check if the view is measured
        if (tabLayout == null || tabLayout.getMeasuredHeight() == 0) {
            final ViewTreeObserver vto = getView().getViewTreeObserver();

            if (vto != null) {
                // Waits for a layout pass in which the tab layout has a non-zero height, then
                // removes itself so the offset is set only once.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final View v  = getView();

                        if (v == null) {
                            return;
                        }

                        final View tabLayout = v.findViewById(R.id.tab_layout);
                        if (tabLayout == null || tabLayout.getMeasuredHeight() == 0) {
                            return;
                        }

                        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final int topOffset = tabLayout.getMeasuredHeight();
                        orderTimerHelper.setTopOffset(topOffset);
                    }
                });
            }
        }
        else {
            orderTimerHelper.setTopOffset(tabLayout.getMeasuredHeight());
        }
    }

    /**
     * Adding or changing a selection refreshes the total and the next button's enabled state and
     * label.
     */
    private SelectedConcessions.SelectionChangeListener selectionChangeListener =
        new SelectedConcessions.SelectionChangeListener() {
            @Override
            public void onSelectionAdded(@NonNull Selection selection) {
                refreshTotal();
                updateNextEnabled();
            }

            @Override
            public void onSelectionChange() {
                refreshTotal();
                updateNextEnabled();
            }
        };
}
