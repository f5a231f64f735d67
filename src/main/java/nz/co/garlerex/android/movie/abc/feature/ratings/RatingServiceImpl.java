/*
 * Serves rating data and rating settings: feature flags come from loyalty settings and per-type
 * rating configuration, stored film, trailer, experience and food ratings are read from local
 * storage, and network work goes through the rating repository. The constructor subscribes to the
 * cinema film list and registers on the event bus, so each film result and each login-completed
 * event runs fetchAllRatings. That method chooses a path by input: fetch all films and then their
 * ratings, fetch ratings for films already loaded, or refresh the film list. A trailer rating made
 * while logged out is kept in mPendingTrailerRating and submitted once a member is logged in.
 * Experience submissions are checked first, then sent as three zipped repository calls under a
 * user-session retry.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.framework.model.ExperienceRatingIdentifier;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.analytics.VistaAnalytics_ViewModelExtensionsKt;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.CustomerRatingTypeData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.feature.login.LoginCompletedEvent;
import nz.co.garlerex.android.movie.abc.feature.ratings.experience.ExperienceRatingIdentifierUtils;
import nz.co.garlerex.android.movie.abc.feature.ratings.experience.ExperienceRatingStorage;
import nz.co.garlerex.android.movie.abc.feature.ratings.film.FilmRatingService;
import nz.co.garlerex.android.movie.abc.feature.settings.LoyaltySettingsDomainModel;
import nz.co.garlerex.android.movie.abc.feature.settings.LoyaltySettingsRepository;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManagerKt;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.utils.Optional;
import nz.co.garlerex.android.movie.abc.utils.ResultData;
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle;
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess;

import unnamed.ExperienceRatingList;
import unnamed.FilmIdentifier;
import unnamed.FilmRating;
import unnamed.FilmTrailerRating;
import io.reactivex.Observable;
import unnamed.RatingType;
import unnamed.CustomerRatingTypeModel;
import kotlin.Pair;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import com.squareup.otto.Subscribe;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;
import javax.inject.Inject;

/**
 * Service class for reading and writing movie, trailer and experience ratings.
 */
