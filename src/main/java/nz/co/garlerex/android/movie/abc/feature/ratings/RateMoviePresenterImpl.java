/*
 * Drives the screen where a logged-in member rates a film and, when a booking is given, also that
 * booking's cinema experience and food. setView resolves the booking or the film, shapes the view
 * from the rating settings and loads existing ratings asynchronously: first the film rating, then
 * the booking's experience ratings. onRatingFetched then copies any existing values into the local
 * score and comment fields. Edits from the view update those fields and the Done button, and
 * onDonePressed submits only the parts that differ from what was loaded. A null mBooking means
 * film-only mode throughout.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.utils.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ExperienceRatingList;
import unnamed.FilmIdentifier;
import unnamed.FilmRating;
import com.google.inject.Inject;
import timber.log.Timber;
import unnamed.RatingType;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import unnamed.StringChecks;
import kotlin.Unit;

public class RateMoviePresenterImpl implements IRateMoviePresenter {

    private IUserRatingView userRatingView;
    private IRatingDataService ratingDataService;
    private IRatingSettingsService ratingSettingsService;
    private BookingsRepository mBookingsRepository;
    private FilmRepository mFilmRepository;
    private NavigationController navigationController;
    private LoyaltyService loyaltyService;

    private String mBookingId;
    /**
     * Taken from the booking's session when a booking exists, otherwise from the film looked up by
     * id.
     */
    private FilmIdentifier filmIdentifier;

    /**
     * Null means film-only mode; set in setView and, like mBookingId and filmIdentifier, not
     * cleared by reset.
     */
    private Booking mBooking;
    /**
     * Local edits: a null score or a null or empty comment means that part is not filled in. They
     * are seeded from the existing ratings in onRatingFetched.
     */
    private Integer mMovieScore;
    private String mMovieComment;
    private Integer mFoodScore;
    private String mFoodComment;
    private Integer mExperienceScore;
    private String mExperienceComment;
    private RatingConstants mRatingConstants;
    /**
     * When true, onBackPressed closes without the discard dialog; reset sets it back to false.
     */
    private boolean mForceClose;

    /**
     * Ratings as loaded, compared against local values to detect changes; null when none exists or
     * when reading it threw.
     */
    private FilmRating mExistingFilmRating;
    private ExperienceRating mExistingFoodRating;
    private ExperienceRating mExistingExperienceRating;

    /**
     * Holds the load and submit subscriptions so dispose can cancel them; clear leaves the
     * container usable for later subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public RateMoviePresenterImpl(IRatingDataService ratingDataService, IRatingSettingsService ratingSettingsService, RatingConstants ratingConstants, BookingsRepository bookingsRepository, FilmRepository filmRepository, LoyaltyService loyaltyService, NavigationController navigationController) {
        this.ratingDataService = ratingDataService;
        this.ratingSettingsService = ratingSettingsService;
        this.mRatingConstants = ratingConstants;
        this.mBookingsRepository = bookingsRepository;
        this.mFilmRepository = filmRepository;
        this.navigationController = navigationController;
        this.loyaltyService = loyaltyService;
    }

    /**
     * Pushes local state into the view. Empty comments are not pushed, so the view keeps its
     * current text, and a null score blanks the score text. For example, a score of 4 with a max
     * of 5 shows "4/5".
     */
    private void bindLocalScoreAndCommentToView() {
        if (!StringChecks.isNullOrEmpty(mMovieComment)) {
            userRatingView.setMovieComment(mMovieComment);
        }
        if (mMovieScore != null) {
            userRatingView.setMovieScore(mMovieScore);
            userRatingView.setCurrentMovieScoreText(String.format("%d/%d", mMovieScore, mRatingConstants.getMaxRatingScore()));
        } else {
            userRatingView.setCurrentMovieScoreText("");
        }

        if (!StringChecks.isNullOrEmpty(mExperienceComment)) {
            userRatingView.setExperienceComment(mExperienceComment);
        }
        if (mExperienceScore != null) {
            userRatingView.setExperienceScore(mExperienceScore);
            userRatingView.setCurrentExperienceScoreText(String.format("%d/%d", mExperienceScore, mRatingConstants.getMaxRatingScore()));
        } else {
            userRatingView.setCurrentExperienceScoreText("");
        }

        if (!StringChecks.isNullOrEmpty(mFoodComment)) {
            userRatingView.setFoodComment(mFoodComment);
        }
        if (mFoodScore != null) {
            userRatingView.setFoodScore(mFoodScore);
            userRatingView.setCurrentFoodScoreText(String.format("%d/%d", mFoodScore, mRatingConstants.getMaxRatingScore()));
        } else {
            userRatingView.setCurrentFoodScoreText("");
        }
    }

    /**
     * Second loading step; the film rating argument is ignored. In film-only mode it completes at
     * once. Otherwise it waits for the booking's experience ratings and discards the list, so only
     * completion or an error matters.
     */
    private SingleSource<Unit> fetchExperienceRatings(Optional<FilmRating> filmRating) {
        return this.isMoviesOnly() ? Single.just(Unit.INSTANCE) : new SingleMap<ExperienceRatingList, Unit>(this.ratingDataService.fetchExperienceRatingsForBooking(this.mBooking), ratings -> Unit.INSTANCE);
    }

    /**
     * Film-only mode: a score is required if scores are enabled, otherwise a comment if comments
     * are enabled, otherwise the rating is valid. With a booking, any one enabled and filled score
     * or comment, for film, food or experience, is enough. For example, only a food score of 3
     * with food scores enabled is valid even with no film rating.
     */
    private boolean currentRatingIsValid() {
        if (isMoviesOnly()) {
            if (ratingSettingsService.isRatingScoreEnabled(RatingType.Film)) {
                return mMovieScore != null;
            }
            if (ratingSettingsService.isRatingCommentEnabled(RatingType.Film)) {
                return !StringChecks.isNullOrEmpty(mMovieComment);
            }
            return true;
        }
        boolean isValid =
                (ratingSettingsService.isRatingCommentEnabled(RatingType.Film) && !StringChecks.isNullOrEmpty(mMovieComment)) ||
                        (ratingSettingsService.isRatingScoreEnabled(RatingType.Film) && mMovieScore != null);

        isValid = isValid ||
                (ratingSettingsService.isRatingCommentEnabled(RatingType.Food) && !StringChecks.isNullOrEmpty(mFoodComment)) ||
                        (ratingSettingsService.isRatingScoreEnabled(RatingType.Food) && mFoodScore != null);

        isValid = isValid ||
                (ratingSettingsService.isRatingCommentEnabled(RatingType.Experience) && !StringChecks.isNullOrEmpty(mExperienceComment)) ||
                        (ratingSettingsService.isRatingScoreEnabled(RatingType.Experience) && mExperienceScore != null);

        return isValid;
    }

    /**
     * With an existing rating, a freshly built local rating is compared through
     * ExperienceRating.equals. That build needs mBooking, which is set whenever an existing
     * experience rating was loaded. Without an existing rating, any non-empty comment or set score
     * counts as a change.
     */
    private boolean experienceRatingHasChanged() {
        if (mExistingExperienceRating != null) {
            return !getLocalExperienceRating().equals(mExistingExperienceRating);
        } else {
            return !StringChecks.isNullOrEmpty(mExperienceComment) || mExperienceScore != null;
        }
    }

    /**
     * Closes the view if one is attached, then clears all rating state; afterwards userRatingView
     * is null.
     */
    private void finish() {
        if (userRatingView != null) {
            userRatingView.finish();
        }
        reset();
    }

    private boolean foodRatingHasChanged() {
        if (mExistingFoodRating != null) {
            return !getLocalFoodRating().equals(mExistingFoodRating);
        } else {
            return !StringChecks.isNullOrEmpty(mFoodComment) || mFoodScore != null;
        }
    }

    /**
     * Reads only the local repository; a null id or an unknown booking gives null, which puts the
     * presenter in film-only mode.
     */
    private Booking getBooking() {
        if (mBookingId == null) {
            return null;
        }

        return mBookingsRepository.getLocalBooking(mBookingId);
    }

    private Film getFilm(String filmId) {
        if (filmId == null) {
            return null;
        }

        return mFilmRepository.getFilmForId(filmId);
    }

    /**
     * Keyed by the cinema's loyalty code, the transaction number and the first session's showtime,
     * so it needs mBooking with at least one session.
     */
    private ExperienceRating getLocalExperienceRating() {
        return new ExperienceRating(mBooking.getCinema().getLoyaltyCode(), mBooking.vistaTransNumber, mExperienceComment, mExperienceScore, mBooking.sessions.get(0).getShowtime(), RatingType.Experience);
    }

    private FilmRating getLocalFilmRating() {
        return new FilmRating(filmIdentifier, mMovieScore, mMovieComment);
    }

    /**
     * Same key fields as the experience rating, but with the food comment and score and
     * RatingType.Food.
     */
    private ExperienceRating getLocalFoodRating() {
        return new ExperienceRating(mBooking.getCinema().getLoyaltyCode(), mBooking.vistaTransNumber, mFoodComment, mFoodScore, mBooking.sessions.get(0).getShowtime(), RatingType.Food);
    }

    /**
     * Film fields follow the settings in both modes. Experience and food fields are all hidden
     * without a booking; otherwise each follows its own comment or score switch.
     */
    private void hideOrShowViews() {
        if (ratingSettingsService.isRatingCommentEnabled(RatingType.Film)) {
            userRatingView.showMovieCommentsField();
        } else {
            userRatingView.hideMovieCommentsField();
        }
        if (ratingSettingsService.isRatingScoreEnabled(RatingType.Film)) {
            userRatingView.showMovieScoreBar();
        } else {
            userRatingView.hideMovieScoreBar();
        }

        if (isMoviesOnly()) {
            userRatingView.hideExperienceCommentsField();
            userRatingView.hideExperienceScoreBar();
            userRatingView.hideFoodCommentsField();
            userRatingView.hideFoodScoreBar();
        } else {
            if (ratingSettingsService.isRatingCommentEnabled(RatingType.Experience)) {
                userRatingView.showExperienceCommentsField();
            } else {
                userRatingView.hideExperienceCommentsField();
            }

            if (ratingSettingsService.isRatingScoreEnabled(RatingType.Experience)) {
                userRatingView.showExperienceScoreBar();
            } else {
                userRatingView.hideExperienceScoreBar();
            }

            if (ratingSettingsService.isRatingCommentEnabled(RatingType.Food)) {
                userRatingView.showFoodCommentsField();
            } else {
                userRatingView.hideFoodCommentsField();
            }

            if (ratingSettingsService.isRatingScoreEnabled(RatingType.Food)) {
                userRatingView.showFoodScoreBar();
            } else {
                userRatingView.hideFoodScoreBar();
            }
        }
    }

    private boolean isMoviesOnly() {
        return mBooking == null;
    }

    /**
     * A not-logged-in failure only logs a warning, and any other failure shows an alert. Either
     * way the screen closes, because no ratings were loaded.
     */
    private void processFetchError(Throwable throwable) {
        if (throwable instanceof IRatingDataService.MemberNotLoggedInException) {
            Timber.w("member not logged in");
        } else {
            navigationController.showCroutonAlert(R.string.film_rating_retrieve_general_error);
        }

        finish();
    }

    /**
     * Runs after both loading steps succeed; the Unit carries no data.
     */
    private void processRatingFetched(Unit unit) {
        userRatingView.hideLoading();
        onRatingFetched();
    }

    /**
     * The screen stays open with the member's edits, so Done can be pressed again; only the
     * progress indicator is removed.
     */
    private void processSubmitError(Throwable throwable) {
        Timber.e(throwable);
        navigationController.showCroutonAlert(R.string.film_rating_submit_general_error);

        userRatingView.hideProgress();
    }

    /**
     * Only SUCCESS closes the screen; any other result shows the same alert as an error and keeps
     * the edits.
     */
    private void processSubmitResult(RatingSubmitResult ratingSubmitResult) {
        if (ratingSubmitResult == RatingSubmitResult.SUCCESS) {
            navigationController.showToast(R.string.film_detail_rating_submitted_successfully);
            finish();
        } else {
            navigationController.showCroutonAlert(R.string.film_rating_submit_general_error);
            userRatingView.hideProgress();
        }
    }

    /**
     * Same rule as for experience: FilmRating.equals against the loaded rating, or any filled
     * value when none was loaded.
     */
    private boolean movieRatingHasChanged() {
        if (mExistingFilmRating != null) {
            return !getLocalFilmRating().equals(mExistingFilmRating);
        } else {
            return !StringChecks.isNullOrEmpty(mMovieComment) || mMovieScore != null;
        }
    }

    /**
     * Experience and food changes count only when a booking exists.
     */
    private boolean shouldShowConfirmExitDialog() {
        return movieRatingHasChanged() || (!isMoviesOnly() && (experienceRatingHasChanged() || foodRatingHasChanged()));
    }

    private void updateDoneButtonStatus() {
        userRatingView.setDoneButtonEnabled(currentRatingIsValid());
    }

    /**
     * Parts with no existing rating leave their local fields unchanged.
     */
    private void updateLocalScoreAndCommentFromExisting() {
        if (mExistingFilmRating != null) {
            mMovieComment = mExistingFilmRating.Comment;
            mMovieScore = mExistingFilmRating.Score;
        }

        if (mExistingExperienceRating != null) {
            mExperienceComment = mExistingExperienceRating.Comment;
            mExperienceScore = mExistingExperienceRating.Score;
        }

        if (mExistingFoodRating != null) {
            mFoodComment = mExistingFoodRating.Comment;
            mFoodScore = mExistingFoodRating.Score;
        }
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press while the discard dialog shows; otherwise it
        // clears state and returns false so the back press proceeds.
        if (!mForceClose && shouldShowConfirmExitDialog()) {
            userRatingView.showConfirmDiscardDialog();
            return true;
        }

        reset();
        return false;
    }

    @Override
    public void onDialogCancelClicked() {
        // nothing to do.
    }

    @Override
    public void onDialogDiscardClicked() {
        mForceClose = true;
        finish();
    }

    @Override
    public void onDialogSaveClicked() {
        // An invalid rating keeps the screen open with a prompt instead of submitting.
        if (currentRatingIsValid()) {
            onDonePressed();
        } else {
            navigationController.showCroutonAlert(R.string.rate_movie_please_select_score);
        }
    }

    @Override
    public void onDonePressed() {
        // If nothing changed, the screen closes without a service call. Otherwise each part is
        // sent only if it changed, experience and food only with a booking, and the rest are
        // passed as null.
        if (movieRatingHasChanged() || experienceRatingHasChanged() || foodRatingHasChanged()) {
            Single<RatingSubmitResult> result =
                    ratingDataService.submitExperienceRating(
                            movieRatingHasChanged() ? getLocalFilmRating() : null,
                            !isMoviesOnly() && experienceRatingHasChanged() ? getLocalExperienceRating() : null,
                            !isMoviesOnly() && foodRatingHasChanged() ? getLocalFoodRating() : null);

            userRatingView.showProgress();
            ConsumerSingleObserver<RatingSubmitResult> observer =
                    new ConsumerSingleObserver<>(this::processSubmitResult, this::processSubmitError);
            // Results are delivered on the main thread because the handlers touch the view; the
            // observer is added to disposables so dispose can cancel the submit.
            result.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        } else {
            finish();
        }
        // From here on onBackPressed skips the discard dialog, including while the submit is still
        // running.
        mForceClose = true;
    }

    @Override
    public void onExperienceCommentChanged(String s) {
        // Comment edits only re-check the Done button; unlike score edits, they do not rebind the
        // view.
        mExperienceComment = s;
        updateDoneButtonStatus();
    }

    @Override
    public void onExperienceScoreChanged(Integer integer) {
        // Score edits rebind the view to refresh the "score/max" text, then re-check the Done
        // button.
        mExperienceScore = integer;
        bindLocalScoreAndCommentToView();
        updateDoneButtonStatus();
    }

    @Override
    public void onFoodCommentChanged(String s) {
        mFoodComment = s;
        updateDoneButtonStatus();
    }

    @Override
    public void onFoodScoreChanged(Integer integer) {
        mFoodScore = integer;
        bindLocalScoreAndCommentToView();
        updateDoneButtonStatus();
    }

    @Override
    public void onMovieCommentChanged(String s) {
        mMovieComment = s;
        updateDoneButtonStatus();
    }

    @Override
    public void onMovieScoreChanged(Integer integer) {
        mMovieScore = integer;
        bindLocalScoreAndCommentToView();
        updateDoneButtonStatus();
    }

    @Override
    public void onPause() {
        // nothing to do
    }

    /**
     * Reads the loaded ratings synchronously; any failure reading the food or experience rating is
     * swallowed and treated as no existing rating. Then it seeds the local fields, binds them to
     * the view and re-evaluates Done.
     */
    public void onRatingFetched() {
        mExistingFilmRating = ratingDataService.getFilmRatingForFilm(filmIdentifier);

        if (mBooking != null) {
            try {
                mExistingFoodRating = ratingDataService.getFoodRatingForBooking(mBooking);
            } catch (Exception e) {
                mExistingFoodRating = null;
            }

            try {
                mExistingExperienceRating = ratingDataService.getExperienceRatingForBooking(mBooking);
            } catch (Exception e) {
                mExistingExperienceRating = null;
            }
        }

        updateLocalScoreAndCommentFromExisting();
        bindLocalScoreAndCommentToView();

        updateDoneButtonStatus();
    }

    @Override
    public void onResume() {
        // Closes the screen on resume whenever the member is no longer logged in.
        if (!loyaltyService.isMemberLoggedIn()) {
            finish();
        }
    }

    /**
     * Leaves mBookingId, mBooking and filmIdentifier in place; a fresh setView overwrites them.
     */
    @Override
    public void reset() {
        userRatingView = null;
        mMovieScore = null;
        mMovieComment = null;
        mFoodScore = null;
        mFoodComment = null;
        mExperienceScore = null;
        mExperienceComment = null;
        mForceClose = false;
        mExistingFilmRating = null;
        mExistingFoodRating = null;
        mExistingExperienceRating = null;
    }

    @Override
    public void setView(IUserRatingView userRatingView, String bookingId, String filmId, boolean isViewRecreated) {
        // When the view is only recreated for a presenter that already holds one, the local state
        // is kept and bound to the new view without loading again.
        if (isViewRecreated && this.userRatingView != null) {
            this.userRatingView = userRatingView;

            hideOrShowViews();
            bindLocalScoreAndCommentToView();
        } else {
            // Fresh start: previous state is cleared before the booking or film is resolved.
            reset();

            this.userRatingView = userRatingView;
            this.mBookingId = bookingId;
            this.mBooking = getBooking();
            if (this.mBooking != null) {
                // With a booking, the film comes from its session and the filmId argument is not
                // used.
                filmIdentifier = mBooking.getSession(null).getFilm().getFilmIdentifier();
            } else {
                Film film = getFilm(filmId);
                if (film != null) {
                    filmIdentifier = film.getFilmIdentifier();
                } else {
                    filmIdentifier = null;
                }
            }

            // A resolved booking alone is enough; this throws only when neither a booking nor a
            // film was found, after the view and booking fields were already set.
            if (filmIdentifier == null && mBooking == null) {
                throw new IllegalArgumentException("Ids are null or do not exist");
            }

            hideOrShowViews();

            // The comment length limit comes from RatingConstants rather than from the settings
            // service.
            this.userRatingView.setMaxCommentLength(mRatingConstants.getMaxRatingCommentLength());
            // Loading stays visible until processRatingFetched hides it; on a fetch error the
            // screen closes instead.
            this.userRatingView.showLoading();

            // Load the film rating first, then the booking's experience ratings if there is a booking.
            Single<Unit> loadRatings =
                    new SingleFlatMap<Optional<FilmRating>, Unit>(ratingDataService.getFilmRating(filmIdentifier), this::fetchExperienceRatings);
            // Unlike the submit, no observeOn is applied, so these handlers run on the thread on
            // which the data service emits.
            ConsumerSingleObserver<Unit> observer =
                    new ConsumerSingleObserver<>(this::processRatingFetched, this::processFetchError);
            loadRatings.subscribe(observer);
            disposables.add(observer);
        }
    }
}
