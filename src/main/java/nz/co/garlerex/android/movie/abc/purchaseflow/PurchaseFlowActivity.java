/*
 * Runs a multi-step purchase flow in one activity, swapping fragments as a state machine held by a
 * view model changes state. Static launch helpers put a flow type, start and back states, a
 * booking id or a saved path into the intent. onCreate reads these once, only on a fresh start, to
 * seed the view model, then binds the layout, toolbar and menu drawer. showFragmentForState tags
 * each fragment with its state's name, which lifecycle and back handling use to find the current
 * fragment. Braintree drop-in results are passed through an RxJava subject and returned as a
 * Single, and activity results are reposted on the event bus.
 */
package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.DropInClient;
import com.google.inject.Inject;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.databinding.ActivityPurchaseFlowBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.login.LoginCompletedEvent;
import nz.co.garlerex.android.movie.abc.feature.login.UserNotificationSettings;
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel;
import nz.co.garlerex.android.movie.abc.feature.menudrawer.NavigationService;
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentService;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken;
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationDataRepository;
import nz.co.garlerex.android.movie.abc.interfaces.IOrderTimeOutAction;
import nz.co.garlerex.android.movie.abc.search.ISearchManager;
import nz.co.garlerex.android.movie.abc.search.ISearchManagerHost;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;
import nz.co.garlerex.android.movie.abc.ui.activities.IToolbarManager;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.IBackNavigationFragment;
import nz.co.garlerex.android.movie.abc.ui.services.IContentViewProvider;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;

import com.braintreepayments.api.DropInListener;
import io.reactivex.internal.operators.single.SingleDoOnError;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;

public class PurchaseFlowActivity extends CollapsingToolbarMenuDrawerActivity implements IViewNavigation, IOrderTimeOutAction, IToolbarManager, IContentViewProvider, DropInListener {

    /**
     * Set only by launchBookingsFromLoyaltyDetails; when true, onCreate ignores every other extra
     * and opens the Purchases flow.
     */
    private static final String EXTRA_FROM_LOYALTY = "loyaltydetails";

    public static final String EXTRA_BOOKING_ID = "nz.co.garlerex.android.movie.abc.purchaseflow.EXTRA_BOOKING_ID";
    public static final String EXTRA_BOOKING_SHOW_SUCCESS_MESSAGE = "nz.co.garlerex.android.movie.abc.purchaseflow.EXTRA_BOOKING_SHOW_SUCCESS_MESSAGE";
    public static final String EXTRA_INITIAL_STATE = "nz.co.garlerex.android.movie.abc.purchaseflow.INITIAL_STATE";
    public static final String EXTRA_BACK_STATE = "nz.co.garlerex.android.movie.abc.purchaseflow.BACK_STATE";
    public static final String EXTRA_STATE_FLOW_TYPE = "nz.co.garlerex.android.movie.abc.purchaseflow.STATE_ACTION";
    public static final String EXTRA_SAVED_PURCHASE_FLOW_STATE = "nz.co.garlerex.android.movie.abc.purchaseflow.EXTRA_SAVED_PURCHASE_FLOW_STATE";
    public static final String EXTRA_SCANNING_URI = "nz.co.garlerex.android.movie.abc.purchaseflow.EXTRA_SCANNING_URI";

    /**
     * Any activity result with this code triggers handleOrderTimeOut in onActivityResult, whatever
     * the request code.
     */
    public static final int ORDER_TIME_OUT_RESULT_CODE = 4003;

    /**
     * Sends only the loyalty flag, so onCreate starts the Purchases flow at that flow's default
     * state rather than at a given booking.
     */
    public static void launchBookingsFromLoyaltyDetails(@NonNull final Activity activity) {
        Intent launchIntent = new Intent(activity, PurchaseFlowActivity.class);
        launchIntent.putExtra(EXTRA_FROM_LOYALTY, true);
        // Each launch helper uses this same flag set and MainActivity's purchase-flow request
        // code.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        activity.startActivityForResult(launchIntent, MainActivity.PURCHASE_FLOW_ACTIVITY_REQUEST_CODE);
    }