public class RatingServiceImpl implements IRatingDataService, IRatingSettingsService, RatingConstants,
		FilmRatingService {

	public IAnalyticsService analyticsService;
	private LoyaltySettingsRepository loyaltySettingsRepository;
	private NavigationController navigationController;
	private LoyaltyMemberStorage mLoyaltyMemberStorage;
	private CustomerRatingTypeData mCustomerRatingTypeData;
	private LoyaltyService mLoyaltyService;
	private LoyaltySettings mLoyaltySettings;
	private ExperienceRatingStorage mExperienceRatingStorage;
	private FilmRepository filmRepository;
	private RatingRepository ratingRepository;
	private UserSessionManager userSessionManager;
	/**
	 * Holds at most one trailer rating; each addPendingTrailerRating replaces the earlier one, and
	 * only clearPendingTrailerRatings sets it back to null.
	 */
	private PendingTrailerRating mPendingTrailerRating;

	@Inject
	public RatingServiceImpl(BusInterface busInterface,
							 LoyaltyMemberStorage loyaltyMemberStorage,
							 CustomerRatingTypeData customerRatingTypeData,
							 LoyaltyService loyaltyService,
							 LoyaltySettings loyaltySettings,
							 LoyaltySettingsRepository loyaltySettingsRepository, ExperienceRatingStorage experienceRatingStorage,
							 NavigationController navigationController,
							 IAnalyticsService analyticsService,
							 FilmRepository filmRepository,
							 RatingRepository ratingRepository,
							 UserSessionManager userSessionManager) {
		this.loyaltySettingsRepository = loyaltySettingsRepository;
		this.navigationController = navigationController;
		this.analyticsService = analyticsService;
		this.ratingRepository = ratingRepository;
		this.userSessionManager = userSessionManager;

		this.mLoyaltyMemberStorage = loyaltyMemberStorage;
		this.mCustomerRatingTypeData = customerRatingTypeData;
		this.mLoyaltyService = loyaltyService;
		this.mLoyaltySettings = loyaltySettings;
		this.mExperienceRatingStorage = experienceRatingStorage;
		this.filmRepository = filmRepository;

		// Asks for films with an empty cinema list; every emitted result goes to
		// fetchAllRatingsFromResult and errors go to onNewRatingError. The observer is not kept,
		// so nothing in this class disposes of it.
		Observable<ResultData<List<Film>>> filmsForCinemas = filmRepository.getFilmsForCinemas(new ArrayList<>());
		filmsForCinemas
				.subscribe(new LambdaObserver<>(this::fetchAllRatingsFromResult,
						RatingServiceImpl::onNewRatingError,
						Functions.EMPTY_ACTION,
						Functions.emptyConsumer()));
		// Registering makes onLoginCompletedEvent receive login events; it comes after all fields
		// are set, since a handler may call into them at once.
		busInterface.register(this);
	}

	/**
	 * Fetches the customer ratings for films.
	 *
	 * @param filmDataResult Optional data result containing films that we want to fetch the ratings
	 *                       for. If this is null, then the list of films will be fetched first.
	 */
	@SuppressLint("CheckResult")
	private void fetchAllRatings(@Nullable ResultData<List<Film>> filmDataResult) {
		// Ratings are fetched only when trailer rating is enabled, or when film rating is enabled
		// and a member is logged in.
		if (!(isFeatureEnabled(RatingType.Trailer)
				|| (isFeatureEnabled(RatingType.Film) && mLoyaltyService.isMemberLoggedIn()))) {
			return;
		}

		// With no films given, the chain runs getAllFilms, maps the list to identifiers, and
		// flat-maps those into fetchRatings, so ratings are requested only after the film list
		// arrives.
		if (filmDataResult == null) {
			Single<List<Film>> allFilms = filmRepository.getAllFilms();
			final SingleMap<List<Film>, List<FilmIdentifier>> mappedFilms
					= new SingleMap<>(allFilms, RatingServiceImpl::extractFilmIdentifiers);

			final Single<Pair> ratingRequest =
					new SingleFlatMap<>(mappedFilms, this::requestRatingsForFilms);

			ratingRequest.subscribe(new ConsumerSingleObserver<>(RatingServiceImpl::onFetchAllRatingsConsumed,
					RatingServiceImpl::onNewRatingError));
		}
		else if (filmDataResult.getState() instanceof ResultStateSuccess) {
			final List<Film> films = filmDataResult.getData();
			final List<FilmIdentifier> filmIds = extractFilmIdentifiers(films);
			final Single<? extends Pair> ratingsRequest =
					ratingRepository.fetchRatings(filmIds);
			ratingsRequest.subscribe(new ConsumerSingleObserver<>(RatingServiceImpl::onFetchAllRatingsAccepted,
					RatingServiceImpl::onNewRatingError));
		}
		else if (filmDataResult.getState() instanceof ResultStateIdle) {
			final Completable requestFilms = filmRepository.refreshFilmList(new ArrayList<>(),
					mLoyaltyMemberStorage.isMemberLoggedIn());
			requestFilms.subscribe(new CallbackCompletableObserver(RatingServiceImpl::onNewRatingError,
					RatingServiceImpl::onFetchAllRatingsDone));
		}
	}

	private static void onFetchAllRatingsConsumed(Pair selectionPair) {

	}

	private static void onFetchAllRatingsAccepted(Pair selectionPair) {

	}

	private static void onFetchAllRatingsDone() {

	}

	private void fetchAllRatingsFromResult(ResultData<List<Film>> filmResult) {
		fetchAllRatings(filmResult);
	}

	/**
	 * Keeps the order of the input: films A and B give [A's identifier, B's identifier]. An empty
	 * list gives an empty list, and a null list throws NullPointerException.
	 */
	private static List<FilmIdentifier> extractFilmIdentifiers(List<Film> films) {
		final ArrayList<FilmIdentifier> filmIdentifiers = new ArrayList<>();
		for (Film film : films) {
			filmIdentifiers.add(film.getFilmIdentifier());
		}
		return filmIdentifiers;
	}

	/**
	 * Adapts fetchRatings to the function shape that SingleFlatMap needs.
	 */
	private SingleSource<? extends Pair> requestRatingsForFilms(final List<FilmIdentifier> filmIds) {
		return ratingRepository.fetchRatings(filmIds);
	}

	private static void onNewRatingError(Throwable error) {

	}

	/**
	 * While the member is logged out the rating only waits here; onLoginCompletedEvent submits it
	 * later.
	 */
	@Override
	public void addPendingTrailerRating(Film f, boolean liked) {

		this.mPendingTrailerRating = new PendingTrailerRating(f, liked);

		// If the user is already logged in, we can submit the rating to the backend now
		if (mLoyaltyService.isMemberLoggedIn()) {
			submitPendingRatings();
		}
	}

	@Override
	public void clearPendingTrailerRatings() {
		this.mPendingTrailerRating = null;
	}

	@Override
	public Single<ExperienceRatingList> fetchExperienceRatingsForBooking(Booking booking) {
		// The identifier is always built with the Experience type, but both Food and Experience
		// ratings are requested with it. A booking that cannot be converted throws here at call
		// time instead of failing the returned Single.
		final ExperienceRatingIdentifier identifier
				= ExperienceRatingIdentifierUtils.getExperienceRatingIdentifierForBooking(booking, RatingType.Experience);
		final List<RatingType> requestedRatingTypes = new ArrayList<>();
		requestedRatingTypes.add(RatingType.Food);
		requestedRatingTypes.add(RatingType.Experience);

		return ratingRepository.getExperienceRatings(identifier, requestedRatingTypes);
	}

	@Override
	public Observable<RatingSubmitResult> filmRatingSubmitted() {
		return ratingRepository.getFilmRatingSubmitted();
	}

	@Override
	public Observable<RatingSubmitResult> filmTrailerRatingSubmitted() {
		return ratingRepository.getFilmTrailerRatingSubmitted();
	}

	/**
	 * Formats with at most one decimal place and no trailing zero: 7.36 gives "7.4" and 8.0 gives
	 * "8". A missing rating gives an empty string.
	 */
	@Override
	public String getAverageRatingForFilm(Film f) {
		float rating;
		Float value = f.getCustomerRating().getValue();
		if (value == null) {
			return "";
		}
		else {
			rating = value;
		}
		DecimalFormat df = new DecimalFormat("0.#");
		return df.format(rating);
	}

	@Override
	public ExperienceRating getExperienceRatingForBooking(Booking b) throws NoDataAvailableException {
		return mExperienceRatingStorage.getExperienceRatingForBooking(b);
	}

	@Override
	public Single<Optional<FilmRating>> getFilmRating(
			final FilmIdentifier filmIdentifier) {
		// A logged-out member gets a failed Single and no repository request is made.
		if (!mLoyaltyService.isMemberLoggedIn()) {
			// Disallow loyalty rating client if user is not logged in
			return Single.error(new MemberNotLoggedInException());
		}

		return ratingRepository.getRating(filmIdentifier);
	}

	/**
	 * Reads from local member storage only, with no network call; a null identifier gives null
	 * before storage is reached.
	 */
	@Override
	public FilmRating getFilmRatingForFilm(FilmIdentifier filmIdentifier) {
		if (filmIdentifier == null) {
			return null;
		}

		return mLoyaltyMemberStorage.getFilmRatingForFilm(filmIdentifier);
	}

	@Override
	public ExperienceRating getFoodRatingForBooking(Booking b) throws NoDataAvailableException {
		return mExperienceRatingStorage.getFoodRatingForBooking(b);
	}

	/**
	 * Both limits are fixed values and do not depend on any settings.
	 */
	@Override
	public int getMaxRatingCommentLength() {
		return 1000;
	}

	@Override
	public int getMaxRatingScore() {
		return 10;
	}

	/**
	 * The Boolean has three states: null when there is no film or no stored rating, otherwise the
	 * stored liked flag.
	 */
	@Override
	public Boolean getTrailerRatingForFilm(Film f) {
		if (f == null) {
			return null;
		}

		FilmTrailerRating ftr = mLoyaltyMemberStorage.getFilmTrailerRatingForFilm(f);
		if (ftr != null) {
			return ftr.Liked;
		}
		else {
			return null;
		}
	}

	@Override
	public boolean haveExperienceRatingForBooking(Booking b) {
		boolean result = false;

		// Only a missing stored rating or a failed booking conversion maps to false; any other
		// runtime exception is rethrown. The rethrow compiles because the try block can throw no
		// other checked exception.
		try {
			if (this.getExperienceRatingForBooking(b) != null) {
				result = true;
			}
		} catch (NoDataAvailableException e) {
			// No rating stored, leave result as false
		} catch (Exception e) {
			// Booking could not be converted, leave result as false (the conversion throws its
			// checked BookingConversionException undeclared, so it is caught as an Exception)
			if (!(e instanceof ExperienceRatingIdentifierUtils.BookingConversionException)) throw e;
		}

		return result;

	}

	@Override
	public boolean haveFilmRatingForFilm(Film film) {
		// A null film throws NullPointerException, while a film with a null identifier gives
		// false.
		return this.getFilmRatingForFilm(film.getFilmIdentifier()) != null;
	}

	@Override
	public boolean haveTrailerRatingForFilm(Film f) {
		return this.getTrailerRatingForFilm(f) != null;
	}

	@Override
	public boolean isAverageFilmRatingDisplayEnabled() {
		// Missing loyalty settings count as display disabled.
		final LoyaltySettingsDomainModel loyaltySettings = loyaltySettingsRepository.getLoyaltySettings();
		if (loyaltySettings == null) {
			return false;
		}
		else {
			return loyaltySettings.getDisplayAverageCustomerRatings();
		}
	}

	/**
	 * The checks run in this order: member logged in, any of the three types enabled, booking not
	 * concession-only, booking convertible to an identifier. For example, a logged-in member with
	 * only Food enabled and a ticket booking that converts gets true; a concession-only booking
	 * gets false.
	 */
	@Override
	public boolean isExperienceRatingFeatureEnabledForBooking(Booking b) {
		boolean result = false;

		// The member must be logged in
		if (!mLoyaltyService.isMemberLoggedIn()) {
			return false;
		}

		// Experience, food or film rating must be enabled
		result = isFeatureEnabled(RatingType.Experience)
				|| isFeatureEnabled(RatingType.Food)
				|| isFeatureEnabled(RatingType.Film);

		if (result) {
			if (b.isConcessionOnly()) {
				return false;
			}

			try {
				result = ExperienceRatingIdentifierUtils.getExperienceRatingIdentifierForBooking(b,
						RatingType.Experience) != null;
			} catch (Exception e) {
				// BookingConversionException comes undeclared, so it is caught as an Exception.
				if (!(e instanceof ExperienceRatingIdentifierUtils.BookingConversionException)) throw e;
				result = false;
			}
		}

		return result;
	}

	@Override
	public boolean isFeatureEnabled(RatingType type) {
		// With loyalty off, every type counts as disabled; otherwise a type is enabled only if its
		// configuration exists and IsActive is set.
		if (!mLoyaltySettings.getLoyaltyEnabled()) {
			return false;
		} else {
			CustomerRatingTypeModel dc
					= mCustomerRatingTypeData.getInfoForRatingType(type);

			return !(dc == null || !dc.IsActive);
		}
	}

	@Override
	public boolean isRatingCommentEnabled(RatingType type) {
		// Unlike isFeatureEnabled, this check and the score check below ignore whether loyalty is
		// enabled; a type with no configuration gives false.
		CustomerRatingTypeModel res = mCustomerRatingTypeData.getInfoForRatingType(type);
		return !(res == null) && res.AllowComment;
	}

	@Override
	public boolean isRatingScoreEnabled(RatingType type) {
		CustomerRatingTypeModel res = mCustomerRatingTypeData.getInfoForRatingType(type);
		return !(res == null) && res.AllowScoreRating;
	}

	@Subscribe
	public void onLoginCompletedEvent(LoginCompletedEvent event) {
		// Need to fetch any outstanding ratings once logged-in
		fetchAllRatings(null);
		// And submit any locally-cached ratings that need submitting
		submitPendingRatings();
	}

	@Override
	public void onMovieRatingClicked(String filmId) {
		// Open the rating page, then ask a logged-out member to log in
		navigationController.showMovieRatingPage(filmId);

		if (!mLoyaltyService.isMemberLoggedIn()) {
			navigationController.showLogin();
			navigationController.showCroutonAlert(R.string.film_detail_film_ratings_please_log_in);
		}
	}

	@Override
	public Single<RatingSubmitResult> submitExperienceRating(final FilmRating filmRating,
															 final ExperienceRating experienceRating,
															 final ExperienceRating foodRating) {
		// Argument errors come back as failed Singles and are not thrown. At least one rating must
		// be given, and each one given must have its matching RatingType; filmRating's type is not
		// checked.
		if (filmRating == null && experienceRating == null && foodRating == null) {
			return Single.error(new IllegalArgumentException("All rating types cannot be null"));
		}

		// Validate parameters
		if (experienceRating != null && experienceRating.RatingType != RatingType.Experience) {
			return Single.error(new IllegalArgumentException("Experience rating parameter has incorrect RatingType"));
		}
		if (foodRating != null && foodRating.RatingType != RatingType.Food) {
			return Single.error(new IllegalArgumentException("Food rating parameter has incorrect RatingType"));
		}

		// The lambda builds a new submission from whichever session token the helper passes in.
		return UserSessionManagerKt.sendWithUserSessionIdRetry(userSessionManager,
				(token) -> buildExperienceRatingSubmission(filmRating, experienceRating, foodRating, token));
	}

	/**
	 * All three repository calls are built even when their rating is null. zip emits only after
	 * all three succeed, and it fails as soon as any one fails.
	 */
	private Single buildExperienceRatingSubmission(final FilmRating filmRating,
												   final ExperienceRating experienceRating,
												   final ExperienceRating foodRating,
												   final UserSessionToken token) {
		Single<RatingSubmitResult> filmSinlge = ratingRepository.submitFilmRating(filmRating, token.getUserSessionId());
		Single<RatingSubmitResult> expSingle = ratingRepository.submitExperienceRating(experienceRating, token.getUserSessionId());
		Single<RatingSubmitResult> foooSingle = ratingRepository.submitExperienceRating(foodRating, token.getUserSessionId());

		return Single.zip(filmSinlge, expSingle, foooSingle,
				RatingServiceImpl::combineResults);
	}

	/**
	 * The second argument is the experience result despite its name. Any result other than SUCCESS
	 * wins: SUCCESS, FAILED, SUCCESS gives FAILED.
	 */
	private static RatingSubmitResult combineResults(RatingSubmitResult theFilmResult,
													 RatingSubmitResult theTrailerResult,
													 RatingSubmitResult theFoodResult) {
		RatingSubmitResult result = RatingSubmitResult.FAILED;
		if (theFilmResult == RatingSubmitResult.SUCCESS
				&& theTrailerResult == RatingSubmitResult.SUCCESS
				&& theFoodResult == RatingSubmitResult.SUCCESS)
			result = RatingSubmitResult.SUCCESS;

		return result;
	}

	/**
	 * The pending rating stays set after it is sent, so the next call sends it again until
	 * clearPendingTrailerRatings runs.
	 */
	@SuppressLint("CheckResult")
	private void submitPendingRatings() {
		// Submit the pending trailer rating if we have one
		if (mPendingTrailerRating != null) {
			final Completable submitTrailerRating =
					ratingRepository.submitFilmTrailerRating(mPendingTrailerRating.film,
							mPendingTrailerRating.liked);
			// CompletableDoFinally runs the tracking after completion, error or disposal,
			// whichever comes first.
			final Completable withAnalytics = new CompletableDoFinally(submitTrailerRating,
					this::trackTrailerRatingSubmitted);
			withAnalytics.subscribe(new CallbackCompletableObserver(RatingServiceImpl::onSubmitPendingError,
					RatingServiceImpl::onSubmitPendingDone));
		}
	}

	private void trackTrailerRatingSubmitted() {
		// Reads mPendingTrailerRating when it runs, not when the submission started, so a
		// replacement made in between is the rating that gets tracked.
		VistaAnalytics_ViewModelExtensionsKt.trackFilmTrailerRatingSubmitted(this,
				mPendingTrailerRating.film.getId(),
				mPendingTrailerRating.film.getTitle(),
				mPendingTrailerRating.liked);
	}

	private static void onSubmitPendingDone() {

	}

	private static void onSubmitPendingError(Throwable error) {

	}

	/**
	 * The fields are package-private and are read directly by the submission and tracking code
	 * above.
	 */
	public static class PendingTrailerRating {
		Film film;
		boolean liked;

		public PendingTrailerRating(Film film, boolean liked) {
			this.film = film;
			this.liked = liked;
		}
	}
}
