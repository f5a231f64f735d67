/*
 * Runs the app's startup work as one Completable: the cinema list is loaded first, and a failure
 * there is swallowed, then the remaining steps are merged and the launch completes once all of
 * them complete. Every merged step except generalJob goes through emitErrorAndComplete, so its
 * error is published as UnexpectedError instead of failing the launch. Results the splash screen
 * must react to travel through the shared launchProcessEvents subject rather than through the
 * Completable. Because that subject does not replay, a caller has to subscribe to it before
 * subscribing to applicationLaunch, or early events are lost.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.appservice.CinemaFilteringService
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.InAppMessageService
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.db.booking.BookingMigrator
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackService
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService
import nz.co.garlerex.android.movie.abc.feature.sessions.services.AttributesService
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsService
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken
import nz.co.garlerex.android.movie.abc.service.UnrecoverableLoginErrorException
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableDefer
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableFromSingle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class ApplicationLaunchManagerImpl @Inject constructor(
    val settingsService: SettingsService,
    val filterData: FilterData,
    private val pushService: PushService,
    private val bookingMigrator: BookingMigrator,
    val appSettings: AppSettings,
    val userSettings: UserSettings,
    private val inAppMessageService: InAppMessageService,
    val analyticsService: IAnalyticsService,
    private val cinemaFilteringService: CinemaFilteringService,
    private val userSessionManager: UserSessionManager,
    private val feedbackService: FeedbackService,
    private val attributesService: AttributesService,
    val cinemaService: CinemaService
) : ApplicationLaunchManager {

    /**
     * The cinema load runs first, then the other steps run together, started in the order listed.
     */
    override fun applicationLaunch(): Completable {
        // a failure while loading the cinemas is ignored without publishing an event
        return CompletableOnErrorComplete(CompletableFromSingle(cinemaService.getCinemasSingle(true)), Functions.alwaysTrue())
            .andThen(
                generalJob()
                    .mergeWith(getSessionAttributes())
                    .mergeWith(loadInAppMessage())
                    .mergeWith(migrateBooking())
                    .mergeWith(registerPushService())
                    .mergeWith(checkFeedbackAvailability())
                    .mergeWith(getSiteGroups()))
    }

    /**
     * A PublishSubject delivers only to current subscribers, and onNext is called from whichever
     * thread each step runs on.
     */
    override val launchProcessEvents = PublishSubject.create<LaunchProcessEvents>()

    // publishes the error as an event and then completes normally
    private fun Completable.emitErrorAndComplete(): Completable =
        CompletableOnErrorComplete(doOnError { throwable ->
            launchProcessEvents
                .onNext(LaunchProcessEvents.UnexpectedError(throwable))
        }, Functions.alwaysTrue())

    // the event is built from the migrated bookings and published
    private fun migrateBooking() = CompletableFromSingle(SingleDoOnSuccess(bookingMigrator.migrateSmudgeBookings()) { bookings ->
        launchProcessEvents.onNext(LaunchProcessEvents.BookingStoreUpdatedEvent(bookings.get()))
    }).emitErrorAndComplete()

    /**
     * The attributes value is discarded, so only success or failure matters for the launch.
     */
    private fun getSessionAttributes() =
        CompletableFromSingle(attributesService.getSessionAttributes(true))
            .emitErrorAndComplete()

    /**
     * Deferring makes canFilterByCinemaIds run at subscription time, which is after the cinema
     * load has completed because andThen subscribes only then. An exception it throws becomes this
     * Completable's error and so is published as UnexpectedError.
     */
    private fun getSiteGroups() = CompletableDefer(Callable<CompletableSource> {
        launchProcessEvents
            .onNext(
                LaunchProcessEvents.InitialFilterReady(
                    cinemaFilteringService.canFilterByCinemaIds()
                )
            )
        // Completes straight after the event is published, so this step adds no waiting of its
        // own.
        CompletableEmpty.INSTANCE
    }).emitErrorAndComplete()

    /**
     * The loaded messages are discarded, so only completion or failure affects the launch.
     */
    private fun loadInAppMessage() =
        CompletableFromSingle(asRx { inAppMessageService.list(false) })
            .emitErrorAndComplete()

    /**
     * Token refresh starts only after push registration completes, because of andThen. An error in
     * either part skips UserSessionTokenRetrieved. When the error's cause is
     * UnrecoverableLoginErrorException, UnrecoverableLoginError is published first, and
     * emitErrorAndComplete then also publishes UnexpectedError for the same error, so subscribers
     * see both events in that order. Only the cause is checked, so that exception raised directly
     * does not trigger the login event.
     */
    private fun registerPushService(): Completable =
        CompletableFromSingle(
            SingleDoOnError(
                SingleDoOnSuccess(pushService.registerPushNotification().andThen(userSessionManager.refreshToken())) { _: UserSessionToken ->
                    launchProcessEvents.onNext(
                        LaunchProcessEvents.UserSessionTokenRetrieved
                    )
                }
            ) { throwable ->
                if (throwable.cause is UnrecoverableLoginErrorException) {
                    launchProcessEvents
                        .onNext(LaunchProcessEvents.UnrecoverableLoginError)
                }
            }
        ).emitErrorAndComplete()

    /**
     * Runs synchronously on the subscribing thread. It is not wrapped by emitErrorAndComplete, so
     * an exception thrown before onComplete reaches the emitter as an error and fails the whole
     * launch.
     */
    private fun generalJob(): Completable = io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
        settingsService.reloadSettings()
        // These custom keys are attached to later crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("END_POINT", appSettings.getHostUrl())
        FirebaseCrashlytics.getInstance().setCustomKey("BUILD_TYPE", "release")
        FirebaseCrashlytics.getInstance().setCustomKey("BUILD_FLAVOR", "lakeview")
        analyticsService.trackLaunch()
        // Clears the selected site group when none was saved, so the launch starts without a
        // selection.
        if (filterData.savedSiteGroupId == null) {
            filterData.selectedSiteGroup = null
        }
        emitter.onComplete()
    }

    /**
     * The service already returns a Completable, so only the error handling is added here.
     */
    private fun checkFeedbackAvailability(): Completable =
        feedbackService.getFeedbackAvailability().emitErrorAndComplete()
}
