/*
 * Opens the app's screens and flows from whichever activity the context provider reports as
 * current, and tracks which top-level section is active. The active section comes from the
 * NavigationService observable, which the constructor subscribes to. The setters only push new
 * positions to the service, and getCurrentSection reads the mirrored value. Most launchers return
 * quietly when there is no current activity. Methods that return an RxJava type throw
 * IllegalStateException at call time instead, then map the launched screen's activity result into
 * a Single, Maybe or Completable. The main-flow launchers follow a common order: record the chosen
 * flow, set the analytics flow, launch the target activity, finish the caller unless it already is
 * that activity type, then publish the new section. showAppAuth also runs a full
 * authorization-code exchange.
 */
package nz.co.garlerex.android.movie.abc.feature.application;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.GooglePayRequest;
import com.braintreepayments.api.PayPalCheckoutRequest;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.google.android.gms.wallet.TransactionInfo;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackNavigatorImpl;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.filter.FilterActivity;
import nz.co.garlerex.android.movie.abc.feature.footer.FooterActivityManager;
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpActivity;
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity;
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginMode;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController;
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsFragment;
import nz.co.garlerex.android.movie.abc.feature.menudrawer.NavigationService;
import nz.co.garlerex.android.movie.abc.feature.multiterritory.view.TerritorySelectionActivity;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeUtils;
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsBottomDialogFragment;
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsDialogListener;
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsParams;
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentActivity;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingActivity;
import nz.co.garlerex.android.movie.abc.feature.refund.RefundActivity;
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapActivity;
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationDataRepository;
import nz.co.garlerex.android.movie.abc.feature.splash.LandingService;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer.EditCustomerDetailActivity;
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryActivity;
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryModel;
import nz.co.garlerex.android.movie.abc.interfaces.IOrderTimeOutAction;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Customer;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.purchaseflow.ISavedPurchaseFlowStateProvider;
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity;
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowUtils;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;
import nz.co.garlerex.android.movie.abc.ui.activities.DestinationWebPageActivity;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;
import nz.co.garlerex.android.movie.abc.ui.activities.WebPageActivity;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InvitationDialogFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.dialog.BarcodeDialogFragment;
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter;
import nz.co.garlerex.android.movie.abc.ui.utils.OktaUtils;
import nz.co.garlerex.android.movie.abc.utils.ActivityResultState;
import nz.co.garlerex.android.movie.abc.utils.RxActivityResult;

import org.json.JSONException;

import rx_activity_result2.Result;
import net.openid.appauth.internal.Logger;
import net.openid.appauth.AuthorizationRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import net.openid.appauth.browser.BrowserDescriptor;
import com.squareup.otto.Subscribe;
import unnamed.CardData;
import net.openid.appauth.browser.CustomTabManager;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import com.google.inject.Inject;
import net.openid.appauth.Preconditions;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import unnamed.StringChecks;
import net.openid.appauth.internal.UriUtil;
import net.openid.appauth.CodeVerifierUtil;

/**
 * Built by injection and registered on the event bus in its constructor. Besides navigation, it
 * holds shared UI state: the registered main activity, one progress dialog, one rating-completion
 * callback and the last known section.
 */
public class NavigationControllerImpl implements NavigationController {
    private LandingService landingService;
    private final ApplicationDataRepository applicationDataRepository;
    private NavigationService navigationService;
    private final FooterActivityManager footerActivityManager;
    /**
     * Returned by getScanUri and reset to null by cleanScanUri.
     */
    private Uri concessionScannedUri = null;
    private final IAnalyticsService analyticsService;
    private final FilmRepository mFilmRepository;
    private final StringResources mStringResources;
    private final OrderState mOrderState;
    private final UserSettings mUserSettings;
    private final IErrorPresenter mErrorPresenter;
    /**
     * Set by registerMainActivity and cleared by unregisterMainActivity. pushFragment and
     * popFragment dereference it without a check, so they may only be called while a main activity
     * is registered. showRewardDetails checks it first.
     */
    private MainActivity mMainActivity;
    private final IContextProvider mContextProvider;
    private final VistaApplication mVistaApplication;
    /**
     * Stored by showExperienceRatingPage and invoked by onActivityCompleted. It is never cleared,
     * so a later completion still reaches the most recently stored callback.
     */
    private ActivityCallback activityCallback;
    private Type currentSection;
    private Observable<Type> currentSectionObservable;
    /**
     * The single dialog this class tracks. A new showProgressDialog call dismisses it before
     * replacing it.
     */
    private ProgressDialog mProgressDialog;
    private AppSettings mSettings;

