/*
 * Takes the user to the destination that a push notification or loyalty message points at: a
 * booking, a loyalty message, a movie, the movie list, a recognition or a web page. When the
 * target is not held locally, it shows a progress dialog, refreshes the relevant repository and
 * looks again. If that fails, it falls back to the loyalty message details with isRestored set.
 * Each outcome is reported to TrackingService under a category string. The STATE fields record the
 * flow in progress: getFlowState reads them, onLoginStateChangedEvent resets them when a login
 * opened here fails, and clearState wipes them.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

import android.util.Patterns;

import com.google.inject.Inject;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleDoFinally;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.appservice.TrackingService;
import nz.co.garlerex.android.movie.abc.appservice.models.BookingsLoadError;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.login.LoginState;
import nz.co.garlerex.android.movie.abc.feature.login.LoginStateChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Film;

import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.LoyaltyMessage;
import timber.log.Timber;
import unnamed.LoyaltyMemberItem;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import com.squareup.otto.Subscribe;

public class TrackedDestinationControllerImpl implements TrackedDestinationController {
    private LoyaltyService mLoyaltyService;
    private FilmRepository mFilmRepository;
    private LoyaltyMessageController mLoyaltyMessageController;
    private NavigationController navigationController;
    private TrackingService mTrackingService;
    private final BookingsRepository mBookingsRepo;
    private CinemaFilteringService cinemaFilteringService;

    // STATE
    private String mSelectedMessageId;
    /**
     * Tracking source of the pending flow, read again by the failure handlers after asynchronous
     * callbacks return.
     */
    private TrackingSource mTrackingSource;
    /**
     * Share code of the recognition being loaded; set on subscribe and cleared on success or by
     * clearState.
     */
    private String mRecognitionId;
    private String mFilmCode;
    /**
     * True only after this class opened the login screen, so only a failed login it caused resets
     * the state.
     */
    private boolean mLoginComponentShowing = false;
    /**
     * Set by showMovieList; clearState does not reset it.
     */
    private boolean mMovieListLoading = false;

    /**
     * Holds the observers of message and recognition loads.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public TrackedDestinationControllerImpl(BusInterface bus,
                                            FilmRepository filmRepository,
                                            LoyaltyService loyaltyService,
                                            LoyaltyMessageController loyaltyMessageController,
                                            NavigationController navigationController,
                                            TrackingService trackingService,
                                            BookingsRepository bookingsRepo,
                                            CinemaFilteringService cinemaFilteringService) {
        mFilmRepository = filmRepository;
        mLoyaltyService = loyaltyService;
        mLoyaltyMessageController = loyaltyMessageController;
        this.navigationController = navigationController;
        mTrackingService = trackingService;
        mBookingsRepo = bookingsRepo;
        this.cinemaFilteringService = cinemaFilteringService;
        // Registering on the bus is what delivers LoginStateChangedEvent to
        // onLoginStateChangedEvent.
        bus.register(this);
    }

    public FlowState getFlowState() {
        // The checks run in priority order, so the first set field decides. Example:
        // onRecognitionPrepared sets both mRecognitionId and mSelectedMessageId, and the result is
        // UPDATING_RECOGNITIONS, not UPDATING_MESSAGES.
        if (mRecognitionId != null) {
            return FlowState.UPDATING_RECOGNITIONS;
        } else if (mFilmCode != null) {
            return FlowState.UPDATING_MOVIES_FOR_SPECIFIC_MOVIES;
        } else if (mMovieListLoading) {
            return FlowState.UPDATING_MOVIES_FOR_MOVIE_LIST;
        } else if (mSelectedMessageId != null) {
            return FlowState.UPDATING_MESSAGES;
        }
        return FlowState.IDLE;
    }

    @Subscribe
    public void onLoginStateChangedEvent(LoginStateChangedEvent event) {
        // Only a change to NOT_LOGGED_IN after this class showed the login screen clears the
        // pending flow; other state changes are ignored.
        if (mLoginComponentShowing && event.getNewState().equals(LoginState.NOT_LOGGED_IN)) {
            // If the member was not previously logged in and we decided to show them with the login triggered by the loyalty message, the login failed so reset our state so we don't try again
            clearState();
        }
    }

    @Override
    public void showBookingDetails(final String vistaBookingId, final TrackingSource trackingSource) {
        // Fast path: a booking already in the repository opens directly, with no dialog or fetch.
        Booking localBooking = mBookingsRepo.getLocalBooking(vistaBookingId);
        if (localBooking != null) {
            // We have the booking that was selected locally
            trackBookingDetailsSucceeded(vistaBookingId, trackingSource);
            navigationController.showBookingDetails(vistaBookingId);
        } else {
            // We don't have a booking yet, so we'll need to update the list of bookings
            showLoadingDialog(R.string.push_action_loading_booking_details);

            // Bookings are fetched for the member only when logged in; otherwise a null member ID
            // is passed.
            String loyaltyMemberId = mLoyaltyService.isMemberLoggedIn() ? mLoyaltyService.getLoyaltyMemberId() : null;

            // The always callback hides the dialog whatever the outcome. The done callback ignores
            // the returned list and looks the booking up in the repository again.
            mBookingsRepo.getBookingsPromise(false, loyaltyMemberId)
                    .always((state, resolved, rejected) -> onBookingsLoaded(state, resolved, rejected))
                    .then(new DoneCallback<List<Booking>>() {
                        @Override
                        public void onDone(List<Booking> result) {
                            Booking localBooking = mBookingsRepo.getLocalBooking(vistaBookingId);

                            if (localBooking != null) {
                                // We have the booking that was selected locally
                                trackBookingDetailsSucceeded(vistaBookingId, trackingSource);
                                navigationController.showBookingDetails(vistaBookingId);
                            } else {
                                trackBookingDetailsFailed(vistaBookingId, trackingSource);
                                // Passing isRestored as true keeps the launch from being tracked a
                                // second time; the user lands on the message that carried the
                                // action.
                                showLoyaltyMessageDetails(trackingSource.messageId, trackingSource, true);
                            }
                        }
                    })
                    .fail(error -> onBookingDetailsFailed(trackingSource, vistaBookingId, error));
        }
    }

    @Override
    public void showLoyaltyMessageDetails(String loyaltyMessageId, TrackingSource trackingSource) {
        showLoyaltyMessageDetails(loyaltyMessageId, trackingSource, false);
    }

    @Override
    public void showMovieDetails(final String hoCode, final TrackingSource trackingSource) {
        // Fast path: a film already known by its HO code opens directly, with no dialog or
        // refresh.
        Film localFilm = mFilmRepository.getFilmForHoCode(hoCode);
        if (localFilm != null) {
            // We have the film that was selected localy
            trackMovieDetailSucceeded(hoCode, trackingSource);
            showMovieDetails(localFilm);
        } else {
            // We don't have a film yet, so we'll need to update the list of films
            showLoadingDialog(R.string.push_action_loading_specific_movie);
            // A null set of cinema IDs becomes an empty list, so the refresh always receives a
            // list.
            Set<String> effectiveCinemaIds = cinemaFilteringService.getEffectiveCinemaIds();
            Completable refresh = mFilmRepository.refreshFilmList(effectiveCinemaIds != null ? new ArrayList<>(effectiveCinemaIds) : new ArrayList<String>(), this.mLoyaltyService.isMemberLoggedIn());
            // doFinally hides the dialog after either completion or error.
            Completable refreshWithFinally = new CompletableDoFinally(refresh, this::onMovieDialogDismissed);
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second.
            refreshWithFinally.subscribe(new CallbackCompletableObserver(
                    error -> onMovieDetailsFailed(hoCode, trackingSource, error),
                    () -> onMovieFilmsRefreshed(hoCode, trackingSource)));
        }
    }

    @Override
    public void showMovieList(TrackingSource trackingSource) {
        // Clears any pending message so getFlowState reports the movie-list flow, which
        // mMovieListLoading marks; the tracking source is kept.
        mSelectedMessageId = null;
        mTrackingSource = trackingSource;
        mMovieListLoading = true;
        navigationController.showMovieList();
    }

    @Override
    public void showRecognitionDetails(final String shareCode, final TrackingSource trackingSource) {
        showLoadingDialog(R.string.push_action_loading_specific_recognition);

        // The Single is raw, so the item type is lost, hence the cast in the success consumer.
        Single loyaltyMemberItem = this.mLoyaltyService.getLoyaltyMemberItemForIdAsync(shareCode);
        // doOnSubscribe records the recognition state before the request runs, so getFlowState
        // reports UPDATING_RECOGNITIONS while the request is in flight.
        SingleDoOnSubscribe withSubscribeCallback = new SingleDoOnSubscribe<>(loyaltyMemberItem, disposable -> onRecognitionPrepared(shareCode, trackingSource, disposable));
        // doFinally hides the dialog on success, error or disposal.
        Single withFinally = new SingleDoFinally<>(withSubscribeCallback, this::hideLoadingDialog);

        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                item -> onRecognitionSucceeded(shareCode, trackingSource, (LoyaltyMemberItem) item), this::onRecognitionFailed
        );

        withFinally.subscribe(observer);
        // The observer is kept in the composite so it can be disposed with the others.
        mDisposables.add(observer);
    }

    @Override
    public void showUrlContent(String url, TrackingSource trackingSource) {
        // Null, or any string that does not match the WEB_URL pattern, is rejected: the user sees
        // an alert, returns to the message, and the value is tracked as a url error.
        if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
            navigationController.showDestinationWebPage(url, trackingSource);
        } else {
            navigationController.showCroutonAlert(R.string.url_general_error);
            showLoyaltyMessageDetails(trackingSource.messageId, trackingSource, true);
            mTrackingService.trackError(trackingSource, "url", url);
        }
    }

    @Override
    public void showLoyaltyMessageDetails(final String messageId, final TrackingSource trackingSource, final boolean isRestored) {
        // Only a first entry tracks the launch; every fallback call in this class passes true, so
        // one launch is counted once.
        if (!isRestored) {
            trackLaunchAppSucceeded(trackingSource);
        }
        showLoadingDialog(R.string.push_action_loading_specific_message);

        // doFinally hides the dialog whether the message loads or fails.
        SingleDoFinally singleOnError = new SingleDoFinally<>(
                mLoyaltyService.getLoyaltyMessageForIdAsync(messageId),
                this::hideLoadingDialog);

        ConsumerSingleObserver onResult = new ConsumerSingleObserver<>(
                message -> onLoyaltyMessageLoaded(trackingSource, (LoyaltyMessage) message),
                error -> onLoyaltyMessageFailed(messageId, trackingSource, error));

        singleOnError.subscribe(onResult);
        this.mDisposables.add(onResult);
    }

    private void showMovieDetails(Film film) {
        navigationController.showTicketingWizardWithFilmId(film.getId(), mLoyaltyService.isMemberLoggedIn());
    }

    // LISTENER COMPONENT

    private void onMovieDialogDismissed() {
        hideLoadingDialog();
    }

    // Push Notification Handling
    private void onLoyaltyMessageFailed(String messageId, TrackingSource trackingSource, Throwable error) {
        Timber.e(error);

        // The message and source are kept so getFlowState reports UPDATING_MESSAGES; they are
        // cleared only by clearState or onLoyaltyMemberMessagesUpdateFailed.
        mSelectedMessageId = messageId;
        mTrackingSource = trackingSource;

        // A guest is sent to login and flagged, so a failed login resets the state; for a
        // logged-in member the error is only logged.
        if (!mLoyaltyService.isMemberLoggedIn()) {
            mLoginComponentShowing = true;
            navigationController.showLogin();
        }
    }

    private void onLoyaltyMessageLoaded(TrackingSource trackingSource, LoyaltyMessage loyaltyMessage) {
        mLoyaltyMessageController.showResponseChooser(loyaltyMessage, trackingSource, null);
        // Clearing the message state after handing the message to the response chooser ends the
        // UPDATING_MESSAGES flow.
        mSelectedMessageId = null;
        mTrackingSource = null;
    }

    // Recognition Handling
    private void onRecognitionPrepared(String shareItemCode, TrackingSource trackingSource, Disposable disposable) {
        // The disposable is not used; this step only records the pending recognition.
        mRecognitionId = shareItemCode;
        mSelectedMessageId = trackingSource.messageId;
        mTrackingSource = trackingSource;
    }

    private void onRecognitionSucceeded(String recognitionId, TrackingSource trackingSource, LoyaltyMemberItem recognitionResult) {
        // Reward details are opened by share code rather than from the loaded item, then all state
        // is cleared.
        navigationController.showRewardDetails(recognitionId);
        trackRecognitionSucceeded(recognitionId, trackingSource);
        clearState();
    }

    private void onRecognitionFailed(Throwable error) {
        // A logged-in member falls back to the message through onLoyaltyMemberItemsUpdateFailed. A
        // guest is sent to login with mLoginComponentShowing set, so a failed login clears the
        // recognition state.
        if (mLoyaltyService.isMemberLoggedIn()) {
            onLoyaltyMemberItemsUpdateFailed();
        } else {
            mLoginComponentShowing = true;
            navigationController.showLogin();
        }
    }

    // Movie Films Handling
    private void onMovieDetailsFailed(String movieId, TrackingSource trackingSource, Throwable error) {
        trackMovieDetailFailed(movieId, trackingSource);
        showLoyaltyMessageDetails(trackingSource.messageId, trackingSource, true);
    }

    private void onMovieFilmsRefreshed(String movieId, TrackingSource trackingSource) {
        // The refresh does not return the film, so it is looked up again by HO code.
        Film film = mFilmRepository.getFilmForHoCode(movieId);
        if (film != null) {
            // The film was found after the refresh
            trackMovieDetailSucceeded(movieId, trackingSource);
            showMovieDetails(film);
        } else {
            // We failed to get the details we need to continue showing the specific movie, so we just take the user back to the message
            trackMovieDetailFailed(movieId, trackingSource);
            showLoyaltyMessageDetails(trackingSource.messageId, trackingSource, true);
        }
    }

    // Bookings
    private void onBookingDetailsFailed(final TrackingSource trackingSource, String itemId, BookingsLoadError error) {
        // Both booking failure paths return the user to the message and track a booking error.
        showLoyaltyMessageDetails(trackingSource.messageId, trackingSource, true);
        trackBookingDetailsFailed(itemId, trackingSource);
    }

    private void onBookingsLoaded(Promise.State status, List<Booking> responseBody, BookingsLoadError error) {
        // Runs on every outcome of the bookings promise; its arguments are unused.
        hideLoadingDialog();
    }

    // ERROR HANDLING

    private void onLoyaltyMemberItemsUpdateFailed() {
        // Acts only while a recognition is pending. The code is copied before the field is
        // cleared, so tracking still has it while getFlowState stops reporting recognitions.
        if (mRecognitionId != null) {
            String itemCode = mRecognitionId;
            mRecognitionId = null;
            // Uses the message ID and tracking source that onRecognitionPrepared recorded.
            showLoyaltyMessageDetails(mSelectedMessageId, mTrackingSource, true);
            trackRecognitionFailed(itemCode, mTrackingSource);
        }
    }

    private void onLoyaltyMemberMessagesUpdateFailed() {
        // We have attempted to display this message, so we let the user know we've tried
        if (mSelectedMessageId != null) {
            hideLoadingDialog();
            navigationController.showCroutonAlert(R.string.push_action_failed_to_load_message);
            mTrackingService.trackMessageFailed(mSelectedMessageId, mTrackingSource);
            mSelectedMessageId = null;
            mTrackingSource = null;
        }
    }

    // NAVIGATION

    private void showLoadingDialog(int dialogTextRes) {
        navigationController.showProgressDialog(dialogTextRes);
    }

    private void hideLoadingDialog() {
        navigationController.hideProgressDialog();
    }

    // TRACKING

    private void trackBookingDetailsFailed(String itemCode, TrackingSource trackingSource) {
        // Each tracking helper passes a category string ("booking", "launch", "movie",
        // "movieList", "recognition" or "url" elsewhere) with the item ID, or null where there is
        // none.
        mTrackingService.trackError(trackingSource, "booking", itemCode);
    }

    private void trackBookingDetailsSucceeded(String itemCode, TrackingSource trackingSource) {
        mTrackingService.trackSuccess(trackingSource, "booking", itemCode);
    }

    private void trackLaunchAppSucceeded(TrackingSource trackingSource) {
        mTrackingService.trackSuccess(trackingSource, "launch", null);
    }

    private void trackMovieDetailFailed(String movieId, TrackingSource trackingSource) {
        mTrackingService.trackError(trackingSource, "movie", movieId);
    }

    private void trackMovieDetailSucceeded(String movieId, TrackingSource trackingSource) {
        mTrackingService.trackSuccess(trackingSource, "movie", movieId);
    }

    private void trackMovieListFailed(TrackingSource trackingSource) {
        mTrackingService.trackError(trackingSource, "movieList", null);
    }

    private void trackMovieListSucceeded(TrackingSource trackingSource) {
        mTrackingService.trackSuccess(trackingSource, "movieList", null);
    }

    private void trackRecognitionFailed(String recognitionId, TrackingSource trackingSource) {
        mTrackingService.trackError(trackingSource, "recognition", recognitionId);
    }

    private void trackRecognitionSucceeded(String recognitionId, TrackingSource trackingSource) {
        mTrackingService.trackSuccess(trackingSource, "recognition", recognitionId);
    }

    private void clearState() {
        // Resets every pending-flow field except mMovieListLoading.
        mTrackingSource = null;
        mRecognitionId = null;
        mFilmCode = null;
        mLoginComponentShowing = false;
        mSelectedMessageId = null;
    }

    /**
     * Each non-IDLE value matches one check in getFlowState; IDLE means none is set.
     */
    public enum FlowState {
        IDLE,
        UPDATING_RECOGNITIONS,
        UPDATING_MOVIES_FOR_SPECIFIC_MOVIES,
        UPDATING_MOVIES_FOR_MOVIE_LIST,
        UPDATING_MESSAGES
    }
}