    /**
     * A null flow type adds no extras, so onCreate matches none of its branches and leaves the
     * view model as constructed.
     */
    public static void launchPurchaseFlowActivity(@NonNull final Activity activity, @Nullable final StateMachineFlowType stateMachineFlowType) {
        Intent launchIntent = new Intent(activity, PurchaseFlowActivity.class);
        if (stateMachineFlowType != null) {
            launchIntent.putExtra(EXTRA_STATE_FLOW_TYPE, stateMachineFlowType);
        }
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        activity.startActivityForResult(launchIntent, MainActivity.PURCHASE_FLOW_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Starts the Purchases flow partway in, at a booking detail with the booking list as back
     * state; isExpiringBooking picks EXPIRING_BOOKING_DETAIL. onCreate stores bookingId only if it
     * is non-null and non-empty, and showSuccess travels with it.
     */
    public static void launchPurchaseActivitytoBookingDetails(@NonNull final Activity activity,
                                                              final String bookingId, final boolean showSuccess, final boolean isExpiringBooking) {
        Intent launchIntent = new Intent(activity, PurchaseFlowActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        launchIntent.putExtra(EXTRA_STATE_FLOW_TYPE, StateMachineFlowType.Purchases);
        launchIntent.putExtra(EXTRA_INITIAL_STATE, (isExpiringBooking ? State.EXPIRING_BOOKING_DETAIL : State.BOOKING_DETAIL));
        launchIntent.putExtra(EXTRA_BACK_STATE, State.BOOKING_LIST);
        launchIntent.putExtra(EXTRA_BOOKING_ID, bookingId);
        launchIntent.putExtra(EXTRA_BOOKING_SHOW_SUCCESS_MESSAGE, showSuccess);
        activity.startActivityForResult(launchIntent, MainActivity.PURCHASE_FLOW_ACTIVITY_REQUEST_CODE);
    }

    /**
     * No flow type extra is set here, so onCreate takes the saved-state branch, reading the flow
     * type from the saved object and replaying its saved path.
     */
    public static void launchPurchaseFlowActivity(@NonNull final Activity activity, @NonNull final ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState) {
        Intent launchIntent = new Intent(activity, PurchaseFlowActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        launchIntent.putExtra(EXTRA_SAVED_PURCHASE_FLOW_STATE, savedPurchaseFlowState);
        activity.startActivityForResult(launchIntent, MainActivity.PURCHASE_FLOW_ACTIVITY_REQUEST_CODE);
    }

    private ViewGroup root;

    private ActivityPurchaseFlowBinding binding;

    @Inject private IStateMachine stateMachine;
    @Inject private NavigationController navigationController;
    @Inject private NavigationService navigationService;
    @Inject private StringResources stringResources;
    @Inject private OrderState orderState;
    @Inject private IBookingDisplayData bookingDisplayData;
    @Inject private LoyaltySettings loyaltySettings;
    @Inject private ISnackbarPresenter snackbarPresenter;
    @Inject private UserSettings userSettings;
    @Inject private FilterData filterData;
    @Inject private PaymentService paymentService;
    @Inject private IAnalyticsService analyticsService;
    @Inject private UserNotificationSettings userNotificationSettings;
    @Inject private ISearchManagerHost searchManagerHost;
    @Inject private ISearchManager searchManager;
    @Inject private VistaSettings vistaSettings;
    @Inject private ApplicationDataRepository applicationDataRepository;

    /**
     * Built in onCreate rather than at construction because it needs the injected fields.
     */
    private IPurchaseFlowViewModel purchaseFlowViewModel;

    private IFiltersFabManager filtersFabManager;

    private DropInClient dropInClient;

    /**
     * The constructor creates one instance so drop-in callbacks have a target before any launch;
     * launchDropIn replaces it on every launch.
     */
    private PublishSubject<DropInResult> dropInSubject;

    /**
     * The last drawer destination handled here; FEEDBACK and BARCODE are never stored. It starts
     * null, so the first selection never matches it.
     */
    private NavigationController.Type currentPurchaseFlowPosition;

    private boolean isDefaultPage = false;

    private CoordinatorLayout coordinator;

    public PurchaseFlowActivity() {
        dropInSubject = PublishSubject.create();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built, since every constructor argument except this
        // activity is an injected field.
        injectSelf();
        purchaseFlowViewModel = new PurchaseFlowViewModel(stateMachine, this, orderState, bookingDisplayData, analyticsService, vistaSettings, filterData);
        // Intent extras are applied only on a fresh start; after recreation the view model
        // restores itself from the bundle, so the launch request is not replayed over the restored
        // flow.
        if (savedInstanceState == null)
        {

            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getBooleanExtra(EXTRA_FROM_LOYALTY, false)) {
                    resetActivityToAction(StateMachineFlowType.Purchases);
                } else {
                    StateMachineFlowType stateMachineFlowType = (StateMachineFlowType) intent.getSerializableExtra(EXTRA_STATE_FLOW_TYPE);
                    ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState = getIntent().getParcelableExtra(EXTRA_SAVED_PURCHASE_FLOW_STATE);
                    State initial = (State) intent.getSerializableExtra(EXTRA_INITIAL_STATE);
                    State back = (State) intent.getSerializableExtra(EXTRA_BACK_STATE);
                    String bookingId = intent.getStringExtra(EXTRA_BOOKING_ID);
                    boolean showSuccess = intent.getBooleanExtra(EXTRA_BOOKING_SHOW_SUCCESS_MESSAGE, false);

                    if (stateMachineFlowType != null) {
                        // Starting mid-flow needs both states; with either missing the flow starts
                        // at its default. For example, the booking-detail launch supplies
                        // BOOKING_DETAIL and BOOKING_LIST, so processFlowTypeWithState is used.
                        if (initial != null && back != null) {
                            // The selected booking is stored before the flow is reset, so the
                            // selection is already set when the flow moves to the detail state.
                            if (bookingId != null && !bookingId.isEmpty()) {
                                bookingDisplayData.setSelectedBookingId(bookingId, showSuccess);
                            }
                            resetActivityToAction(stateMachineFlowType, initial, back);
                        } else {
                            resetActivityToAction(stateMachineFlowType);
                        }
                    } else if (savedPurchaseFlowState != null) {
                        stateMachineFlowType = savedPurchaseFlowState.getStateMachineFlowType();
                        StateMachineFlowType initialFlowType = purchaseFlowViewModel.getInitialFlowType();
                        // The flow type is processed only when it differs from the view model's
                        // initial one; in both cases the saved path then replaces the current
                        // path.
                        if (initialFlowType != stateMachineFlowType) {
                            purchaseFlowViewModel.processFlowType(stateMachineFlowType);
                        }
                        purchaseFlowViewModel.setInitialStateAction(stateMachineFlowType);
                        purchaseFlowViewModel.reset(savedPurchaseFlowState.getSavedPath());
                    }
                }
            }
        } else {
            purchaseFlowViewModel.restoreInstanceState(savedInstanceState);
        }

        // The layout is bound after the view model is seeded, so the binding starts from the
        // chosen flow state.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_flow);
        binding.setViewModel(purchaseFlowViewModel);
        coordinator = (CoordinatorLayout) findViewById(R.id.coordinator);
        root = (ViewGroup) findViewById(R.id.root);

        // Each fragment later shown is passed to this manager through onVistaFragmentChanged.
        filtersFabManager = new FiltersFabManager(binding.fab);

        createToolBar(null);
        
        initMenuDrawer();
        binding.menuDrawerLayout.setMenuDrawerViewModel(getViewModel());
        createCollapsingToolbarMenuDrawer(savedInstanceState);
        // Pairs with orderState.saveState in onSaveInstanceState; the order state persists itself
        // and is not passed a bundle.
        orderState.restoreState();

        // Supplies the drop-in client with a Braintree client token for the current cinema
        dropInClient = new DropInClient(this, callback -> {
            // The cinema id is read when the drop-in asks for a token, not when the client is
            // created, so it follows the current order.
            Single<BraintreeToken> tokenRequest = paymentService.requestBraintreeToken(orderState.getCinemaId());
            // The doOn operators carry the result: success hands over the client token, and
            // failure is logged and given to the callback, with a non-Exception Throwable wrapped
            // because the callback accepts only Exception. The empty error consumer in subscribe
            // keeps the error from also reaching RxJava's global error handler.
            new SingleDoOnError<>(
                    new SingleDoOnSuccess<>(tokenRequest, token -> callback.onSuccess(token.getClientToken())),
                    error -> {
                        Timber.d(error);
                        callback.onFailure(error instanceof Exception ? (Exception) error : new Exception(error));
                    }).subscribe(token -> { }, error -> { });
        });
        // Routes drop-in results to onDropInSuccess and onDropInFailure, which feed dropInSubject.
        dropInClient.setListener(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Pairs with stateMachine.saveState in onSaveInstanceState.
        stateMachine.restoreState();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the view model writes into the bundle; order state and state machine save
        // themselves elsewhere.
        purchaseFlowViewModel.saveInstanceState(outState);
        orderState.saveState();
        stateMachine.saveState();
    }

    @Override
    public void onPostCreate(@Nullable final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has bound the layout, so binding.searchView exists.
        searchManagerHost.setUpSearch(binding.searchView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with purchaseFlowViewModel.close in onStop, so the view model listens to the
        // state machine only while the activity is started.
        purchaseFlowViewModel.setStateMachineListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the current state's fragment after each resume; NONE means no state has been
        // reached yet, so there is nothing to show.
        State state = purchaseFlowViewModel.getCurrentState();
        if (state != State.NONE) {
            showFragmentForState(state);
        }
        userNotificationSettings.checkPushEnabledBySystem();
    }

    public void setHaveSeatsChanged(boolean seatsChanged) {
        purchaseFlowViewModel.setHaveSeatsChanged(seatsChanged);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        State state = purchaseFlowViewModel.getCurrentState();
        if (state != State.NONE) {
            // Works because showFragmentForState tags each fragment with its state's name.
            final Fragment fragment = getSupportFragmentManager().findFragmentByTag(state.name());
            if (fragment != null) {
                onVistaFragmentChanged(fragment);
            }
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        State state = purchaseFlowViewModel.getCurrentState();
        if (state != State.NONE) {
            final Fragment fragment = getSupportFragmentManager().findFragmentByTag(state.name());
            if (fragment != null) {
                // Counterpart of handleResumeOnFragment, which runs through
                // onVistaFragmentChanged.
                handlePauseOnFragment(fragment);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        purchaseFlowViewModel.close();
    }

    @Override
    public void onBackPressed() {
        // setTouchEnabled(false) turns this off, so back does nothing at all while touch is
        // disabled.
        if (!purchaseFlowViewModel.isBackEnabled()) {
            return;
        }

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(purchaseFlowViewModel.getCurrentState().name());
        // The visible fragment gets first chance and consumes the press by returning true.
        if (currentFragment instanceof IBackNavigationFragment && ((IBackNavigationFragment) currentFragment).onBackPressed()) {
            return;
        }

        // In NONE and the three booking states, back goes to the inherited handling instead of
        // stepping the state machine. For example, after a booking-detail launch, back from
        // BOOKING_DETAIL does not step to the BOOKING_LIST back state.
        if (purchaseFlowViewModel.getCurrentState() != State.NONE &&
                purchaseFlowViewModel.getCurrentState() != State.BOOKING_LIST &&
                purchaseFlowViewModel.getCurrentState() != State.BOOKING_DETAIL &&
                purchaseFlowViewModel.getCurrentState() != State.EXPIRING_BOOKING_DETAIL) {
            purchaseFlowViewModel.getStateMachineActions().back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dismisses the snackbar on a touch outside it; the event is still dispatched normally.
        snackbarPresenter.dismissIfOutsideMotionEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setTouchEnabled(boolean touchEnabled) {
        // Touch and back are switched together: FLAG_NOT_TOUCHABLE blocks window touches and
        // setBackEnabled blocks onBackPressed.
        if (touchEnabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        purchaseFlowViewModel.setBackEnabled(touchEnabled);
    }

    @Override
    public void hideShadow() {

        binding.setHideToolbarShadow(true);
    }

    @Override
    public void showShadow() {
        binding.setHideToolbarShadow(false);
    }

    /**
     * Both overloads set the initial action first; this one starts at the flow's default state,
     * the other at the given initial and back states.
     */
    private void resetActivityToAction(@NonNull final StateMachineFlowType stateMachineFlowType) {
        purchaseFlowViewModel.setInitialStateAction(stateMachineFlowType);
        purchaseFlowViewModel.processFlowType(stateMachineFlowType);
    }

    private void resetActivityToAction(@NonNull final StateMachineFlowType stateMachineFlowType, final State initial, final State back) {
        purchaseFlowViewModel.setInitialStateAction(stateMachineFlowType);
        purchaseFlowViewModel.processFlowTypeWithState(stateMachineFlowType, initial, back);
    }

    private void resetActivityToPath(final LinkedList<State> path) {
        purchaseFlowViewModel.reset(path);
        State currentState = purchaseFlowViewModel.getCurrentState();
        showFragmentForState(currentState);
    }

    private void onMenuDrawerFilmsSelected(){
        // Each drawer handler records the flow for analytics and saves the chosen main flow before
        // resetting the state machine.
        analyticsService.setFlow(StateMachineFlowType.FilmsFirst);
        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Movies.INSTANCE);
        resetActivityToAction(StateMachineFlowType.FilmsFirst);
    }

    private void onMenuDrawerCinemasSelected() {
        analyticsService.setFlow(StateMachineFlowType.CinemasFirst);
        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Cinemas.INSTANCE);
        resetActivityToAction(StateMachineFlowType.CinemasFirst);
    }

    private void onMenuDrawerFoodAndDrinkSelected() {
        analyticsService.setFlow(StateMachineFlowType.FoodAndDrink);
        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Food.INSTANCE);
        resetActivityToAction(StateMachineFlowType.FoodAndDrink);
    }

    private void onMenuDrawerPurchasesSelected(){
        analyticsService.setFlow(StateMachineFlowType.Purchases);
        resetActivityToAction(StateMachineFlowType.Purchases);
    }

    @Override
    public boolean getUseToolbar(){
        return true;
    }

    @Override
    public boolean isToolbarMenuDrawerToggleEnabled()
    {
        // The drawer toggle is shown whenever the view model does not ask for a back arrow.
        return !purchaseFlowViewModel.shouldShowBackArrowForToolbar();
    }

    @Override
    public void goToSelectedItem(MenuDrawerViewModel.MenuDrawerNavigationCommand menuDrawerNavigationCommand) {
        // Re-selecting the stored destination does nothing. Because FEEDBACK and BARCODE are not
        // stored, at MOVIES then FEEDBACK then MOVIES, the last choice still matches MOVIES and is
        // ignored.
        if (menuDrawerNavigationCommand.getDestination() == currentPurchaseFlowPosition){
            return;
        }
        else if (menuDrawerNavigationCommand.getDestination() != NavigationController.Type.FEEDBACK && menuDrawerNavigationCommand.getDestination() != NavigationController.Type.BARCODE)
        {
            currentPurchaseFlowPosition = menuDrawerNavigationCommand.getDestination();
        }
        // Only MOVIES, FOOD and CINEMAS are handled in this activity, each after updating the
        // navigation service; every other destination goes to the inherited navigation.
        switch (menuDrawerNavigationCommand.getDestination()) {
            case MOVIES:
                navigationService.setCurrentPosition(menuDrawerNavigationCommand.getDestination());
                onMenuDrawerFilmsSelected();
                return;
            case FOOD:
                navigationService.setCurrentPosition(menuDrawerNavigationCommand.getDestination());
                onMenuDrawerFoodAndDrinkSelected();
                return;
            case CINEMAS:
                navigationService.setCurrentPosition(menuDrawerNavigationCommand.getDestination());
                onMenuDrawerCinemasSelected();
                return;
            default:
                super.goToSelectedItem(menuDrawerNavigationCommand);
                return;
        }
    }

    @Override
    public void close(final State selectedState) {
        // Recommended films reached from home return home, a watch list reached from loyalty uses
        // the inherited back handling, and every other case opens the default page for the
        // selected state.
        if (getCurrentPosition() == NavigationController.Type.HOME && orderState.getCurrentFlowType() == StateMachineFlowType.RecommendedFilms){
            navigationController.showHome();
        }else if(getCurrentPosition() == NavigationController.Type.LOYALTY && orderState.getCurrentFlowType() == StateMachineFlowType.WatchList){
            super.onBackPressed();
        }else {
            navigationController.showDefaultPage(selectedState);
        }
    }

    @Override
    public void handleOrderTimeOut() {
        // A timeout passes no selected state to the default page.
        navigationController.showDefaultPage(null);
    }

    @Override
    public void showFragmentForState(@NonNull final State state) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Compares the fragment now in the container with any existing fragment already tagged for
        // the target state.
        Fragment currentVisibleFragment = fragmentManager.findFragmentById(R.id.purchase_flow_content);
        Fragment nextFragmentToShow = fragmentManager.findFragmentByTag(state.name());

        boolean isRootState = isRootState(state);
        final int entryCount = fragmentManager.getBackStackEntryCount();

        // A root state clears history: unless the top back-stack entry already names the target,
        // the found fragment is discarded and the whole stack is popped, since a null name with
        // flag 1 (POP_BACK_STACK_INCLUSIVE) pops every entry.
        if (isRootState && entryCount > 0) {
            String topBackStackEntryName = fragmentManager.getBackStackEntryAt(entryCount - 1).getName();

            if (!state.name().equals(topBackStackEntryName)) {
                nextFragmentToShow = null;
                fragmentManager.popBackStackImmediate(null, 1);
            }
        }

        // Root fragments fade in and never add a back-stack entry; other fragments slide in and
        // add one only when a fragment was already visible.
        if (nextFragmentToShow == null) {
            nextFragmentToShow = getFragmentForState(state);

            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (isRootState) {
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            } else {
                fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slight_zoom_fade_out,
                        R.anim.slight_zoom_fade_in,
                        R.anim.slide_out_right);
            }

            fragmentTransaction.replace(R.id.purchase_flow_content, nextFragmentToShow, state.name());
            if(!isRootState && currentVisibleFragment != null) {
                // The entry is named after the outgoing fragment's tag, which is its state name.
                // Moving from A to B pushes entry "A"; showing A again then finds "A" on top,
                // keeps the tagged fragment, and the pop below reverses the replace.
                fragmentTransaction.addToBackStack(currentVisibleFragment.getTag());
            }
            fragmentTransaction.commit();
        }
        else if (nextFragmentToShow != currentVisibleFragment)
        {
            // An existing but hidden fragment is brought back by popping down to and including the
            // entry named by its tag.
            fragmentManager.popBackStack(nextFragmentToShow.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Runs for new and reused fragments alike, so the filter button and resume hooks follow
        // the shown fragment; the toolbar toggle and menu are refreshed because the state decides
        // the back arrow.
        onVistaFragmentChanged(nextFragmentToShow);

        updateToolbarMenuDrawerToggle();
        ActivityCompat.invalidateOptionsMenu(this);
    }

    private void onVistaFragmentChanged(final Fragment fragment) {
        filtersFabManager.initializeFilterableFragment(fragment);
        handleResumeOnFragment(fragment);
    }

    private boolean isRootState(final State state) {
        // Which states are roots, and which fragment each state gets, is decided by
        // PurchaseFlowFragmentFactory.
        return PurchaseFlowFragmentFactory.isRootState(state);
    }

    private Fragment getFragmentForState(final State state) {
        return PurchaseFlowFragmentFactory.getFragmentForState(state);
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    private void injectSelf() {
        Injection.getInjector().injectMembers(this);
    }

    @Override
    public int getDrawerLayoutResource()
    {
        return R.id.activity_purchase_flow_drawer_layout;
    }

    @Override
    public View getMainContentView() {
        return binding.coordinator;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.purchase_flow, menu);
        // The search manager adds its items to the inflated purchase-flow menu.
        searchManagerHost.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public void onSearchSelected() {
        searchManager.openAnimating();
    }

    /**
     * A valid login maps to RESULT_FIRST_USER, otherwise RESULT_CANCELED, with the request code
     * taken from the "requestCode" extra (0 if absent). Calling onActivityResult directly posts
     * the result event again and marks the order logged in when the code equals
     * LOGIN_REQUEST_CODE.
     */
    public void onOktaLoginResult(final boolean validLogin){
        Intent returnIntent = new Intent(); //You can send data here as an extra if needed
        final int requestCode = getIntent().getIntExtra("requestCode", 0);
        bus.post(new ActivityResultEvent(requestCode, validLogin == true ? RESULT_FIRST_USER : RESULT_CANCELED, returnIntent));
        bus.post(new LoginCompletedEvent(requestCode));
        this.setResult(validLogin == true ? RESULT_FIRST_USER : RESULT_CANCELED, returnIntent);

        this.onActivityResult(requestCode, validLogin == true ? RESULT_FIRST_USER : RESULT_CANCELED, returnIntent);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The timeout check ignores the request code.
        if (resultCode == ORDER_TIME_OUT_RESULT_CODE) {
            handleOrderTimeOut();
        }

        // RESULT_FIRST_USER is the result that counts as a successful login.
        if (requestCode == MainActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_FIRST_USER) {
            orderState.setLoggedIn(true);
        }

        // Every result, timeouts included, is reposted on the bus and reported to the navigation
        // controller.
        bus.post(new ActivityResultEvent(requestCode, resultCode, data));
        navigationController.onActivityCompleted(resultCode);
    }

    @Override
    public void onDropInSuccess(DropInResult result) {
        dropInSubject.onNext(result);
    }

    @Override
    public void onDropInFailure(Exception e) {
        // onError ends the subject, so it takes no further results; launchDropIn creates a new one
        // for the next launch.
        dropInSubject.onError(e);
    }

    /**
     * The subject is replaced after launching, and the returned Single emits the first success or
     * the failure received by that new subject. A Single from an earlier launch stays on the
     * replaced subject and gets nothing further.
     */
    public Single<DropInResult> launchDropIn(DropInRequest dropInRequest) {
        dropInClient.launchDropIn(dropInRequest);
        dropInSubject = PublishSubject.create();
        return dropInSubject.firstOrError();
    }

    @Override
    public View getMainContentView(Context context)
    {
        // The context argument is not used; the same bound coordinator view is returned.
        return getMainContentView();
    }
}
