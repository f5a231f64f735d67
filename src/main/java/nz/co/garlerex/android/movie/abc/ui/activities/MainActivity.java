/*
 * Runs the app's main screen inside a menu drawer and turns incoming intents into screens shown
 * through NavigationController. An intent action arrives at launch, through onNewIntent, or inside
 * the data of an activity result with NAVIGATE_TO_PAGE_RESULT_CODE, and processIntentAction
 * handles it once. A fresh onCreate either shows a loyalty message chooser or, with no action, the
 * default page; onStart then handles any action. The current section is mirrored from the
 * controller's observable and decides whether back leaves the home flow. One registered
 * BackButtonListener gets first say on back presses.
 */
package nz.co.garlerex.android.movie.abc.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.alerts.AlertManager;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.appservice.TrackingService;
import nz.co.garlerex.android.movie.abc.databinding.ActivityMainBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FirstPage;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LocationSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SharedPreferencesUserSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.feature.actionbar.ActionBarUtilsKt;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.ListLoyaltyMessageChooserFragment;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.NoneLoyaltyMessageChooserFragment;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.NumberLoyaltyMessageChooserFragment;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.TextLoyaltyMessageChooserFragment;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService;
import nz.co.garlerex.android.movie.abc.interfaces.IOrderTimeOutAction;
import nz.co.garlerex.android.movie.abc.purchaseflow.MenuDrawerActivity;
import nz.co.garlerex.android.movie.abc.ui.fragments.BackButtonHost;
import nz.co.garlerex.android.movie.abc.ui.fragments.BackButtonListener;
import nz.co.garlerex.android.movie.abc.ui.services.IContentView;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.common.base.Strings;
import timber.log.Timber;
import com.google.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;

