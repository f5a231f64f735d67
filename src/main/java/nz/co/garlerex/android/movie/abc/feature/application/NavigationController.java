/*
 * Callers ask for screens, wizards, dialogs and outside pages by calling a method, not by starting
 * activities or fragments themselves. Methods that only show something return void. Flows that
 * produce an answer return RxJava types that deliver it later: scanners, text entry, the payment
 * sheet, web payment, sign-in, help and refund. The host MainActivity is registered and
 * unregistered through this contract. The current top-level section can be read as a value or
 * followed as an Observable stream.
 */
package nz.co.garlerex.android.movie.abc.feature.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braintreepayments.api.DropInResult;
import com.google.zxing.BarcodeFormat;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.TokenResponse;

import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginMode;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken;
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsParams;
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentActivity;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryModel;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Customer;
import nz.co.garlerex.android.movie.abc.models.FilterPageType;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;

import unnamed.CardData;

/**
 * Moves the app between its screens and flows, and shows the app-wide dialogs, pickers and scanners.
 */
public interface NavigationController {

    /** The top-level sections of the app, as the menu drawer shows them. */
    enum Type {
        HOME,
        MOVIES,
        CINEMAS,
        FOOD,
        LOYALTY,
        LOGIN,
        BARCODE,
        FEEDBACK,
        WALLET
    }

    /** Told when an activity started for a result has completed. */
    interface ActivityCallback {
        /**
         * Receives the result code of the activity that completed.
         */
        void onActivityCompleted(int resultCode);
    }

    void registerMainActivity(MainActivity mainActivity);

    /**
     * Takes no argument, so it drops whichever main activity was last registered rather than a
     * named one.
     */
    void unregisterMainActivity();

    void pushFragment(VistaContentFragment fragment, String label);

    /**
     * Takes no fragment or label, so it acts on the top of the stack that pushFragment builds.
     */
    void popFragment();

    void showHome();

    void showDestinationWebPage(String uri, TrackingSource source);

    void showDefaultPage(@Nullable State parsedState);

    void showFoodWizard();

    void showMovieList();

    void showMovieRatingPage(String rsId);

    void showBookingDetails(String bookingId);

    /**
     * The one-argument overload passes neither flag; this one lets the caller choose early and
     * full-page display.
     */
    void showBookingDetails(String bookingId, boolean early, boolean fullPageEnabled);

    void showConcessionGridFromExistingBooking();

    void showTicketSelection();

    void showSeatMap();

    void showCinemaList();

    void showStateForBasket();

    /**
     * The only method here that takes an ActivityCallback, which is told a result code once the
     * page's activity completes.
     */
    void showExperienceRatingPage(String orderNumber, ActivityCallback callback);

    void onActivityCompleted(int resultCode);

    void showProgressDialog(String message);

    void showProgressDialog(int messageResourceId);

    /**
     * Takes no handle, so one call covers a dialog shown by either overload above.
     */
    void hideProgressDialog();

    void showDialog(Dialog dialog);

    void showSwapSeats(Booking booking);

    /**
     * Returns a Maybe, so it can complete with no value at all; callers must handle that as well
     * as a chosen integer.
     */
    Maybe<Integer> showQantasSlider(QantasPointsParams pointsDialogParams);

    /**
     * Four entries into the ticketing wizard: by film id, by hoCode, and two film-id variants that
     * take the same arguments. The method chosen names the screen the request comes from.
     */
    void showTicketingWizardWithFilmId(String filmId, boolean earlyBirdsOnly);

    void showTicketingWizardWithFilmHoCode(String hoCode, boolean earlyBirdsOnly);

    void showTicketingWizardWithFilmIdFromHomepage(String filmId, boolean earlyBirdsOnly);

    void showTicketingWizardWithFilmIdFromWatchList(String filmId, boolean earlyBirdsOnly);

    void showCardWallet();

    void showLoyaltyMember();

    void showLoyaltyMessage(LoyaltyMessageController.LoyaltyMessageType loyaltyMessageType);

    void showMemberBarcode(String barcode, BarcodeFormat barcodeFormat);

    void showPurchases(boolean fromLoyaltyDetails);

    void showWebView(String url, boolean fromBookingOnly);

    void gotoSystemNotificationSettings();

    /**
     * url may be null. The Context comes from the caller, not from the registered main activity.
     */
    void openPlayStore(@Nullable String url, @NonNull Context context);

    void showFeedback();

    void showExternalBrowser(String url);

    void setCurrentSection(Type sectionId);

    /**
     * Nullable, so readers must handle there being no current section.
     */
    @Nullable
    Type getCurrentSection();

    /**
     * Lets views follow section changes as they happen instead of polling getCurrentSection.
     */
    Observable<Type> getCurrentSectionObservable();

    void showLogin();

    /**
     * The overload without a LoyaltyLoginMode leaves the mode to the implementation.
     */
    void showLogin(LoyaltyLoginMode loyaltyLoginMode);

    void showLoginTopLevel();

    void showCroutonAlert(String message);

    void showCroutonAlert(int messageResourceId);

    void showEditCustomerDetail();

    void showFilterSettings(@NonNull FilterPageType type);

    void showFilterSettings(@NonNull FilterPageType type, boolean comingSoon);

    MainActivity getMainActivity();

    void showRewardDetails(@NonNull String rewardId);

    /**
     * Needs an Activity, not just a Context, alongside the booking id.
     */
    void showInvitationPopup(@NonNull String bookingId, Activity context);

    void handleOrderTimeOut();

    void showTerritorySelection();

    /**
     * Nullable; cleanScanUri is its only counterpart here, for clearing the value once read.
     */
    @Nullable
    Uri getScanUri();

    void cleanScanUri();

    /**
     * Completable: it completes with no value or fails with an error. The same holds for
     * showRefund.
     */
    Completable showGetHelp(Booking booking);

    Completable showRefund(Booking booking);

    /**
     * A Single delivers exactly one value or one error. That one value is scanned card data here,
     * and a scanned barcode string in the next method.
     */
    Single<CardData> showCreditCardScanner();

    Single<String> showBarcodeScanner();

    /**
     * currencyCode alone may be null; the token, total price, save-card flag and customer are
     * always passed.
     */
    Single<DropInResult> showBraintreeDropInUi(BraintreeToken clientToken, String totalPrice, boolean saveCard, Customer customer, @Nullable String currencyCode);

    void showToast(int messageResourceId);

    Single<String> showTextEntry(ModalTextEntryModel modalTextEntryModel);

    /**
     * back is a boxed Boolean, so callers can pass null as well as true or false.
     */
    Single<WebPaymentActivity.Result> showWebPayment(String url, Boolean back);

    /**
     * Emits the token response of a completed authorization request.
     */
    Single<TokenResponse> showAppAuth(AuthorizationRequest request);
}
