/*
 * Wizard step where the user picks how food and drink reach them: delivery for an existing
 * booking, delivery without a booking, or counter pickup. On Next it resets the order state for
 * that choice and then moves the wizard on. The selection state lives in a view model that is
 * found or created under a fixed tag and bound to the layout. The view model reports selections
 * back through the Callback interface, which enables the footer's Next button. The footer is
 * inflated by getFooterContent, wired in onCreateFooter, shown again on each resume and emptied on
 * pause.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter;
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.NotDeliverableHelper;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment;
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils;

import com.google.inject.Inject;
import unnamed.NextBookingAction;
import unnamed.ViewClickDelegate;
import unnamed.ViewModelFactory;

public class ConcessionDeliveryModeSelectionFragment extends VistaWizardFragment implements IFooter,
                                                                                             ConcessionDeliveryModeContract.Callback {
    /**
     * Key passed to findOrCreateViewModel to store and find this screen's view model.
     */
    private static final String TAG_VIEW_MODEL = "CONCESSION_DELIVERY_MODE_SELECTION_VIEW_MODEL";
    private FragmentConcessionListOptionsBinding binding;
    private ViewGroup footer;
    /**
     * Set only in getFooterContent, so it stays null until the footer has been inflated;
     * onDeliveryModeSelected checks for that.
     */
    private Button nextButton;
    private ConcessionDeliveryModeContract.ViewModel viewModel;
    @Inject
    private IFooterActivityManager footerActivityManager;
    @Inject
    private ITitleManager titleManager;
    @Inject
    private OrderState orderState;
    @Inject
    private UiFlowSettings uiFlowSettings;
    @Inject
    private CinemaService cinemaService;
    @Inject
    private IStateMachineActions stateMachineActions;
    @Inject
    private OrderStateService orderStateService;
    @Inject
    private StringResources stringResources;
    @Inject
    private NotDeliverableHelper notDeliverableHelper;

    /**
     * Static entry point that resets the order state from the given booking and starts the food
     * and drink flow on the fragment passed in.
     */
    public static void startFoodFlowFromBooking(ConcessionDeliveryModeSelectionFragment context, Booking booking) {
        context.resetAndStartFoodFlow(booking);
    }

    @Override
    public void commitChanges() {

    }

    @Override
    public void createComponents(Bundle savedInstanceState) {

    }

    /**
     * Inflates the wizard footer and keeps its Next button. This must run before onCreateFooter,
     * which uses nextButton without a null check.
     */
    @Override
    public View getFooterContent(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wizard_bottom, null);
        nextButton = (Button) view.findViewById(R.id.wizard_bottom_next_button);
        return view;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the view model lookup and before any lifecycle method
        // uses the injected managers.
        Injection.getInjector().injectMembers(this);

        // create or retrieve view model
        viewModel = ViewModelUtils.INSTANCE.findOrCreateViewModel(this,
                                                                  TAG_VIEW_MODEL,
                                                                  new ViewModelFactory(0)
        );
        // The view model holds the callback only through a WeakReference, so it is attached again
        // for each new fragment instance.
        viewModel.setCallback(this);
    }

    @Override
    public void onCreateFooter(ViewGroup footer) {

        this.footer = footer;
        // The starting enabled state follows the view model's current selection, so a footer
        // rebuilt after a choice was made starts enabled.
        nextButton.setOnClickListener(new ViewClickDelegate(this, 6));
        if (viewModel.isSelected()) {

            nextButton.setEnabled(true);
        }
        else {

            nextButton.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConcessionListOptionsBinding.inflate(inflater, container, false);
        // Binds the view model set in onCreate, so onCreate must have run before the view is
        // inflated.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDeliveryModeSelected() {

        // The callback can arrive before the footer exists; the button then gets its state later
        // in onCreateFooter from viewModel.isSelected().
        if (nextButton != null) {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Empties the footer that onResume displays, so each resume builds a fresh one.
        removeFooter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and footer are shown again on every resume because onPause removes the footer's
        // views.
        titleManager.displayTitle(R.string.menu_heading_food_and_drink);
        footerActivityManager.displayFooter(getActivity(), this, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start makes the view model load bookings again, cached results allowed, and work
        // out its default selection afterwards.
        viewModel.onStart();
    }

    private static ConcessionDeliveryModeContract.ViewModel createViewModelInternal() {
        return Injection.getInjector().getInstance(ConcessionDeliveryModeContract.ViewModel.class);
    }

    /**
     * Uses the first session's cinema operator code, so the booking needs at least one session or
     * get(0) throws. The state machine starts only after the order state has been reset.
     */
    private void resetAndStartFoodFlow(Booking booking) {

        orderStateService.resetOrderStateForFoodPurchaseFlowPickUpFromBooking(booking.getCinema(),
                                                                              booking.sessions.get(0).cinemaOperatorCode,
                                                                              booking.getSession(null)
        );
        stateMachineActions.start(StateMachineFlowType.FoodAndDrink,
                                  State.CONCESSION_GRID,
                                  State.CINEMA_LIST_CONCESSIONS
        );
    }

    /**
     * Checks the options in the order existing booking, without booking, pickup, and acts on the
     * first one that is selected. When none is selected, no reset happens and nextAction still
     * runs.
     */
    private void onNextClickedInternal(View view) {

        if (viewModel.getExistingBookingViewModel().isSelected().get()) {

            Booking nextLogicalBooking = viewModel.getNextLogicalBooking();
            boolean isBookingNotDeliverable = !nextLogicalBooking.isDeliverable();
            // An undeliverable booking shows a message instead of resetting the order, and the
            // deferred action continues the flow.
            if (isBookingNotDeliverable) {

                notDeliverableHelper.showMessage(nextLogicalBooking.getSession(null),
                                                 new NextBookingAction(5, this, nextLogicalBooking)
                );
                return;
            }
            else if (uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.COUNTERPICKUPONLY) {

                // In counter-pickup-only mode, a deliverable existing booking still leads to a
                // pickup order for that booking's cinema instead of an existing-booking order.
                orderStateService.resetOrderStateForFoodPurchaseFlowPickUp(nextLogicalBooking.getCinema());
            }
            else {
                orderStateService.resetOrderStateForFoodPurchaseFlowExistingBooking(nextLogicalBooking);
            }
        }
        else if (viewModel.getWithoutBookingViewModel().isSelected().get()) {

            // The cinema comes from the id already stored in the order state; if none is found,
            // the reset is skipped and only the delivery mode is written.
            Cinema cinema = cinemaService.getCinemaForIdSync(orderState.getCinemaId());
            if (cinema != null) {

                orderStateService.resetOrderStateForFoodPurchaseFlow(cinema);
            }
            // Written after the reset, so the mode is 1 (the id the view model gives the
            // without-booking option) even when no cinema was found.
            orderState.setConcessionDeliveryMode(1);
        }
        else if (viewModel.getPickupCounterViewModel().isSelected().get()) {

            Cinema cinema = cinemaService.getCinemaForIdSync(orderState.getCinemaId());
            if (cinema != null) {

                orderStateService.resetOrderStateForFoodPurchaseFlowPickUp(cinema);
            }
        }
        nextAction();
    }

    private void removeFooter() {

        // footer is null until onCreateFooter has run.
        if (footer != null) {

            footer.removeAllViews();
        }
    }

    /**
     * Static factory that resolves a view model from the injector.
     */
    public static ConcessionDeliveryModeContract.ViewModel createViewModel() {
        return createViewModelInternal();
    }

    /**
     * Static entry point that hands a Next click to the given fragment.
     */
    public static void onNextClicked(ConcessionDeliveryModeSelectionFragment context, View view) {
        context.onNextClickedInternal(view);
    }
}