public class MainActivity extends MenuDrawerActivity
    implements BackButtonHost, IContentView, IOrderTimeOutAction {

    private static final String TAG = "MainActivity";
    /**
     * Each action string is matched in processIntentAction; an action without a case there returns
     * false after the action has already been cleared.
     */
    public static final String ACTION_SHOW_FOOD_AND_DRINK =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_FOOD_AND_DRINK";
    public static final String ACTION_SHOW_MOVIE_INFO =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIE_INFO";
    public static final String ACTION_SHOW_URL_CONTENT =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_URL_CONTENT";
    public static final String ACTION_SHOW_LOYALTY =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_LOYALTY";
    public static final String ACTION_EDIT_DETAILS =
        "nz.co.garlerex.android.movie.abc.ACTION_EDIT_DETAILS";
    public static final String ACTION_CHANGE_PASSWORD =
        "nz.co.garlerex.android.movie.abc.ACTION_CHANGE_PASSWORD";
    public static final String ACTION_SHOW_BOOKING =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_BOOKING";
    public static final String ACTION_SHOW_LOYALTY_REWARDS =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_LOYALTY_REWARDS";
    public static final String ACTION_SHOW_HOME =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_HOME";
    public static final String ACTION_SHOW_DEFAULT =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_DEFAULT";
    public static final String ACTION_SHOW_CARD_WALLET =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_CARD_WALLET";
    public static final String ACTION_SHOW_RECOGNITION_INFO =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_RECOGNITION_INFO";
    public static final String ACTION_SHOW_MESSAGES =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MESSAGES";
    public static final String ACTION_SHOW_MESSAGE_INFO =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MESSAGE_INFO";
    public static final String ACTION_SHOW_CINEMAS =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_CINEMAS";
    public static final String ACTION_SHOW_MOVIES =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIES";
    public static final String ACTION_SHOW_PAST_PURCHASES =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_PAST_PURCHASES";
    public static final String ACTION_SHOW_MOVIE_CINEMAS =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_MOVIE_CINEMAS";
    public static final String ACTION_SHOW_SIGN_IN =
        "nz.co.garlerex.android.movie.abc.ACTION_SHOW_SIGN_IN";

    public static final String EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID";
    /**
     * The stored key is "EXTRA_FILM_ID", not the constant's name, so senders must use this
     * constant rather than a literal.
     */
    public static final String EXTRA_MOVIE_ID = "EXTRA_FILM_ID";
    /**
     * Read only for ACTION_SHOW_BOOKING and defaults to false when absent.
     */
    public static final String SHOW_BOOKING_PAYMENT_SUCCESS_MSG_KEY = "showPaymentMsg";
    public static final String EXTRA_TRACKING_SOURCE = "EXTRA_TRACKING_SOURCE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_RECOGNITION_ID = "EXTRA_RECOGNITION_ID";
    public static final String EXTRA_LOYALTY_MESSAGE_ID = "EXTRA_LOYALTY_MESSAGE_ID";

    /**
     * Both launch helpers start this activity with PURCHASE_FLOW_ACTIVITY_REQUEST_CODE, and
     * onActivityResult drops results for LOGIN_REQUEST_CODE unless they carry
     * NAVIGATE_TO_PAGE_RESULT_CODE.
     */
    public static final int LOGIN_REQUEST_CODE = 902;
    public static final int CONCESSION_ITEM_SELECTION_REQUEST_CODE = 2001;
    public static final int IN_APP_FEEDBACK_REQUEST_CODE = 9999;
    public static final int CINEMA_INFO_ACTIVITY_ID = 3002;
    public static final int PURCHASE_FLOW_ACTIVITY_REQUEST_CODE = 4001;
    /**
     * A result code, not a request code: onActivityResult checks it against resultCode and then
     * runs the returned intent's action.
     */
    public static final int NAVIGATE_TO_PAGE_RESULT_CODE = 4002;
    /**
     * Extra read in onCreate only on a fresh start; it takes precedence over showing the default
     * page.
     */
    public static final String LOYALTY_MESSAGE_TYPE = "nz.co.garlerex.android.movie.abc.main.LOYALTY_MESSAGE_TYPE";
    @Inject private OrderState mOrderState;
    @Inject private UserSettings mUserSettings;
    @Inject private AppSettings mSettings;
    @Inject private FilterData mFilterData;
    @Inject private LoyaltyMemberStorage mMemberStorage;
    @Inject private PushService mPushService;
    @Inject private TrackingService mTrackingService;
    @Inject private UiFlowSettings uiFlowSettings;

    @Inject private IContextProvider contextProvider;
    @Inject private LoyaltyService loyaltyService;
    @Inject private NavigationController navigationController;
    @Inject private AlertManager alertManager;
    @Inject private ISnackbarPresenter snackbarPresenter;

    /**
     * Replaced with a new instance in every onStart and disposed in onStop, because a disposed
     * CompositeDisposable at once disposes anything added later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the section subscription made in onCreate and is disposed only in onDestroy.
     */
    private final CompositeDisposable createDisposables = new CompositeDisposable();

    /**
     * Simple class name of the last shown fragment, saved in onSaveInstanceState and restored in
     * onCreate.
     */
    private String currentFragmentName;
    /**
     * Starts at HOME and is then updated from the controller's section observable; onBackPressed
     * uses it to decide whether back may leave the flow.
     */
    private NavigationController.Type currentSection = NavigationController.Type.HOME;
    /**
     * At most one listener is held; a later register call replaces the earlier one.
     */
    private BackButtonListener mBackButtonListener;

    private static final String CURRENT_FRAGMENT_NAME = "currentFragmentName";
    ActivityMainBinding binder;

    /**
     * The binding must be assigned before the drawer view model is given to it, so setContentView
     * runs first.
     */
    private void bindMenuDrawerViewModel() {
        binder = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initMenuDrawer();

        binder.menuDrawerLayout.setMenuDrawerViewModel(getViewModel());
    }

    private void setCurrentSection(NavigationController.Type section) {
        currentSection = section;
    }

    /**
     * A null action leaves the intent without one, so a fresh onCreate shows the default page
     * instead.
     */
    public static void launchMainActivity(
        @NonNull Activity activity,
        @Nullable String action) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes the activities stacked above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (action != null) {
            intent.setAction(action);
        }
        activity.startActivityForResult(intent, PURCHASE_FLOW_ACTIVITY_REQUEST_CODE);
    }

    /**
     * No action is set, so onCreate picks a chooser fragment from the type and onStart finds
     * nothing to process.
     */
    public static void launchMainActivityForLoyaltyMessage(
        @NonNull Activity activity,
        @NonNull String loyaltyMessageType) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(LOYALTY_MESSAGE_TYPE, loyaltyMessageType);
        activity.startActivityForResult(intent, PURCHASE_FLOW_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public int getDrawerLayoutResource() {
        return R.id.activity_main_drawer_layout;
    }

    @Override
    public int getRootViewId() {
        return R.id.activity_main_content_frame;
    }

    @Override
    public View getMainContentView() {
        return this.findViewById(R.id.activity_main_content_frame);
    }

    @Override
    public boolean getUseToolbar() {
        return false;
    }

    @Override
    public boolean isToolbarMenuDrawerToggleEnabled() {
        return true;
    }

    /**
     * Returns true only when the action matched a case; null, empty or unmatched actions return
     * false.
     */
    private boolean processIntentAction(Intent intent) {

        String action = intent.getAction();

        if (Strings.isNullOrEmpty(action)) {
            return false;
        }

        // Clear the action so it is handled only once
        intent.setAction(null);

        switch (action) {
            case ACTION_SHOW_FOOD_AND_DRINK:
                showFragmentForMenu(MenuOption.FoodAndDrink, true);
                navigationController.setCurrentSection(NavigationController.Type.FOOD);
                return true;
            case ACTION_SHOW_MOVIE_INFO:
            case ACTION_SHOW_URL_CONTENT:
            case ACTION_SHOW_RECOGNITION_INFO:
            case ACTION_SHOW_MESSAGE_INFO:
                Timber.d("should not be called " + action);
                navigationController.showLoginTopLevel();
                return true;
            // A missing booking id skips the details screen but still switches the section to
            // LOYALTY.
            case ACTION_SHOW_BOOKING:
                String bookingId = intent.getStringExtra(EXTRA_BOOKING_ID);
                if (bookingId != null) {
                    boolean showPayMessage = intent.getBooleanExtra(SHOW_BOOKING_PAYMENT_SUCCESS_MSG_KEY, false);

                    navigationController.showBookingDetails(bookingId, showPayMessage, false);
                }
                navigationController.setCurrentSection(NavigationController.Type.LOYALTY);
                return true;
            case ACTION_SHOW_HOME:
                showHome(false);
                navigationController.setCurrentSection(NavigationController.Type.HOME);
                return true;
            case ACTION_SHOW_DEFAULT:
                handleOrderTimeOut();
                return true;
            case ACTION_SHOW_CINEMAS:
                showFragmentForMenu(MenuOption.Cinemas);
                navigationController.setCurrentSection(NavigationController.Type.CINEMAS);
                return true;
            case ACTION_SHOW_LOYALTY:
                showFragmentForMenu(MenuOption.LoyaltyMember);
                navigationController.setCurrentSection(NavigationController.Type.LOYALTY);
                return true;
            // This case, past purchases and sign-in leave the current section unchanged.
            case ACTION_SHOW_LOYALTY_REWARDS:
                showFragmentForMenu(MenuOption.LoyaltyRewards, true);
                return true;
            case ACTION_SHOW_CARD_WALLET:
                showFragmentForMenu(MenuOption.CardWallet, true);
                navigationController.setCurrentSection(NavigationController.Type.WALLET);
                return true;
            case ACTION_SHOW_PAST_PURCHASES:
                navigationController.showPurchases(false);
                return true;
            case ACTION_SHOW_MOVIE_CINEMAS:
                // The movie id may be null when the extra is missing and is passed on unchanged.
                String movie = intent.getStringExtra(EXTRA_MOVIE_ID);
                showMovieCinemas(movie, mOrderState, mUserSettings, navigationController);
                return true;
            case ACTION_SHOW_MOVIES:
                navigationController.showMovieList();
                navigationController.setCurrentSection(NavigationController.Type.MOVIES);
                return true;
            case ACTION_SHOW_SIGN_IN:
                navigationController.showLoginTopLevel();
                return true;
        }

        return false;
    }

    /**
     * Has a side effect: for ONCE with a run count of 0 it raises the stored run count and returns
     * true, so the next call with a nonzero count falls through to the default rule.
     */
    public static boolean shouldShowFilterOnAppStart(LocationSettings locationSettings, UiFlowSettings uiFlowSettings, UserSettings settings, FilterData filterData) {

        switch (locationSettings.getAskLocationOnStartup()) {
            case ALWAYS:
                return true;
            case ONCE:
                if (settings.getRunCount() == 0) {
                    SharedPreferencesUserSettings.INSTANCE.increaseRunCount();
                    return true;
                }
            default:
                // True only when cinema selection is forced and no cinema is selected yet; for
                // example forced with an empty selection gives true, forced with one selected
                // cinema gives false.
                return uiFlowSettings.forceCinemaSelection() && filterData.getSelectedCinemaIds().isEmpty();
        }
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        super.onFragmentChanged(fragment);
        currentFragmentName = fragment.getClass().getSimpleName();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);

        // Without a current activity the action stays on the stored intent, so onStart handles it
        // later through getIntent.
        if (contextProvider.getCurrentActivity() != null) {
            processIntentAction(intent);
            // Unlike onStart, the push is processed here whether or not an action was handled.
            mPushService.processPush(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindMenuDrawerViewModel();

        navigationController.registerMainActivity(this);

        // A restored activity skips both the chooser and the default page and only restores the
        // fragment name, so recreation does not repeat navigation.
        if (savedInstanceState == null) {
            String loyaltyMessageType = getIntent().getStringExtra(LOYALTY_MESSAGE_TYPE);
            if (loyaltyMessageType != null) {
                LoyaltyMessageController.LoyaltyMessageType messageType = LoyaltyMessageController.LoyaltyMessageType.Companion.fromString(loyaltyMessageType);
                // Each loyalty message type shows exactly one chooser fragment.
                switch (messageType) {
                case List:
                    showFragmentEnableBack(new ListLoyaltyMessageChooserFragment(), "ListLoyaltyMessageChooserFragment");
                    break;
                case Number:
                    showFragmentEnableBack(new NumberLoyaltyMessageChooserFragment(), NumberLoyaltyMessageChooserFragment.TAG);
                    break;
                case Text:
                    showFragmentEnableBack(new TextLoyaltyMessageChooserFragment(), TextLoyaltyMessageChooserFragment.TAG);
                    break;
                default:
                    // Any other type shows the None chooser.
                    showFragmentEnableBack(new NoneLoyaltyMessageChooserFragment(), NoneLoyaltyMessageChooserFragment.TAG);
                    break;
                }
            } else if (Strings.isNullOrEmpty(getIntent().getAction())) {
                handleOrderTimeOut();
            }
        } else {
            currentFragmentName = savedInstanceState.getString(CURRENT_FRAGMENT_NAME);
        }

        // Errors go to ignoreError, so an error ends the stream and currentSection keeps its last
        // value.
        createDisposables.add(navigationController.getCurrentSectionObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivity.this::setCurrentSection, MainActivity::ignoreError));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed before unregistering so no section update reaches this instance after it leaves
        // the controller.
        createDisposables.dispose();
        navigationController.unregisterMainActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTrackingService.retryFailedItems();
        alertManager.resumeWaitingDialog(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CURRENT_FRAGMENT_NAME, currentFragmentName);
    }

    @Override
    public void onStart() {
        super.onStart();

        disposables = new CompositeDisposable();

        // A push carried by the intent is processed only when an action was handled.
        if (processIntentAction(getIntent())) {
            mPushService.processPush(getIntent());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.dispose();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    private static void ignoreError(Throwable ignored) {
    }

    @Override
    public void onBackPressed() {
        // The registered listener goes first; a true return means it consumed the press and
        // nothing else runs.
        if (mBackButtonListener == null || !mBackButtonListener.onBackPressed()) {
            if (!isBackEnabled()) {
                return;
            }

            // Example: on the task root in a non-home section with nothing to pop, nothing
            // happens; off the task root, or in HOME, the code below runs.
            if (!popBackStack() && (!isTaskRoot() || currentSection == NavigationController.Type.HOME)) {
                // When the first page is not advertising, back shows the default page; otherwise
                // it removes the task and ends the process.
                if (mSettings.getFirstPage() != FirstPage.ADVERTISING) {
                    navigationController.showDefaultPage(null);
                } else {
                    finishAndRemoveTask();
                    System.exit(0);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer when shouldUseHomeButton says so and pops the back
        // stack otherwise; either way the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            if (ActionBarUtilsKt.shouldUseHomeButton(this)) {
                getDrawerLayout().openDrawer(Gravity.START);
            } else {
                this.popBackStack();
            }
            return true;
        } else if (item.getItemId() == R.id.main_menu_more) {
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch and does not consume the event, so touches still reach the
        // views.
        snackbarPresenter.dismissIfOutsideMotionEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showFragmentForMenu(MenuOption option, boolean alwaysClearTop) {

        switch (option) {
            case Cinemas:
                navigationController.showCinemaList();
                break;
            case Films:
                navigationController.showMovieList();
                break;
            case Login:
                break;
            case FoodAndDrink:
                navigationController.showFoodWizard();
                break;
            case Basket:
                navigationController.showStateForBasket();
                break;
            default:
                super.showFragmentForMenu(option, alwaysClearTop);
        }
    }

    /**
     * Home has no case above, so it reaches the superclass with the given alwaysClearTop.
     */
    public void showHome(Boolean alwaysClearTop) {
        showFragmentForMenu(MenuOption.Home, alwaysClearTop);
    }

    /**
     * Starts a new order using the member's login state, fills the customer details, sets the film
     * and marks Films as selected before opening the ticketing wizard; the navigationController
     * parameter shadows the field, and processIntentAction passes the field itself.
     */
    public void showMovieCinemas(String movieId, OrderState orderState, UserSettings userSettings, NavigationController navigationController) {
        orderState.createNewOrder(loyaltyService.isMemberLoggedIn()).populateCustomerDetails(userSettings);
        orderState.setFilmId(movieId);

        vistaApplication.setSelectedMenuOption(MenuOption.Films);
        // The wizard is posted to this thread's looper, so it opens after the current callback and
        // the order setup above has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                navigationController.showTicketingWizardWithFilmId(movieId, loyaltyService.isMemberLoggedIn());
            }
        });
    }

    @Override
    public void handleOrderTimeOut() {
        navigationController.showDefaultPage(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The result code is checked before the request code, so a login request that returns
        // NAVIGATE_TO_PAGE_RESULT_CODE with data still navigates; with null data it falls through
        // to the bus.
        if (resultCode == NAVIGATE_TO_PAGE_RESULT_CODE) {
            if (data != null) {
                processIntentAction(data);
                return;
            }
        } else if (requestCode == LOGIN_REQUEST_CODE) {
            // Login results are not forwarded to the bus.
            return;
        }

        // Every other result is posted to the event bus as an ActivityResultEvent.
        bus.post(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void register(BackButtonListener listener) {
        mBackButtonListener = listener;
    }

    @Override
    public void unregister(BackButtonListener listener) {
        // Only the registered listener can clear itself, so a stale listener unregistering late
        // does not remove a newer one.
        if (mBackButtonListener == listener) {
            mBackButtonListener = null;
        }
    }
}
