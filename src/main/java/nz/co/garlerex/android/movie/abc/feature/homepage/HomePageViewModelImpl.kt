/*
 * Drives the home page: it loads advertisements, recommended films and upcoming watch-now
 * sessions, and publishes them through Rx subjects that the screen observes. initialize subscribes
 * a combineLatest over the two internal subjects before any load starts, so every film or session
 * update passes through onDataReceived. That method filters sessions, falls back to the last good
 * data after an error and works out the page status. Completion flags and one shared error
 * message, set by the load callbacks, decide when loading ends. Click handlers emit navigation
 * targets, and picking a session first prepares a fresh order. Every subscription the class makes
 * is held in one CompositeDisposable, which onCleared disposes.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackAdvertisementCarouselLoaded
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingFlow
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.advertising.service.AdvertisementService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.feature.recommendation.films.RecommendedFilmService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.models.SoldOutStatus
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.isNoNetworkError
import org.joda.time.Duration
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import com.google.common.base.Optional
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class HomePageViewModelImpl @Inject constructor(
    private val advertisementService: AdvertisementService,
    private val recommendedFilmService: RecommendedFilmService,
    private val ratingSettingsService: IRatingSettingsService,
    private val stringResources: StringResources,
    private val watchNowService: WatchNowService,
    private val orderService: OrderService,
    private val orderState: OrderState,
    private val seatingData: SeatingData,
    private val userSettings: UserSettings,
    val analyticsService: IAnalyticsService,
    private val cdnUrlFactory: CdnUrlHelper,
    private val loyaltyService: LoyaltyService,
    private val uiFlowSettings: UiFlowSettings
) : ViewModel(), HomePageViewModel {

    override val advertisements: BehaviorSubject<List<Advertisement>> = BehaviorSubject
        .createDefault(emptyList())

    /**
     * Starts with an absent value, so a subscriber gets something at once before the preferred
     * cinema emits. The name is force-unwrapped, so a present cinema with a null name throws
     * inside the stream.
     */
    override val cinemaName: Observable<Optional<String>>
    override val recommendedFilms: BehaviorSubject<List<HomePageFilmViewData>> = BehaviorSubject
        .createDefault(emptyList())

    override val navigation: PublishSubject<HomePageNavigation> = PublishSubject.create()
    override val watchMoreButtonTitle: BehaviorSubject<String> = BehaviorSubject.create()
    override val watchNowSessions: BehaviorSubject<List<WatchNowSession>> = BehaviorSubject.create()
    override val status: BehaviorSubject<HomePageStatus> = BehaviorSubject
        .createDefault(StateLoading())

    /**
     * Makes sure the carousel-loaded analytics event is sent at most once for the life of this
     * view model, even across refreshes.
     */
    private var hasSentAdvertisementCarouselLoadedEvent: Boolean = false
    private val disposables = CompositeDisposable()
    /**
     * Inputs to the combineLatest in initialize. Both start with an empty list, so onDataReceived
     * runs as soon as initialize subscribes, and it reports loading while the flags are false.
     */
    private var internalRecommendedFilms: BehaviorSubject<List<HomePageFilmViewData>> = BehaviorSubject
        .createDefault(emptyList())
    private var internalWatchnowSessions: BehaviorSubject<List<Session>> = BehaviorSubject
        .createDefault(emptyList())

    /**
     * The last non-empty data that was received, kept for the error fallback in onDataReceived.
     * currentSessions is also the unfiltered list that onWatchNowSessionClicked searches.
     */
    private var currentSessions: List<Session> = emptyList()
    private var currentFilms: List<HomePageFilmViewData> = emptyList()

    /**
     * Set by the load callbacks whether a load succeeds or fails. onDataReceived leaves the status
     * at loading until both are true.
     */
    private var gotRecommended: Boolean = false
    private var gotWatchnow: Boolean = false
    /**
     * Shared by the film and session loads, so the error from whichever fails last is the one
     * shown. loadData resets it at the start.
     */
    private var currentError: String? = null

    init {
        cinemaName = watchNowService.preferredCinema
            .map { if (it.isPresent) Optional.of(it.get().name!!) else Optional.absent() }
            .startWith(Optional.absent())
    }

    private val advertisingMedia: Single<List<Advertisement>>
        get() = advertisementService.getAdvertisements()

    /**
     * Keeps sessions that start more than a minute from now and are not full, ordered by showtime
     * and then by film title. For example, a session 30 seconds away is dropped.
     */
    private fun getFilteredSessions(sessions: List<Session>): List<Session> {
        return sessions
            .filter { it.showtime.isAfter(DateTime.now().plusMinutes(1)) }
            .filter { it.soldOutStatus != SoldOutStatus.Full }
            .sortedWith(compareBy({ it.showtime }, { it.film?.title }))
    }

    private fun getFormattedTime(runTime: Duration): String {
        return FilmUtils.getRunTimeFormatted(runTime.toStandardMinutes().minutes, stringResources)
    }

    private fun getWatchNowSessionsFromModel(session: Session): WatchNowSession {
        // Holds the time from now until the showtime. A showtime 95 minutes away gives 95 standard
        // minutes, which are passed to the run-time formatter.
        val minutesUntilSessionStarts = Duration(session.showtime.millis - DateTime.now().millis)

        val timeUntilSessionStarts = getFormattedTime(minutesUntilSessionStarts)
        val sessionId = session.sessionId
        val filmImageUrl = cdnUrlFactory.createUrlForFilmImage(session.filmId).toString()

        // Throws if the session has no id.
        return WatchNowSession(filmImageUrl, sessionId!!, timeUntilSessionStarts)
    }

    private fun loadData(ignoreRecommendingCache: Boolean) {
        currentError = null
        val getAdvertisementsStream = advertisingMedia

        disposables.add(getAdvertisementsStream
            .doOnSuccess {
                if (!hasSentAdvertisementCarouselLoadedEvent && it.isNotEmpty()) {
                    trackAdvertisementCarouselLoaded()
                    hasSentAdvertisementCarouselLoadedEvent = true
                }
            }
            .onErrorReturn { e ->
                Timber.d(e)
                emptyList()
            }
            .subscribe({ advertisements.onNext(it) }, { e -> Timber.d(e) }))

        // The flag is inverted here: initialize, passing false, ends up calling
        // getRecommendedFilms on the service, while refresh, passing true, calls
        // reloadRecommendedFilms.
        val getRecommendedFilmsStream = getRecommendedFilms(ignoreRecommendingCache.not())

        disposables.add(getRecommendedFilmsStream.subscribe(
            {
                gotRecommended = true
                internalRecommendedFilms.onNext(it)
            }, {
                gotRecommended = true
                Timber.d(it)
                currentError =
                    if (it.isNoNetworkError())
                        stringResources.getString(R.string.list_empty_check_connection)
                    else
                        stringResources.getString(R.string.list_empty_problem_contact_cinema)

                // An empty list is still pushed so that combineLatest fires and onDataReceived can
                // apply the fallback and set the error status.
                internalRecommendedFilms.onNext(emptyList())
            }))

        // The sessions themselves arrive through watchNowService.sessions, subscribed in
        // initialize. This call only refreshes them.
        disposables.add(watchNowService.refreshSessions()
            .subscribe({
                gotWatchnow = true
                // Re-emits the current value only to trigger onDataReceived again now that
                // gotWatchnow is true.
                internalWatchnowSessions.onNext(internalWatchnowSessions.value ?: emptyList())
            }
            ) {
                gotWatchnow = true
                Timber.d(it)
                currentError =
                    if (it.isNoNetworkError())
                        stringResources.getString(R.string.list_empty_check_connection)
                    else
                        stringResources.getString(R.string.list_empty_problem_contact_cinema)

                internalWatchnowSessions.onNext(emptyList())
            })
    }

    private fun mapToHomePageModel(film: Film): HomePageFilmViewData {
        // Missing poster URLs become empty strings. The rating and maximum score are null when
        // rating display is turned off.
        val posterUrl = film.landscapePosterUrl ?: ""
        val fallbackUrl = film.landscapeFallbackUrl ?: ""
        val averageRating =
            if (ratingSettingsService.isAverageFilmRatingDisplayEnabled())
                film.averageRating
            else
                null
        val maximumStarRating =
            if (ratingSettingsService.isAverageFilmRatingDisplayEnabled())
                ratingSettingsService.getMaxRatingScore().toString()
            else
                null
        return HomePageFilmViewData(
            film.title,
            posterUrl,
            fallbackUrl,
            averageRating,
            maximumStarRating,
            film.rating,
            film.censorRatingCdnUrl,
            film.id,
        )
    }

    private fun onDataReceived(sessions: List<Session>, films: List<HomePageFilmViewData>) {
        val filteredSessions = getFilteredSessions(sessions)

        // At most 10 sessions are shown on a normal update.
        var sessionsToReturn = filteredSessions
            .take(10)
            .map { getWatchNowSessionsFromModel(it) }

        val currentError = this.currentError

        // After a failed load, fall back to the last sessions and films that were received
        if (sessionsToReturn.isNotEmpty()) {
            // Stores the full unfiltered list, not the 10 shown, and only when at least one
            // session survives the filter.
            currentSessions = sessions
        } else if (currentError != null) {
            // Fallback path: the stored sessions are filtered again against the current time but
            // are not capped at 10.
            sessionsToReturn = getFilteredSessions(currentSessions).map { getWatchNowSessionsFromModel(it) }
        }

        val filmsToReturn =
            if (films.isEmpty() && currentError != null)
                currentFilms
            else {
                if (films.isNotEmpty()) {
                    currentFilms = films
                }
                films
            }

        var calculatedStatus: HomePageStatus = StateLoading()
        // Only when both loads have reported: empty films plus empty sessions give StateEmpty, or
        // StateError if an error message exists. Anything shown gives StateIdle.
        if (gotRecommended && gotWatchnow) {
            if (filmsToReturn.isEmpty() && sessionsToReturn.isEmpty()) {
                calculatedStatus =
                    if (currentError == null)
                        StateEmpty()
                    else
                        StateError(currentError)
            } else {
                calculatedStatus = StateIdle()
            }
        }

        watchNowSessions.onNext(sessionsToReturn)
        recommendedFilms.onNext(filmsToReturn)
        status.onNext(calculatedStatus)
    }

    private fun startNewOrderWithSession(selectedSession: Session) {
        // Order state is fully prepared (new order, customer details, session, flow type, cleared
        // seats) before navigation is emitted, so the ticket list opens on a ready order.
        orderState
            .createNewOrder(loyaltyService.isMemberLoggedIn)
            .populateCustomerDetails(userSettings)
        orderState.setSelectedSession(selectedSession)
        orderService.reset()
        orderState.setCurrentFlowType(StateMachineFlowType.WatchNow)
        analyticsService.setFlow(StateMachineFlowType.WatchNow)
        seatingData.resetAllSeatSelections()
        navigation.onNext(GoToTicketList)
    }

    private fun watchMoreButtonTitle() {
        watchMoreButtonTitle.onNext(TicketingFlow.getButtonText(uiFlowSettings, stringResources) )
    }

    private fun getRecommendedFilms(ignoreRecommendingCache: Boolean): Single<List<HomePageFilmViewData>> {
        return (if (ignoreRecommendingCache) {
            recommendedFilmService.getRecommendedFilms()
        } else {
            recommendedFilmService.reloadRecommendedFilms()
        })
            .map { it.map { film -> mapToHomePageModel(film) } }
    }

    override fun clearDisposable() {
        // A disposed CompositeDisposable disposes anything added to it later, so initialize or
        // refresh after this no longer delivers data.
        disposables.dispose()
    }

    override fun initialize() {
        status.onNext(StateLoading())

        // Subscribed before the session subscription and before loadData, so no emission from
        // either source is missed.
        val setData = Observables
            .combineLatest(internalWatchnowSessions, internalRecommendedFilms)
            .subscribe { onDataReceived(it.first, it.second) }

        disposables.add(setData)

        disposables.add(watchNowService.sessions.subscribe { internalWatchnowSessions.onNext(it) })
        watchMoreButtonTitle()

        loadData(false)
    }

    public override fun onCleared() {
        super.onCleared()
        clearDisposable()
    }

    override fun onRecommendedFilmClicked(film: HomePageFilmViewData) {
        navigation.onNext(GoToMoviesSessionsList(film.filmId))
    }

    override fun onRecommendedFilmsFooterClicked() {
        val foodAndDrinkDisabled = uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.FOODANDDRINKDISABLED
        // For the food-and-beverage flow, the food wizard is used unless food and drink is
        // disabled, in which case the cinemas list is used. Every other flow besides movies also
        // goes to the cinemas list.
        val navTarget = when (uiFlowSettings.ticketingFlow) {
            TicketingFlow.MOVIES -> GoToMoviesList
            TicketingFlow.FOODANDBEVERAGE -> if (foodAndDrinkDisabled) GoToCinemasList else GoToFoodWizard
            else -> GoToCinemasList
        }.exhaustive
        navigation.onNext(navTarget)
    }

    override fun onWatchNowCinemaPickerClicked() {
        navigation.onNext(GoToCinemaPickerPage)
    }

    override fun onWatchNowSessionClicked(session: WatchNowSession) {
        // Looks up the full Session by id in the last stored list. If none matches, nothing
        // happens.
        for (s in currentSessions) {
            if (s.sessionId == session.sessionId) {
                startNewOrderWithSession(s)
                break
            }
        }
    }

    override fun refresh() {
        // Clearing the flags sends the status back to loading until both reloads report. The
        // stored films and sessions stay, so a failed refresh can still fall back to them.
        gotRecommended = false
        gotWatchnow = false
        status.onNext(StateLoading())
        loadData(true)
    }
}
