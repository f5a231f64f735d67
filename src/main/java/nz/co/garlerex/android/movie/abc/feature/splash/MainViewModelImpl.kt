/*
 * Three subjects, fed by applicationLaunched, applicationForegrounded and selectUpcomingBooking,
 * merge into one shared destinations stream. gotoMainView and the four dialog streams split that
 * stream between them. A launch runs the launch work, then a chain of checks joined by orElse. A
 * foreground runs a shorter chain, and only after a launch destination has set launchFinished.
 * Both chains pass through inviteFriendProcess, so a waiting invite link comes before them. The
 * subjects keep nothing, so the outputs must be subscribed before applicationLaunched is called.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.net.Uri
import com.google.inject.Inject
import com.google.inject.Singleton
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.analytics.optin.AnalyticsOptInService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionService
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendFailedToLoadException
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get

/**
 * The launch flow. At launch, and again when the app comes back to the foreground, it works out
 * where the user must go: a dialog the app shows itself (update, analytics, upcoming booking), a
 * step to take first (territory, cinemas, login), or the page to land on. Each check follows its
 * own stream, so finishing a step (choosing a territory, logging in, answering a dialog) moves the
 * flow on to the next check; a launch ends at the first full page.
 */
@Singleton
class MainViewModelImpl @Inject constructor(
    private val applicationLaunchManager: ApplicationLaunchManager,
    private val versionStatusService: VersionStatusService,
    private val territorySelectionService: TerritorySelectionService,
    private val startupCinemaSelectionService: StartupCinemaSelectionService,
    private val analyticsOptInService: AnalyticsOptInService,
    private val startupLoginService: StartupLoginService,
    private val inviteFriendHandlingService: InviteFriendHandlingService,
    private val inviteFriendUriRepository: InviteFriendUriRepository,
    private val upcomingBookingService: UpcomingBookingService,
    private val uriHandlingService: URIHandlingService,
    private val loyaltyService: LoyaltyService,
    val userLoginStatusService: UserLoginStatusService,
    val landingService: LandingService,
    val featureManager: FeatureManager,
    val orderStateService: OrderStateService,
    val stringResources: StringResources
) : MainViewModel {

    /** The ids of the upcoming bookings, whether the dialog is to be asked first. */
    class UpcomingBookingData(val bookingIds: List<String>, val showDialog: Boolean)

    /** The message of a push notification the app was opened from, until it is handled. */
    val pushMessageInfoBS: BehaviorSubject<Optional<PushMessageInfo>> = BehaviorSubject.createDefault(Optional.None)

    /**
     * Carries the launch data, which launchProcess passes to versionStatusService.init as the
     * version.
     */
    private val launched = PublishSubject.create<String>()
    /**
     * A new signal makes switchMap drop any foreground check still running.
     */
    private val foregrounded = PublishSubject.create<Unit>()
    /**
     * Holds the booking id first, then whether its details are to be shown.
     */
    private val upcomingBookingSelected = PublishSubject.create<Pair<String, Boolean>>()
    /**
     * Set by the first launch destination that has isFinalDestination, and never cleared here;
     * until then, foreground signals are dropped.
     */
    private var launchFinished = false

    /**
     * Only the message of an InviteFriendFailedToLoadException is sent here, and only when that
     * message is not null.
     */
    override val showGeneralError: PublishSubject<String> = PublishSubject.create()

    /**
     * This is the launch manager's own subject, so the InviteFriendsLoading events this class
     * pushes reach these subscribers too.
     */
    override val launchProcessEvents: Observable<LaunchProcessEvents>
        get() = applicationLaunchManager.launchProcessEvents

    /**
     * Every destination of the launch and foreground flows, each shown once to all subscribers.
     */
    private val destinations: Observable<MainRootDestination> =
        Observable.merge(
            launched.switchMap { version -> launchProcess(version) },
            // The first launch decides the first page; the foreground checks start after it.
            foregrounded.filter { launchFinished }.switchMap { foregroundProcess() },
            upcomingBookingSelected
                .map { UpcomingBookingDataFromPair(it) }
                .filter { UpcomingBookingHasIds(it) }
                .map { UpcomingBookingDestination(it) }
        )
            .doOnNext {
                // A push message is opened once.
                if (it is MainRootDestination.LoyaltyMessageDetails) pushMessageInfoBS.onNext(Optional.None)
            }
            .share()

    /**
     * destinations is shared, so this stream and the four dialog streams use one upstream
     * subscription and the checks run once. A new dialog type needs both its own stream and an
     * entry in isDialog; otherwise it would reach this stream too.
     */
    override val gotoMainView: Observable<MainRootDestination> = destinations.filter { !isDialog(it) }

    /**
     * The url goes out wrapped by asOptional, because an RxJava stream cannot carry a null item.
     */
    override val showForceUpgradeDialog: Observable<Optional<String>> = destinations
        .ofType(MainRootDestination.ForceAppUpdateDialog::class.java)
        .map { asOptional(it.url) }

    override val showRecommendedUpgradeDialog: Observable<Optional<String>> = destinations
        .ofType(MainRootDestination.RecommendAppUpdateDialog::class.java)
        .map { asOptional(it.url) }

    override val showAnalyticsOptInOptions: Observable<Unit> = destinations
        .ofType(MainRootDestination.AnalyticsOptInOptionsDialog::class.java)
        .map { Unit }

    override val showUpcomingBookingDialog: Observable<String> = destinations
        .ofType(MainRootDestination.ShowUpcomingBookingDialog::class.java)
        .map { it.bookingId }

    /**
     * Must name exactly the four types that have dialog streams; for example, a
     * RecommendAppUpdateDialog reaches only showRecommendedUpgradeDialog because it is listed
     * here.
     */
    private fun isDialog(destination: MainRootDestination): Boolean =
        destination is MainRootDestination.ForceAppUpdateDialog ||
                destination is MainRootDestination.RecommendAppUpdateDialog ||
                destination is MainRootDestination.AnalyticsOptInOptionsDialog ||
                destination is MainRootDestination.ShowUpcomingBookingDialog

    override fun applicationLaunched(launchData: String) {
        launched.onNext(launchData)
    }

    override fun applicationForegrounded() {
        foregrounded.onNext(Unit)
    }

    /**
     * Held in a BehaviorSubject, so the latest message stays available to new subscribers until a
     * LoyaltyMessageDetails destination clears it.
     */
    override fun notificationBannerSelected(pushMessageInfo: PushMessageInfo) {
        pushMessageInfoBS.onNext(Optional.Some(pushMessageInfo))
    }

    override fun selectAnalytics(optIn: Boolean) {
        analyticsOptInService.allowToSendAnalytics(optIn)
    }

    override fun selectUpcomingBooking(showDetails: Boolean, bookingId: String) {
        // Marked before the selection is sent, so the booking is recorded even when
        // UpcomingBookingHasIds filters the selection out.
        upcomingBookingService.shownUpcomingBookingDialog(bookingId)
        upcomingBookingSelected.onNext(Pair(bookingId, showDetails))
    }

    override fun completeRecommendedUpgradeOption() {
        versionStatusService.hasShownRecommendAppUpdate()
    }

    /**
     * A null url is dropped, so handleReceivedURL only ever gets a real Uri.
     */
    override fun applicationReceivedURL(url: Uri?) {
        url?.let(uriHandlingService::handleReceivedURL)
    }

    /**
     * Runs the launch work, then the checks in order until a full page is reached.
     */
    private fun launchProcess(version: String): Observable<MainRootDestination> {
        // Runs when switchMap starts this launch, before the launch work and the checks are
        // subscribed.
        versionStatusService.init(version)
        // Each orElse keeps a destination already found or switches to the next check; because it
        // is a switchMap, a new value from an earlier check restarts every check after it. For
        // example, territoryCheck emits Some(territory page), which passes through; once it emits
        // None, forceCinemasCheck is subscribed and the chain goes on. The two plain switchMaps
        // get every result, found or not. distinctUntilChanged drops a repeat of the last
        // destination when checks restart, and the filter drops None.
        val checks = versionCheck()
            .orElse { territoryCheck() }
            .orElse { forceCinemasCheck() }
            .orElse { analyticsCheck() }
            .switchMap { PushNotificationActiveCheck(this)(it) }
            .switchMap { OptionalDestinationLoginCheck(this)(it) }
            .orElse { optionalLoginCheck() }
            .orElse { upcomingBookingLaunchCheck() }
            .orElse { landingService.getMainFlowObservable().map { MainFlowToOptionalDestination(it) } }
            .distinctUntilChanged()
            .filter { it.get() != null }
            .map { it.get()!! }
        // onErrorComplete lets a failed launch still reach the checks, which andThen subscribes
        // only after the launch work ends. takeUntil passes on the destination that
        // LaunchedFinalDestinationCheck accepts, then ends the stream and disposes every check.
        return applicationLaunchManager.applicationLaunch()
            .onErrorComplete()
            .andThen(inviteFriendProcess(false, checks))
            .takeUntil(Predicate { LaunchedFinalDestinationCheck(it) })
            .doOnNext { if (it.isFinalDestination) launchFinished = true }
    }

    /**
     * Back in the foreground: a login that has become required comes first, then a link the app
     * was opened with, a push message, and an upcoming booking to ask about.
     */
    private fun foregroundProcess(): Observable<MainRootDestination> {
        // take(1) reads only the current status, so a later change does not restart these checks.
        val checks = userLoginStatusService.loginActionRequired
            .take(1)
            .switchMap { status ->
                if (LoginRequiredCheck(status)) {
                    // Runs as the status arrives. With an invite link waiting, these checks can
                    // only be reached through InviteFriendErrorFallback, so resetAndCancelOrder
                    // may then not run.
                    orderStateService.resetAndCancelOrder()
                    // The cast widens Optional.Some to the type the later steps take.
                    featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON)
                        .map { ForceLoginPageDestination(it) }
                        .map { Optional.Some(it) as Optional<MainRootDestination> }
                        .toObservable()
                } else {
                    Observable.just(Optional.None as Optional<MainRootDestination>)
                }
            }
            .switchMap { PushNotificationActiveCheck(this)(it) }
            .orElse { upcomingBookingForegroundCheck() }
            .take(1)
            .filter { it.get() != null }
            .map { it.get()!! }
        // The second take(1) keeps only the first result, and the filter drops None, so a
        // foreground with no destination completes without emitting.
        return inviteFriendProcess(true, checks)
            .takeUntil(Predicate { ForegroundedFinalDestinationCheck(it) })
    }

    /**
     * With an invite link waiting, the invited session is opened first; without one the other
     * checks run. An invite that fails to load in the foreground shows why and lands as usual.
     */
    private fun inviteFriendProcess(isForeground: Boolean, source: Observable<MainRootDestination>): Observable<MainRootDestination> =
        Observable.defer {
            // Read inside defer, when the stream is subscribed; in a launch that happens after the
            // launch work ends, so a link stored by then still counts.
            if (inviteFriendUriRepository.getUri().isEmpty()) {
                source
            } else {
                applicationLaunchManager.launchProcessEvents.onNext(LaunchProcessEvents.InviteFriendsLoading(true))
                // The order state is set from the tag, session and seatFirstOrdering before the
                // invite destination is emitted.
                inviteFriendHandlingService.handleTag()
                    .doOnSuccess { orderStateService.setupOrderStateFromTag(it.tagInfo, it.session, it.seatFirstOrdering) }
                    .map { InviteFriendDestination(it) }
                    .toObservable()
                    .doOnError { error ->
                        if (error is InviteFriendFailedToLoadException) {
                            // After this, errors of every type go to InviteFriendErrorFallback
                            // along with the original checks.
                            error.message?.let(showGeneralError::onNext)
                        }
                    }
                    .onErrorResumeNext { error: Throwable -> InviteFriendErrorFallback(isForeground, this, source)(error) }
                    .doFinally {
                        // doFinally comes after onErrorResumeNext, so the flag clears only when
                        // the whole stream, fallback included, ends or is disposed; for example,
                        // when takeUntil reaches the launch's final destination.
                        applicationLaunchManager.launchProcessEvents.onNext(LaunchProcessEvents.InviteFriendsLoading(false))
                    }
            }
        }

    /**
     * The page the user lands on, after the given destinations.
     */
    fun landingProcess(source: Observable<MainRootDestination>): Observable<MainRootDestination> =
        source.switchIfEmpty(landingService.getMainFlowObservable().take(1).map { MainFlowToDestination(it) })

    /**
     * Sits at the head of the chain, so a new version state restarts every later check.
     */
    private fun versionCheck(): Observable<Optional<MainRootDestination>> =
        versionStatusService.getVersionState().map { VersionActiveDestination(it) }

    private fun territoryCheck(): Observable<Optional<MainRootDestination>> =
        territorySelectionService.territoriesSelection.map { territories ->
            if (TerritorySelectionEmptyCheck(territories)) {
                Optional.Some(TerritorySelectionDestination(territories))
            } else {
                Optional.None
            }
        }

    private fun forceCinemasCheck(): Observable<Optional<MainRootDestination>> =
        startupCinemaSelectionService.forcedCinemaSelection.map { required ->
            if (ForceCinemasRequiredIdentity(required)) {
                Optional.Some(ForceCinemasSelectionDestination(required))
            } else {
                Optional.None
            }
        }

    /**
     * The opt-in value goes into the dialog destination; showAnalyticsOptInOptions reduces it to
     * Unit.
     */
    private fun analyticsCheck(): Observable<Optional<MainRootDestination>> =
        analyticsOptInService.checkAnalyticsTrackingOptIn().map { optIn ->
            if (AnalyticsOptInIdentity(optIn)) {
                Optional.Some(AnalyticsOptInDialogDestination(optIn))
            } else {
                Optional.None
            }
        }

    /**
     * switchMap drops a login lookup still pending when startupLoginRequired emits again.
     */
    private fun optionalLoginCheck(): Observable<Optional<MainRootDestination>> =
        startupLoginService.startupLoginRequired.switchMap { loginState ->
            if (OptionalLoginRequiredCheck(loginState)) {
                // Observable.just wraps the state so that AttachLoginTypeFunction's stream can be
                // flattened in; each of its items becomes a destination.
                Observable.just(loginState).flatMap { AttachLoginTypeFunction(this)(it) }
                    .map { LoginStateToDestination(it) }
                    .map { Optional.Some(it) as Optional<MainRootDestination> }
            } else {
                Observable.just(Optional.None)
            }
        }

    /**
     * Called only when orElse reaches this check, so isMemberLoggedIn is read at that point; the
     * argument is true when no member is logged in.
     */
    private fun upcomingBookings(): Observable<List<String>> =
        upcomingBookingService.getUpcomingBookings(!loyaltyService.isMemberLoggedIn).toObservable()

    /**
     * At launch the app opens the nearest upcoming booking straight away.
     */
    private fun upcomingBookingLaunchCheck(): Observable<Optional<MainRootDestination>> =
        upcomingBookings().map { bookingIds ->
            if (UpcomingBookingListNotEmpty(bookingIds)) {
                // Only this booking is marked and opened; the others in the list are left
                // unmarked.
                val bookingId = UpcomingBookingFirstId(bookingIds)
                upcomingBookingService.shownUpcomingBookingDialog(bookingId)
                Optional.Some(BookingDetailsPageFactory(bookingId))
            } else {
                Optional.None
            }
        }

    /**
     * Back in the foreground the app asks first whether to open the upcoming booking.
     */
    private fun upcomingBookingForegroundCheck(): Observable<Optional<MainRootDestination>> =
        upcomingBookings().map { bookingIds ->
            val data = UpcomingBookingDataFromIds(bookingIds)
            // Nothing is marked here; selectUpcomingBooking marks the booking once the user
            // answers.
            if (UpcomingBookingHasIds(data)) {
                Optional.Some(UpcomingBookingDestination(data))
            } else {
                Optional.None
            }
        }

    /**
     * Keeps a destination already found; otherwise follows the next check.
     */
    private fun Observable<Optional<MainRootDestination>>.orElse(
        next: () -> Observable<Optional<MainRootDestination>>
    ): Observable<Optional<MainRootDestination>> =
        switchMap { destination ->
            if (destination.get() != null) Observable.just(destination) else next()
        }
}