    @Inject
    public NavigationControllerImpl(VistaApplication vistaApplication,
                             BusInterface busInterface,
                             IErrorPresenter errorPresenter,
                             UserSettings userSettings,
                             OrderState orderState,
                             IContextProvider contextProvider,
                             StringResources stringResources,
                             FilmRepository filmRepository,
                             FooterActivityManager footerActivityManager,
                             IAnalyticsService analyticsService,
                             NavigationService navigationService,
                             ApplicationDataRepository applicationDataRepository,
                             AppSettings settings,
                             LandingService landingService) {

        mVistaApplication = vistaApplication;
        mContextProvider = contextProvider;
        this.footerActivityManager = footerActivityManager;

        // Registration makes onActivityResultEvent receive bus events from the moment the instance
        // exists. Nothing in this class unregisters it.
        busInterface.register(this);

        mErrorPresenter = errorPresenter;
        mUserSettings = userSettings;
        mOrderState = orderState;
        mStringResources = stringResources;
        mFilmRepository = filmRepository;
        this.analyticsService = analyticsService;

        // The same observable is returned unchanged by getCurrentSectionObservable, so callers
        // observe exactly what feeds currentSection.
        this.currentSectionObservable = navigationService.getCurrentPosition();
        this.navigationService = navigationService;
        this.mSettings = settings;
        this.landingService = landingService;
        this.applicationDataRepository = applicationDataRepository;

        // The observer writes each emitted section into currentSection, swallows errors and
        // ignores completion and subscription. The returned disposable is not kept, so nothing
        // here ever cancels this subscription.
        currentSectionObservable.subscribe(
                new LambdaObserver<>(
                        this::updateCurrentSection,
                        NavigationControllerImpl::ignoreError,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    /**
     * Whatever the navigation service emits becomes the value that getCurrentSection returns and
     * that showDefaultPage compares deep-link states against.
     */
    private void updateCurrentSection(Type type) {
        currentSection = type;
    }

    /**
     * After an error the subscription ends, so currentSection keeps whatever value it last
     * received.
     */
    private static void ignoreError(Throwable throwable) {
        // intentionally ignored
    }

    @Nullable
    private Activity getCurrentActivity() {
        // Can be null, for example between activities. Each caller decides whether to return
        // quietly or throw.
        return mContextProvider.getCurrentActivity();
    }

    @Override
    public void registerMainActivity(MainActivity mainActivity) {
        mMainActivity = mainActivity;
    }

    @Override
    public void unregisterMainActivity() {
        mMainActivity = null;
    }

    @Override
    public void pushFragment(VistaContentFragment fragment, String label) {
        // Throws NullPointerException when no main activity is registered.
        mMainActivity.showFragmentEnableBack(fragment, label);
    }

    @Override
    public void popFragment() {
        mMainActivity.popBackStack();
    }

    @Override
    public void showHome() {
        // The Home flow is saved before the null check, so it is recorded even when no activity is
        // available to launch from. The list launchers below save only after their own check.
        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Home.INSTANCE);

        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null) {
            return;
        }

        // The action string tells MainActivity which content to show. The wallet and loyalty
        // launchers use the same call with their own actions.
        MainActivity.launchMainActivity(currentActivity, "nz.co.garlerex.android.movie.abc.ACTION_SHOW_HOME");

        // The caller is finished so the previous screen does not remain behind Home. A
        // MainActivity caller is kept because it is the destination itself.
        if (!(currentActivity instanceof MainActivity)) {
            currentActivity.finish();
        }

        // Published after the launch. currentSection changes only when the navigation service
        // emits this value back through the subscription.
        navigationService.setCurrentPosition(Type.HOME);
    }

    @Override
    public void showDestinationWebPage(String uri, TrackingSource source) {
        if (getCurrentActivity() == null) {
            return;
        }

        DestinationWebPageActivity.open(getCurrentActivity(), uri, source);
    }

    @Override
    public void showDefaultPage(@Nullable State parsedState) {
        Activity currentActivity = getCurrentActivity();
        // A destination web page opened from a link is left in place. No default page replaces it.
        if (currentActivity == null || (currentActivity instanceof DestinationWebPageActivity)) {
            return;
        }

        // Example: parsedState FILM_LIST while the section is MOVIES and the default flow is not
        // enforced makes shouldExitApp true, so the app closes instead of reopening the same list.
        // With enforcement on and a Cinemas default, the same pair gives false and the main flow
        // opens.
        if (shouldExitApp(parsedState, currentSection, landingService.isEnforceDefaultMainFlow(),
                landingService.getDefaultMainFlow())) {
            // The task is removed from recents first, then System.exit(0) ends the whole process,
            // so nothing after this line runs.
            currentActivity.finishAndRemoveTask();
            System.exit(0);
        } else {
            // The exit check uses getDefaultMainFlow, but the flow opened here comes from
            // getMainFlow.
            openMainFlow(landingService.getMainFlow());
        }
    }

    // True when the requested state is the list already shown in the current section.
    private boolean shouldExitApp(@Nullable State parsedState, Type currentSectionValue, boolean forceNav, MainFlow mainFlow) {
        // Each flag pairs one deep-link state with one section. The names are kept as written:
        // this one is true for CINEMA_LIST in CINEMAS.
        boolean isRecursiveMovieListLink = parsedState == State.CINEMA_LIST && currentSectionValue == Type.CINEMAS;
        boolean isRecursiveCinemaListLink = parsedState == State.FILM_LIST && currentSectionValue == Type.MOVIES;
        boolean isRecursiveFoodListLink = parsedState == State.CINEMA_LIST_CONCESSIONS && currentSectionValue == Type.FOOD;

        // With the default flow enforced, only the pair belonging to that flow counts. For
        // example, a Movies default with CINEMA_LIST in CINEMAS returns false.
        if (forceNav) {
            return (mainFlow instanceof MainFlow.Cinemas && isRecursiveMovieListLink)
                    ||
                    (mainFlow instanceof MainFlow.Movies && isRecursiveCinemaListLink)
                    ||
                    (mainFlow instanceof MainFlow.Food && isRecursiveFoodListLink);

        } else {
            // Without enforcement, any of the three matching pairs is enough to exit.
            return isRecursiveCinemaListLink || isRecursiveMovieListLink || isRecursiveFoodListLink;
        }
    }

    /**
     * Any flow that is not Cinemas, Movies or Food, including Home, falls through to showHome.
     */
    private void openMainFlow(MainFlow mainFlow) {
        if (mainFlow instanceof MainFlow.Cinemas) {
            showCinemaList();
        } else if (mainFlow instanceof MainFlow.Movies) {
            showMovieList();
        } else if (mainFlow instanceof MainFlow.Food) {
            showFoodWizard();
        } else {
            showHome();
        }
    }

    @Override
    public void showFoodWizard() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // Unlike showHome, the flow is saved only once an activity is known to exist.
        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Food.INSTANCE);

        // The analytics flow is set before the launch, so events from the new screen are
        // attributed to FoodAndDrink.
        analyticsService.setFlow(StateMachineFlowType.FoodAndDrink);
        PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.FoodAndDrink);

        // A PurchaseFlowActivity caller survives and receives the new flow itself. Any other
        // caller is finished.
        if (!(mCurrentActivity instanceof PurchaseFlowActivity)) {
            mCurrentActivity.finish();
        }

        navigationService.setCurrentPosition(Type.FOOD);
    }

    @Override
    public void showMovieList() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Movies.INSTANCE);

        analyticsService.setFlow(StateMachineFlowType.FilmsFirst);
        PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.FilmsFirst);

        if (!(mCurrentActivity instanceof PurchaseFlowActivity)) {
            mCurrentActivity.finish();
        }

        navigationService.setCurrentPosition(Type.MOVIES);
    }

    @Override
    public void showMovieRatingPage(String rsId) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // The rating screen gets a null order number and the given rsId. showExperienceRatingPage
        // passes the reverse pair.
        RatingActivity.launch(getCurrentActivity(), null, rsId);
    }

    @Override
    public void showBookingDetails(String bookingId) {
        // Neither the early nor the full-page mode is used.
        showBookingDetails(bookingId, false, false);
    }

    @Override
    public void showBookingDetails(String bookingId, boolean early, boolean fullPageEnabled) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        PurchaseFlowActivity.launchPurchaseActivitytoBookingDetails(getCurrentActivity(), bookingId, early, fullPageEnabled);
    }

    @Override
    public void showConcessionGridFromExistingBooking() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // The states are passed in this order with the FoodAndDrink flow, so the purchase flow
        // starts at the concession grid with the cinema list before it. The caller is not
        // finished, and the section is left unchanged.
        List<State> savedStates = new LinkedList<>();
        savedStates.add(State.NONE);
        savedStates.add(State.CINEMA_LIST_CONCESSIONS);
        savedStates.add(State.CONCESSION_GRID);

        ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState
                = new ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState(StateMachineFlowType.FoodAndDrink, savedStates);
        PurchaseFlowActivity.launchPurchaseFlowActivity(getCurrentActivity(), savedPurchaseFlowState);
    }

    @Override
    public void showTicketSelection() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // FilmsFirst flow restored up to the ticket list. Unlike the list launchers, the caller
        // stays open, but the section still moves to MOVIES.
        List<State> savedStates = new LinkedList<>();
        savedStates.add(State.NONE);
        savedStates.add(State.FILM_LIST);
        savedStates.add(State.CINEMA_SESSION_SELECTION);
        savedStates.add(State.TICKET_FIRST_TICKET_LIST);

        ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState
                = new ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState(StateMachineFlowType.FilmsFirst, savedStates);
        PurchaseFlowActivity.launchPurchaseFlowActivity(getCurrentActivity(), savedPurchaseFlowState);
        navigationService.setCurrentPosition(Type.MOVIES);
    }

    @Override
    public void showSeatMap() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // Same restoration as showTicketSelection, except that it ends on the seat map.
        List<State> savedStates = new LinkedList<>();
        savedStates.add(State.NONE);
        savedStates.add(State.FILM_LIST);
        savedStates.add(State.CINEMA_SESSION_SELECTION);
        savedStates.add(State.SEAT_FIRST_SEAT_MAP);

        ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState
                = new ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState(StateMachineFlowType.FilmsFirst, savedStates);
        PurchaseFlowActivity.launchPurchaseFlowActivity(getCurrentActivity(), savedPurchaseFlowState);
        navigationService.setCurrentPosition(Type.MOVIES);
    }

    @Override
    public void showCinemaList() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        applicationDataRepository.saveNavigatedMainFlow(MainFlow.Cinemas.INSTANCE);

        analyticsService.setFlow(StateMachineFlowType.CinemasFirst);
        PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.CinemasFirst);

        if (!(mCurrentActivity instanceof PurchaseFlowActivity)) {
            mCurrentActivity.finish();
        }

        navigationService.setCurrentPosition(Type.CINEMAS);
    }

    @Override
    public void showStateForBasket() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // A flow is relaunched only when the order holds a saved state. The menu option is derived
        // from that flow type and the currently selected option.
        if (mOrderState.getSavedPurchaseFlowState() != null) {
            ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState = mOrderState.getSavedPurchaseFlowState();
            analyticsService.setFlow(savedPurchaseFlowState.getStateMachineFlowType());
            mVistaApplication.setSelectedMenuOption(
                    PurchaseFlowUtils.getMenuOptionForAction(savedPurchaseFlowState.getStateMachineFlowType(), mVistaApplication.getSelectedMenuOption()));
            PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, savedPurchaseFlowState);
        }

        // This finish runs whether or not a saved state existed.
        if (!(mCurrentActivity instanceof PurchaseFlowActivity)) {
            mCurrentActivity.finish();
        }
    }

    @Override
    public void showExperienceRatingPage(String orderNumber, ActivityCallback callback) {
        // The callback is stored even when no activity is available, so onActivityCompleted can
        // still deliver to it.
        this.activityCallback = callback;

        if (getCurrentActivity() == null) {
            return;
        }

        RatingActivity.launch(getCurrentActivity(), orderNumber, null);
    }

    @Override
    public void onActivityCompleted(int resultCode) {
        // Completions that arrive before any rating page has been opened are dropped.
        if (activityCallback != null) {
            activityCallback.onActivityCompleted(resultCode);
        }
    }

    @Override
    public void showProgressDialog(String message) {
        if (getCurrentActivity() != null) {
            // Any earlier dialog is dismissed first, so no more than one tracked dialog is shown
            // at a time.
            hideProgressDialog();

            try {
                // An exception from ProgressDialog.show is swallowed. The field then still refers
                // to the dialog that was just dismissed.
                mProgressDialog = ProgressDialog.show(getCurrentActivity(), null, message, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showProgressDialog(int messageResourceId) {
        if (getCurrentActivity() == null) {
            return;
        }

        // The resource is resolved through the current activity, so a missing activity means no
        // dialog at all.
        showProgressDialog(getCurrentActivity().getString(messageResourceId));
    }

    @Override
    public void hideProgressDialog() {
        // The field is not cleared after dismiss, so repeated calls dismiss the same dialog again.
        // Any exception is swallowed.
        try {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void showDialog(Dialog dialog) {
        // No activity check is made here. The dialog's own context decides where it appears.
        dialog.show();
    }

    @Override
    @NonNull
    public void showSwapSeats(Booking booking) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        mCurrentActivity.startActivity(SeatSwapActivity.Companion.getLaunchIntent(mCurrentActivity, booking));
    }

    @NonNull
    @Override
    public Maybe<Integer> showQantasSlider(QantasPointsParams pointsDialogParams) {
        // The missing-activity case fails at call time, not through the Maybe. The dialog itself
        // opens only when the Maybe is subscribed, and each subscription opens a new one.
        if (getCurrentActivity() == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        return new MaybeCreate<>(e -> openQantasSlider(pointsDialogParams, e));
    }

    private void openQantasSlider(QantasPointsParams pointsDialogParams, MaybeEmitter<Integer> e) {
        // The activity is read again at subscription time and must then be a FragmentActivity,
        // otherwise the cast throws.
        FragmentActivity mCurrentActivity = (FragmentActivity) getCurrentActivity();

        DialogFragment qantasDialogFragment = QantasPointsBottomDialogFragment.Companion.newInstance(
                pointsDialogParams,
                new QantasPointsDialogListener() {
                    @Override
                    public void onComplete(int points) {
                        // The chosen points end the Maybe with a value, and a dismissal ends it
                        // empty. Whichever comes first wins, and the emitter ignores any later
                        // signal.
                        e.onSuccess(points);
                    }

                    @Override
                    public void onDismiss() {
                        e.onComplete();
                    }
                });

        qantasDialogFragment.setCancelable(true);
        // The fragment is shown under the QANTAS_POINTS tag in the support fragment manager.
        qantasDialogFragment.show(mCurrentActivity.getSupportFragmentManager(), "QANTAS_POINTS");
    }

    @Override
    public void showTicketingWizardWithFilmId(String filmId, boolean earlyBirdsOnly) {
        // The menu option and the new order are set before the null check, so they change even
        // when nothing is launched.
        mVistaApplication.setSelectedMenuOption(MenuOption.Films);

        // The new order is filled from the user's saved customer details before the film id is
        // set. It is tagged FilmsFirst, although the activity launched below uses the
        // CinemaSelection flow. No analytics flow is set here.
        OrderState newOrder = mOrderState.createNewOrder(earlyBirdsOnly).populateCustomerDetails(mUserSettings);
        newOrder.setFilmId(filmId);
        newOrder.setCurrentFlowType(StateMachineFlowType.FilmsFirst);

        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }
        PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.CinemaSelection);
        if (!(mCurrentActivity instanceof PurchaseFlowActivity)) {
            mCurrentActivity.finish();
        }
        navigationService.setCurrentPosition(Type.MOVIES);
    }

    @Override
    public void showTicketingWizardWithFilmHoCode(String hoCode, boolean earlyBirdsOnly) {
        // When no film matches the HO code, the method does nothing.
        Film film = mFilmRepository.getFilmForHoCode(hoCode);
        if(film != null) {
            showTicketingWizardWithFilmId(film.getId(), earlyBirdsOnly);
        }
    }

    @Override
    public void showTicketingWizardWithFilmIdFromHomepage(String filmId, boolean earlyBirdsOnly) {
        mVistaApplication.setSelectedMenuOption(MenuOption.Home);
        OrderState newOrder = mOrderState.createNewOrder(earlyBirdsOnly).populateCustomerDetails(mUserSettings);
        newOrder.setFilmId(filmId);

        newOrder.setCurrentFlowType(StateMachineFlowType.RecommendedFilms);
        analyticsService.setFlow(StateMachineFlowType.RecommendedFilms);

        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }
        PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.RecommendedFilms);
        // Callers that are a PurchaseFlowActivity or the MainActivity host are kept, so returning
        // from the wizard lands back on them.
        if (!(mCurrentActivity instanceof PurchaseFlowActivity)
                && !(mCurrentActivity instanceof MainActivity)) {
            mCurrentActivity.finish();
        }
        navigationService.setCurrentPosition(Type.HOME);
    }

    @Override
    public void showTicketingWizardWithFilmIdFromWatchList(String filmId, boolean earlyBirdsOnly) {
        // Same sequence as the homepage variant, but it is tied to the loyalty section and the
        // WatchList flow.
        mVistaApplication.setSelectedMenuOption(MenuOption.LoyaltyMember);
        OrderState newOrder = mOrderState.createNewOrder(earlyBirdsOnly).populateCustomerDetails(mUserSettings);
        newOrder.setFilmId(filmId);

        newOrder.setCurrentFlowType(StateMachineFlowType.WatchList);
        analyticsService.setFlow(StateMachineFlowType.WatchList);

        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }
        PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.WatchList);
        if (!(mCurrentActivity instanceof PurchaseFlowActivity)
                && !(mCurrentActivity instanceof MainActivity)) {
            mCurrentActivity.finish();
        }
        navigationService.setCurrentPosition(Type.LOYALTY);
    }

    @Override
    public void showCardWallet() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // The wallet is a MainActivity section selected by this action. Finishing non-main callers
        // keeps a single MainActivity at the top.
        MainActivity.launchMainActivity(mCurrentActivity, "nz.co.garlerex.android.movie.abc.ACTION_SHOW_CARD_WALLET");
        if (!(mCurrentActivity instanceof MainActivity)) {
            mCurrentActivity.finish();
        }

        navigationService.setCurrentPosition(Type.WALLET);
    }

    @Override
    public void showLoyaltyMember() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        MainActivity.launchMainActivity(mCurrentActivity, "nz.co.garlerex.android.movie.abc.ACTION_SHOW_LOYALTY");
        if (!(mCurrentActivity instanceof MainActivity)) {
            mCurrentActivity.finish();
        }

        navigationService.setCurrentPosition(Type.LOYALTY);
    }

    @Override
    public void showLoyaltyMessage(LoyaltyMessageController.LoyaltyMessageType loyaltyMessageType) {
        if (getCurrentActivity() == null) {
            return;
        }

        // The enum constant's name travels as text, so MainActivity must map it back by that name.
        MainActivity.launchMainActivityForLoyaltyMessage(getCurrentActivity(), loyaltyMessageType.name());
    }

    @Override
    public void showMemberBarcode(String barcode, BarcodeFormat barcodeFormat) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        BarcodeDialogFragment.Companion companion = BarcodeDialogFragment.Companion;
        // The dialog goes through the activity's framework fragment manager, not the support one,
        // under the companion's TAG.
        companion.newInstance(barcode, barcodeFormat).show(mCurrentActivity.getFragmentManager(), companion.getTAG());
    }

    @Override
    public void showPurchases(boolean fromLoyaltyDetails) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // Bookings reached from loyalty details use a dedicated launch. Otherwise the Purchases
        // flow starts normally.
        if (fromLoyaltyDetails) {
            PurchaseFlowActivity.launchBookingsFromLoyaltyDetails(mCurrentActivity);
        } else {
            PurchaseFlowActivity.launchPurchaseFlowActivity(mCurrentActivity, StateMachineFlowType.Purchases);
        }
    }

    @Override
    public void showWebView(String url, boolean fromBookingOnly) {
        if (getCurrentActivity() == null) {
            return;
        }

        WebPageActivity.open(getCurrentActivity(), url, fromBookingOnly);
    }

    @Override
    public void gotoSystemNotificationSettings() {
        Intent intent = new Intent();
        Activity activity = getCurrentActivity();

        if (activity == null) {
            return;
        }

        // Above N_MR1 the package name goes in the platform's EXTRA_APP_PACKAGE. Older versions
        // receive the same action with the package name and uid under plain string keys.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }

        activity.startActivity(intent);
    }

    @Override
    public void openPlayStore(@Nullable String url, @NonNull Context context) {
        Intent i;

        if (StringChecks.isEmpty(url)) {
            final String appPackageName = context.getPackageName();

            i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // NEW_TASK is required because the context passed in need not be an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(i);
                return;
            } catch (android.content.ActivityNotFoundException anfe) {
                // The fallback is started at the end of the method. If it also has no handler,
                // ActivityNotFoundException reaches the caller.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            }
        } else {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void showFeedback() {

        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        new FeedbackNavigatorImpl(currentActivity).giveFeedback();
    }

    @Override
    public void showExternalBrowser(String url) {

        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // No handler check is made, so a url nothing can open throws ActivityNotFoundException.
        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void setCurrentSection(Type sectionId) {
        // Only the navigation service is told. currentSection follows once the service emits the
        // new value.
        navigationService.setCurrentPosition(sectionId);
    }

    @Override
    @Nullable
    public Type getCurrentSection() {
        return currentSection;
    }

    @Override
    public Observable<Type> getCurrentSectionObservable() {
        return this.currentSectionObservable;
    }

    @Override
    public void showLogin() {
        showLogin(LoyaltyLoginMode.NORMAL);
    }

    @Override
    public void showLogin(LoyaltyLoginMode loyaltyLoginMode) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // The login opens for a result with top-level false, and the caller stays open underneath
        // it.
        LoyaltyLoginActivity.launch(mCurrentActivity, MainActivity.LOGIN_REQUEST_CODE, false, loyaltyLoginMode);
    }

    @Override
    public void showLoginTopLevel() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        // When OktaUtils reports its login as enabled and there is no network, only an error toast
        // appears. The current screen and section are left as they are.
        if (OktaUtils.INSTANCE.isOktaEnabled() && !OktaUtils.INSTANCE.isNetworkAvailable(mContextProvider.getApplicationContext())) {
            Toast.makeText(mContextProvider.getApplicationContext(), R.string.message_generic_network_error, Toast.LENGTH_LONG).show();
        } else {
            // In top-level mode the caller is finished unless it is already a login screen, and
            // the section becomes LOGIN.
            LoyaltyLoginActivity.launch(mCurrentActivity, MainActivity.LOGIN_REQUEST_CODE, true);

            if (!(mCurrentActivity instanceof LoyaltyLoginActivity)) {
                mCurrentActivity.finish();
            }

            navigationService.setCurrentPosition(Type.LOGIN);
        }
    }

    @Override
    public void showCroutonAlert(String message) {
        mErrorPresenter.showError(message);
    }

    @Override
    public void showCroutonAlert(int messageResourceId) {
        // The message is resolved through StringResources rather than an activity, so it works
        // without a current activity.
        mErrorPresenter.showError(mStringResources.getString(messageResourceId));
    }

    @Override
    public void showEditCustomerDetail() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }
        Intent intent = new Intent(mCurrentActivity, EditCustomerDetailActivity.class);
        // The result comes back to the current activity's onActivityResult under
        // EDIT_CUSTOMER_DETAILS_REQUEST_CODE, not to this class.
        mCurrentActivity.startActivityForResult(intent, EditCustomerDetailActivity.EDIT_CUSTOMER_DETAILS_REQUEST_CODE);
    }

    @Override
    public void showFilterSettings(@NonNull FilterPageType type) {
        showFilterSettings(type, false);
    }

    @Override
    public void showFilterSettings(@NonNull FilterPageType type, boolean comingSoon) {
        if (getCurrentActivity() == null) {
            return;
        }

        // The coming-soon flag defaults to false in the one-argument overload.
        FilterActivity.open(getCurrentActivity(), type, comingSoon);
    }

    @Override
    public MainActivity getMainActivity() {
        return mMainActivity;
    }

    @Override
    public void showRewardDetails(@NonNull String rewardId) {
        // Without a registered main activity the request is dropped.
        if (mMainActivity != null) {
            FragmentManager fragmentManager = mMainActivity.getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_main_content_frame,
                            LoyaltyRewardDetailsFragment.Companion.newInstance(rewardId))
                    .addToBackStack("LoyaltyRewardDetailsFragment")
                    .commit();

            // The commit runs immediately, so the reward fragment is attached by the time this
            // method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void showInvitationPopup(@NonNull String bookingId, Activity context) {
        // A null context falls back to the current activity. Anything that is not a
        // FragmentActivity, including null, shows nothing.
        if (context == null) {
            context = getCurrentActivity();
        }
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            InvitationDialogFragment invitationDialogFragment =
                    (InvitationDialogFragment) fragmentManager.findFragmentByTag(InvitationDialogFragment.TAG);
            // An invitation dialog already shown under the tag blocks a new one, even when it
            // belongs to a different booking.
            if (invitationDialogFragment == null) {
                invitationDialogFragment = new InvitationDialogFragment();
                Bundle args = new Bundle();
                args.putString("bookingId", bookingId);
                invitationDialogFragment.setArguments(args);
                invitationDialogFragment.show(fragmentManager, InvitationDialogFragment.TAG);
            }
        }

    }

    @Override
    public void handleOrderTimeOut() {
        // The footer is cleared even when the current activity is null. The activity then handles
        // the timeout itself only if it implements IOrderTimeOutAction.
        footerActivityManager.clearFooter(getCurrentActivity());
        Activity mCurrentActivity = getCurrentActivity();

        if (mCurrentActivity instanceof IOrderTimeOutAction) {
            ((IOrderTimeOutAction) mCurrentActivity).handleOrderTimeOut();
        }
    }

    @Override
    public void showTerritorySelection() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            return;
        }

        mCurrentActivity.startActivity(new Intent(mCurrentActivity, TerritorySelectionActivity.class));
    }

    @Subscribe
    public void onActivityResultEvent(ActivityResultEvent event) {
        // A successful concession-item selection result is handled exactly like an order timeout.
        // Any other request code or result is ignored.
        if (event.requestCode == MainActivity.CONCESSION_ITEM_SELECTION_REQUEST_CODE && event.resultCode == Activity.RESULT_OK) {
            handleOrderTimeOut();
        }
    }

    @Override
    @Nullable
    public Uri getScanUri() {
        return concessionScannedUri;
    }

    @Override
    public void cleanScanUri() {
        concessionScannedUri = null;
    }

    @NonNull
    @Override
    public Completable showGetHelp(Booking booking) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        // The get-help screen is started for a result with no request code. An OK result completes
        // the Completable, and anything else fails it.
        return new SingleFlatMapCompletable<>(
                RxActivityResult.INSTANCE.startActivityForResult(mCurrentActivity, GetHelpActivity.Companion.getLaunchIntent(mCurrentActivity, booking), RxActivityResult.NO_REQUEST_CODE),
                NavigationControllerImpl::handleGetHelpResult);
    }

    /**
     * Any result code other than RESULT_OK, including a back press, becomes an error with the
     * no-booking message.
     */
    private static CompletableSource handleGetHelpResult(ActivityResultState activityResultState) {
        if (activityResultState.getResultCode() == Activity.RESULT_OK) {
            return CompletableEmpty.INSTANCE;
        } else {
            return Completable.error(new Throwable("Error in getHelp request: no booking"));
        }
    }

    @NonNull
    @Override
    public Completable showRefund(Booking booking) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }
        return new SingleFlatMapCompletable<>(
                RxActivityResult.INSTANCE.startActivityForResult(mCurrentActivity, RefundActivity.Companion.getLaunchIntent(mCurrentActivity, booking), RxActivityResult.NO_REQUEST_CODE),
                NavigationControllerImpl::handleRefundResult);
    }

    @NonNull
    @Override
    public Single<CardData> showCreditCardScanner() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        Intent scanIntent = new Intent(mCurrentActivity, CardIOActivity.class);
        // The scanner is asked to skip manual entry and the confirmation screen, keep the app
        // theme and return no card image.
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_RETURN_CARD_IMAGE, false);

        // The scan runs under request code 195, and its result is mapped into CardData.
        return new SingleMap<>(
                RxActivityResult.INSTANCE.startActivityForResult(mCurrentActivity, scanIntent, 195),
                NavigationControllerImpl::parseCreditCardResult);
    }

    private static CardData parseCreditCardResult(ActivityResultState activityResultState) {

        Intent scannedIntent = activityResultState.getData();
        if (scannedIntent == null) {
            // Thrown inside the map, so the returned Single fails with this exception instead of
            // crashing.
            throw new IllegalStateException("Failed to scan credit card details");
        }

        CreditCard scanResult = scannedIntent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

        // Expiry fields stay 0 unless the scan reports a valid expiry. An invalid expiry gives
        // month 0 and year 0.
        int expiryMonth = 0;
        int expiryYear = 0;

        if (scanResult.isExpiryValid()) {
            expiryMonth = scanResult.expiryMonth;
            expiryYear = scanResult.expiryYear;
        }

        return new CardData(
                scanResult.cardNumber,
                expiryMonth,
                expiryYear,
                scanResult.cvv == null ? "" : scanResult.cvv);
    }

    private void setupGooglePay(DropInRequest dropInRequest, String price, @Nullable String currencyCode, String googlePayMerchantId) {
        // The total price comes from the caller's string, and its status is set with a fixed
        // constant.
        TransactionInfo.Builder transactionInfoBuilder = TransactionInfo.newBuilder()
                .setTotalPrice(price)
                .setTotalPriceStatus(3);

        // The currency code is applied only when present and non-empty. Otherwise the builder's
        // own default stays.
        if (currencyCode != null && !currencyCode.isEmpty()) {
            transactionInfoBuilder.setCurrencyCode(currencyCode);
        }

        GooglePayRequest googlePayRequest = new GooglePayRequest();
        googlePayRequest.setTransactionInfo(transactionInfoBuilder.build());
        // Every request built here asks for a billing address.
        googlePayRequest.setBillingAddressRequired(true);

        // An empty merchant id leaves the merchant id unset. showBraintreeDropInUi passes an empty
        // id.
        if (!googlePayMerchantId.isEmpty()) {
            googlePayRequest.setGoogleMerchantId(googlePayMerchantId);
        }

        dropInRequest.setGooglePayRequest(googlePayRequest);
    }

    @NonNull
    @Override
    public Single<String> showBarcodeScanner() {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        // The scanner result is decoded by parseBarcodeResult, whose failure fails the Single.
        return new SingleMap<>(
                RxActivityResult.INSTANCE.startBarcodeScanner(mCurrentActivity),
                NavigationControllerImpl::parseBarcodeResult);
    }

    @NonNull
    @Override
    public Single<DropInResult> showBraintreeDropInUi(BraintreeToken clientToken, String totalPrice, boolean saveCard, Customer customer, @Nullable String currencyCode) {
        // The cast happens before the null check, so a current activity of any other type throws
        // ClassCastException. A null activity reaches the check below.
        PurchaseFlowActivity mCurrentActivity = (PurchaseFlowActivity) getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        DropInRequest request = new DropInRequest();
        // The save-card checkbox starts unticked. Overriding it and managing saved methods are
        // allowed only when saveCard is true.
        request.setVaultCardDefaultValue(false);
        request.setAllowVaultCardOverride(saveCard);
        request.setVaultManagerEnabled(saveCard);
        // The PayPal checkout uses the same total price string as the wallet payment request.
        request.setPayPalRequest(new PayPalCheckoutRequest(totalPrice));

        // The card option is hidden when the client token says cards are not enabled. Other
        // payment options remain.
        if (!clientToken.isCardEnabled()) {
            request.setCardDisabled(true);
        }

        setupGooglePay(request, totalPrice, currencyCode, "");
        BraintreeUtils mBraintreeUtils = BraintreeUtils.INSTANCE;

        // A 3-D Secure request is built from the customer's details and given the total price only
        // when the token's version requires it.
        if (mBraintreeUtils.isThreeDSecureRequired(clientToken.getThreeDSecureVersion())) {
            ThreeDSecureRequest threeDSecureRequest = mBraintreeUtils.createThreeDSecureRequest(customer);
            threeDSecureRequest.setAmount(totalPrice);
            request.setThreeDSecureRequest(threeDSecureRequest);
        }

        // The purchase flow activity launches the drop-in and owns the Single that reports its
        // result.
        return mCurrentActivity.launchDropIn(request);
    }

    @Override
    public void showToast(int messageResourceId) {
        // The application context is used, so the toast works with no current activity.
        Toast.makeText(mVistaApplication, mStringResources.getString(messageResourceId), Toast.LENGTH_SHORT).show();
    }

    @NonNull
    @Override
    public Single<String> showTextEntry(ModalTextEntryModel modalTextEntryModel) {

        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        // The subject carries activity results for the text-entry launch intent.
        io.reactivex.subjects.PublishSubject<Result> results = new rx_activity_result2.d.a<>(mCurrentActivity)
                .b(ModalTextEntryActivity.Companion.getLaunchIntent(mCurrentActivity, modalTextEntryModel));
        ObservableMap<Result, String> texts =
                new ObservableMap<>(results, NavigationControllerImpl::extractTextEntryResult);
        // Only one result is expected. A second emission fails the stream, and completing with
        // none makes MaybeToSingle fail with NoSuchElementException, because no default value is
        // given.
        ObservableSingleMaybe<String> firstText = new ObservableSingleMaybe<>(texts);
        return new MaybeToSingle<>(firstText, null);
    }

    private static String extractTextEntryResult(Result activityResult) {
        Intent resultIntent = activityResult.data();
        // Only an OK result yields text, read from the screen's result extra. Any other code
        // throws inside the map, and the returned Single fails with "Text Entry Canceled".
        if (activityResult.resultCode() == Activity.RESULT_OK) {
            return resultIntent.getStringExtra("modal-text-entry_activity-extra-result");
        }
        throw new RuntimeException("Text Entry Canceled");
    }

    private static String parseBarcodeResult(ActivityResultState activityResultState) {
        IntentResult result = IntentIntegrator.parseActivityResult(
                activityResultState.getRequestCode(),
                activityResultState.getResultCode(),
                activityResultState.getData()
        );

        // parseActivityResult returns null when the request code is not the scanner's, which fails
        // the Single. Otherwise the scanned contents are returned as they are.
        if (result == null) {
            throw new IllegalStateException("Can't parse barcode scan result");
        } else {
            return result.getContents();
        }
    }

    @NonNull
    @Override
    public Single<WebPaymentActivity.Result> showWebPayment(String url, Boolean back) {
        Activity mCurrentActivity = getCurrentActivity();
        if (mCurrentActivity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        // The back flag is passed into the launch intent unchanged.
        Intent intent = WebPaymentActivity.Companion.newLaunchIntent(mCurrentActivity, url, back);

        // Request code 196 is used for the payment page. Every result code, including cancel, is
        // passed to createResult instead of being treated as an error.
        return new SingleMap<>(
                RxActivityResult.INSTANCE.startActivityForResult(mCurrentActivity, intent, 196),
                NavigationControllerImpl::toWebPaymentResult);
    }

    private static WebPaymentActivity.Result toWebPaymentResult(ActivityResultState activityResultState) {
        // Both the result code and the data intent go to createResult, which builds the Result
        // from them.
        return WebPaymentActivity.Companion.createResult(
                activityResultState.getResultCode(),
                activityResultState.getData()
        );
    }

    @NonNull
    @Override
    public Single<TokenResponse> showAppAuth(AuthorizationRequest request) {
        Activity activity = getCurrentActivity();

        if (activity == null) {
            throw new IllegalStateException("Activity should not be null");
        }

        AuthorizationService authService = new AuthorizationService(activity);
        // AuthorizationService throws once disposed; it checks before building the browser intent
        // and again before the code exchange, because disposal can happen between these steps.

        // Wait briefly for the custom tabs service before building the browser intent.
        CustomTabManager connection = authService.getCustomTabManager();
        // getClient waits at most one second for the custom tabs client to connect. On timeout the flow
        // continues with a null client, which gives a session of null and a plain custom tabs
        // intent.
        // After an interrupt it counts the latch down, which releases any other thread blocked on the same
        // latch, so an interrupted wait cannot leave later callers stuck.
        CustomTabsClient client = connection.getClient();
        CustomTabsSession session = client == null ? null : client.newSession(null);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(session).build();

        // With no browser that can handle the request, the flow fails as if no activity were
        // found, rather than sending an intent with no package. The request goes to the custom tab
        // only when the chosen browser supports it, else as a plain ACTION_VIEW to the same package.
        // No complete or cancel intent is given, so the outcome comes back only through the
        // activity result observed below.
        Intent buildAuthorizationIntent = authService.getAuthorizationRequestIntent(request, customTabsIntent);

        io.reactivex.subjects.PublishSubject<Result> activityResults = new rx_activity_result2.d.a<>(activity)
                .b(buildAuthorizationIntent);
        // Exactly one activity result is expected. Completion without one fails with
        // NoSuchElementException, and more than one fails the Single.
        ObservableSingleSingle<Result> activityResultSingle = new ObservableSingleSingle<>(activityResults, null);
        // The flatMap hands the same AuthorizationService to the exchange step, so it must not be
        // disposed until that step has run.
        SingleFlatMap<Result, TokenResponse> tokenResponseSingle =
                new SingleFlatMap<>(activityResultSingle, activityResult -> parseAuthResult(authService, activityResult));

        // The AuthorizationService is disposed when the returned single is disposed, succeeds or
        // fails, so a caller must keep the subscription alive until the token arrives.
        return new SingleDoFinally<>(tokenResponseSingle, authService::dispose);
    }

    private static SingleSource<TokenResponse> parseAuthResult(AuthorizationService authService, Result activityResult) {
        Intent resultData = activityResult.data();
        // A result with no data intent, such as a bare cancel, fails here with
        // NullPointerException before any extra is read.
        Preconditions.checkNotNull(resultData, "dataIntent must not be null");
        AuthorizationResponse authResponse;
        // A missing response extra leaves the response null. The error check below then decides
        // between an error result and a failure.
        if (!resultData.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            authResponse = null;
        } else {
            try {
                // The response is stored as JSON in the intent extra. A parse failure is rethrown
                // unchecked, which fails the Single.
                authResponse = AuthorizationResponse.jsonDeserialize(resultData.getStringExtra("net.openid.appauth.AuthorizationResponse"));
            } catch (JSONException e) {
                throw new IllegalArgumentException("Intent contains malformed auth response", e);
            }
        }
        // The exception is read from the same result intent. An intent that carries only an error
        // fails with that exception.
        AuthorizationException authorizationException = AuthorizationException.fromIntent(activityResult.data());

        // A missing response with no error throws inside the flatMap, and the single fails with that error.
        if (authResponse == null && authorizationException == null) {
            throw new IllegalStateException("authResponse should not be null");
        }

        // An authorization error wins even when a response is also present, so the exchange is
        // skipped.
        if (authorizationException != null) {
            return Single.error(authorizationException);
        } else {
            return buildAuthSingle(authService, authResponse);
        }
    }

    private static SingleSource<TokenResponse> buildAuthSingle(AuthorizationService authService, AuthorizationResponse authResponse) {
        // The exchange starts when the inner Single is subscribed. The flatMap does that at once,
        // and any exception thrown in performCodeExchange becomes an error of this Single.
        return new SingleCreate<>(e -> performCodeExchange(authService, authResponse, e));
    }

    // Builds the token request for the received authorization code and starts the exchange.
    private static void performCodeExchange(AuthorizationService authService, AuthorizationResponse authResponse, SingleEmitter<TokenResponse> emitter) {
        // No extra exchange parameters are sent, so the null check that follows always passes.
        Map<String, String> additionalParameters = Collections.emptyMap();
        Preconditions.checkNotNull(additionalParameters, "additionalExchangeParameters cannot be null");
        String authorizationCode = authResponse.authorizationCode;
        // A response without a code cannot be exchanged. The exception reaches the emitter as an
        // error.
        if (authorizationCode == null) {
            throw new IllegalStateException("authorizationCode not available for exchange request");
        }
        AuthorizationRequest request = authResponse.request;
        // The token endpoint and client id come from the original authorization request carried
        // inside the response.
        TokenRequest.Builder tokenRequestBuilder = new TokenRequest.Builder(request.configuration, request.clientId);
        Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty");
        tokenRequestBuilder.setGrantType("authorization_code");
        Uri redirectUri = request.redirectUri;
        if (redirectUri != null) {
            // A redirect URI without a scheme is rejected. A null redirect URI passes this check
            // and is handled by build().
            Preconditions.checkNotNull(redirectUri.getScheme(), "redirectUri must have a scheme");
        }
        tokenRequestBuilder.setRedirectUri(redirectUri);
        String scope = request.scope;
        if (TextUtils.isEmpty(scope)) {
            tokenRequestBuilder.setScope(null);
        } else {
            // The scope splits on runs of spaces. For example, "openid  profile email" gives three
            // scopes, and a leading space would produce an empty first entry.
            String[] scopes = scope.split(" +");
            tokenRequestBuilder.setScopes(scopes == null ? new String[0] : scopes);
        }
        String codeVerifier = request.codeVerifier;
        if (codeVerifier != null) {
            // A PKCE verifier present on the request must pass the library's format check, or the
            // exchange stops with an exception.
            CodeVerifierUtil.checkCodeVerifier(codeVerifier);
        }
        tokenRequestBuilder.setCodeVerifier(codeVerifier);
        Preconditions.checkNotEmpty(authorizationCode, "authorization code must not be empty");
        // The code was checked for null above and is rejected here if empty, before being set on
        // the builder.
        tokenRequestBuilder.setAuthorizationCode(authorizationCode);
        tokenRequestBuilder.setAdditionalParameters(additionalParameters);

        // The grant type was set to "authorization_code" just above, so build() requires the
        // authorization code, and a code exchange requires the redirect URI of the original request;
        // without it the exchange is refused before any network call.
        TokenRequest tokenRequest = tokenRequestBuilder.build();

        // A disposed AuthorizationService throws here. The exchange runs as an AsyncTask. Its callback finishes the emitter with either the
        // token response or the error.
        authService.performTokenRequest(tokenRequest, (response, ex) -> completeAuth(emitter, response, ex));
    }

    /**
     * An error goes through tryOnError, so an error arriving after disposal is dropped instead of
     * reaching the global error handler. A success after disposal is ignored by the emitter.
     */
    private static void completeAuth(SingleEmitter<TokenResponse> emitter, TokenResponse response, AuthorizationException ex) {
        if (ex != null) {
            emitter.tryOnError(ex);
        } else {
            emitter.onSuccess(response);
        }
    }

    /**
     * Only RESULT_OK completes the refund. Any other code fails the Completable with "User
     * canceled refund".
     */
    private static CompletableSource handleRefundResult(ActivityResultState activityResultState) {
        if (activityResultState.getResultCode() == Activity.RESULT_OK) {
            return CompletableEmpty.INSTANCE;
        }

        return Completable.error(new RuntimeException("User canceled refund"));
    }
}
