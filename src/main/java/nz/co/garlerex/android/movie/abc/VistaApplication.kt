/*
 * Starts the app process and then acts as its central coordinator. onCreate runs once per process,
 * in a fixed order: process lifecycle observer, dependency injection, Crashlytics, activity
 * tracking, database open, event bus registration, settings init, subscriptions to MainViewModel
 * streams, the launch call and finally Okta credential setup. Launch events and destinations from
 * MainViewModel come in on the main thread and turn into bus posts, dialogs or
 * NavigationController calls. Activity lifecycle callbacks keep the current-activity field and the
 * BehaviorSubject in step, and navigation and dialogs depend on them. Otto bus handlers count
 * network tasks and publish an ACTIVE or QUIET state.
 */
package nz.co.garlerex.android.movie.abc

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.security.crypto.MasterKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.inject.Inject
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.okta.authfoundation.AuthFoundationDefaults
import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.client.SharedPreferencesCache
import com.okta.authfoundation.credential.CredentialDataSource.Companion.createCredentialDataSource
import com.okta.authfoundationbootstrap.CredentialBootstrap
import io.reactivex.plugins.RxJavaPlugins
import java.text.NumberFormat
import java.util.Locale
import java.util.Random
import java.util.UUID
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.ServiceFactory
import nz.co.garlerex.android.movie.abc.cache.EventCache
import nz.co.garlerex.android.movie.abc.dataprovider.DataProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.BookingDisplayData
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SharedPreferencesUserSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.getCurrentVersion
import nz.co.garlerex.android.movie.abc.db.VistaDbHelper
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.BookingStoreUpdatedEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.FilterReadyEvent
import nz.co.garlerex.android.movie.abc.eventbus.events.NetworkStateChangeEvent
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.filter.FilterActivity
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginMode
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.menudrawer.NavigationService
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackedDestinationController
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingSubmitResult
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsService
import nz.co.garlerex.android.movie.abc.feature.splash.LaunchProcessEvents
import nz.co.garlerex.android.movie.abc.feature.splash.MainRootDestination
import nz.co.garlerex.android.movie.abc.feature.splash.MainViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeRepository
import nz.co.garlerex.android.movie.abc.models.FilterPageType
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.GetCinemasNotification
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.NetworkTaskNotification
import nz.co.garlerex.android.movie.abc.ui.services.ErrorPresenterProvider
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.Foreground
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get
import okhttp3.HttpUrl.Companion.toHttpUrl
import rx_activity_result2.RxActivityResult
import unnamed.LoyaltyMember
import io.reactivex.subjects.BehaviorSubject
import com.squareup.otto.Produce
import io.reactivex.internal.operators.observable.ObservableFilter
import com.squareup.otto.Subscribe
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Process-wide Application subclass that also gives other components the current Activity and its
 * collapsing toolbar manager, and observes the whole-process lifecycle through
 * ProcessLifecycleOwner.
 */
@Suppress("TooManyFunctions")
class VistaApplication :
        Application(),
        IContextProvider,
        ICollapsingToolbarManager.ICollapsingToolbarManagerProvider,
        LifecycleObserver {

    @Inject
    lateinit var mOrderState: OrderState
    @Inject
    lateinit var mVistaSettings: VistaSettings
    @Inject
    lateinit var bus: BusInterface
    @Inject
    lateinit var mEventCache: EventCache
    @Inject
    lateinit var dataProvider: DataProvider
    @Inject
    lateinit var ticketTypeRepository: TicketTypeRepository
    @Inject
    lateinit var navigationService: NavigationService
    @Inject
    lateinit var navigationController: NavigationController
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository
    @Inject
    lateinit var mainViewModel: MainViewModel
    @Inject
    lateinit var errorPresenter: IErrorPresenter
    @Inject
    lateinit var analyticsService: IAnalyticsService
    @Inject
    lateinit var bookingDisplayData: BookingDisplayData
    @Inject
    lateinit var ratingDataService: IRatingDataService
    /**
     * Injected callbacks, registered ahead of the activity-tracking callbacks defined in
     * registerActivityLifecycleCallbacks.
     */
    @Inject
    lateinit var mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
    @Inject
    lateinit var settingsService: SettingsService
    @Inject
    lateinit var foreground: Foreground
    @Inject
    lateinit var trackedDestinationController: TrackedDestinationController
    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Last LoyaltyData seen by evaluateMemberEvent, used as the baseline for spotting login and
     * logout changes; it stays null until the first non-null emission.
     */
    private var mCurrentLoyaltyData: LoyaltyRepository.LoyaltyData? = null
    /**
     * Most recently created, started or resumed activity; it is cleared only when that same
     * instance is destroyed.
     */
    private var mCurrentActivity: Activity? = null
    /**
     * True between onActivityResumed and onActivityPaused of any activity, so it reports whether
     * an activity is currently in front.
     */
    var isActivityVisible: Boolean = false
        private set
    /**
     * Set from LaunchProcessEvents.InitialFilterReady; once true, onNewCinemas stops posting its
     * own FilterReadyEvent.
     */
    private var mInitialFilterReady: Boolean = false

    var selectedMenuOption: MenuOption = MenuOption.Undefined

    /**
     * Starts as Optional.None, and as a BehaviorSubject it replays the latest value, so a late
     * subscriber learns at once whether an activity is present.
     */
    @JvmField
    internal val mCurrentActivityBS: BehaviorSubject<Optional<Activity>> = BehaviorSubject.createDefault(Optional.None)
    /**
     * Emits true each time the process comes to the foreground; a PublishSubject reaches only
     * subscribers already attached when that happens.
     */
    val foregroundObservable = io.reactivex.subjects.PublishSubject.create<Boolean>()
    /**
     * Number of network tasks started but not yet ended; it is changed only inside
     * synchronized(this) in onNetworkTaskNotification and is clamped at zero.
     */
    private var mNetworkRequestCount: Int = 0

    @SuppressLint("CheckResult")
    override fun onCreate() {
        // With false, no StrictMode policy is installed.
        turnOnStrictMode(false)

        super.onCreate()

        // Routes process-level ON_CREATE, ON_START and ON_STOP to the @OnLifecycleEvent methods of
        // this class.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The static reference and the injection holder are set before the injector is used, so
        // code that reads VistaApplication.current or Injection.application during injection finds
        // this instance.
        current = this
        Injection.application = this
        RxActivityResult.register(this)

        // Errors that RxJava cannot deliver to any subscriber are logged here instead of reaching
        // the thread's default handler.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
        // ServiceFactory gets the injector before this object's members are injected, so services
        // built during injection can use it.
        ServiceFactory.setInjector(Injection.getInjector())
        Injection.getInjector().injectMembers(this)

        // Passing false enables Crashlytics collection, because the argument is negated before it
        // reaches Crashlytics.
        turnOnCrashlytics(false)

        registerActivityLifecycleCallbacks()
        // Reading readableDatabase opens the SQLite database at startup, which runs the helper's
        // create or upgrade step before any other code queries it.
        val helper = OpenHelperManager.getHelper(applicationContext, VistaDbHelper::class.java!!)
        val db = helper.readableDatabase
        Timber.d("Database version: ${db.version}")

        // Registration needs the injected bus; it enables the @Subscribe handlers and the @Produce
        // network-state producer.
        bus.register(this)

        val currentVersion = getCurrentVersion(this)
        val isReleaseBuild = resources.getBoolean(R.bool.is_release_build)
        // In Kotlin the infix "and" binds tighter than "!=", so this tests whether the
        // FLAG_DEBUGGABLE bit is set in the flags.
        val isDebuggable = 0 != this.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        mVistaSettings.init(currentVersion, isReleaseBuild, isDebuggable)

        // All of these subscriptions are attached before applicationLaunched is called further
        // down, so their handlers are in place before the launch flow begins.
        mainViewModel.launchProcessEvents.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { launchProcessEvents: LaunchProcessEvents ->
                    handleLaunchProcessEvents(launchProcessEvents)
                },
        )

        // Each destination is held back until the current-activity subject emits a present
        // activity. If one already exists, the replayed value lets it through at once.
        val mainView = mainViewModel.gotoMainView.observeOn(AndroidSchedulers.mainThread())
        // The false argument means an error from an inner Single is not delayed and ends the whole
        // stream, after which the error handler only logs it.
        io.reactivex.internal.operators.observable.ObservableFlatMapSingle(
                        mainView,
                        { dest: MainRootDestination ->
                            // wait until an activity is available before navigating
                            val activityReady = ObservableFilter(
                                    mCurrentActivityBS,
                                    { optional: Optional<Activity> -> optional.get() != null }
                            ).firstOrError()
                            // Maps the first present activity back to the waiting destination, so
                            // the activity decides only when navigation happens, not where it
                            // goes.
                            io.reactivex.internal.operators.single.SingleMap(
                                    activityReady,
                                    { _: Optional<Activity> -> dest }
                            )
                        },
                        false
                ).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { destination: MainRootDestination ->
                    handleDestination(destination)
                },
        )

        // The force-upgrade, recommended-upgrade, analytics opt-in and upcoming-booking dialogs
        // arrive on these dedicated streams rather than as destinations, which is why
        // handleDestination only logs those cases.
        mainViewModel.showForceUpgradeDialog.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { optional: Optional<String> ->
                    showForceAppUpdateDialog(optional.get())
                },
        )

        mainViewModel.showRecommendedUpgradeDialog.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { optional: Optional<String> ->
                    showRecommendAppUpdateDialog(optional.get())
                },
        )

        mainViewModel.showAnalyticsOptInOptions.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { _: Unit ->
                    showAnalyticsOptInOptionsDialog()
                },
        )

        mainViewModel.showUpcomingBookingDialog.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { bookingId: String ->
                    showUpcomingBookingDialog(bookingId)
                },
        )

        mainViewModel.showGeneralError.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onNext = { message: String ->
                    errorPresenter.showErrorLong(message)
                    Timber.e(message)
                },
        )

        // The singleton error presenter provider is injected after the application, through the
        // same injector.
        Injection.getInjector().injectMembers(ErrorPresenterProvider.INSTANCE)

        // Any result other than SUCCESS shows the failure toast.
        ratingDataService.filmTrailerRatingSubmitted()
                .subscribe { result: RatingSubmitResult ->
                    if (result == RatingSubmitResult.SUCCESS) {
                        Toast.makeText(
                                this,
                                R.string.film_detail_trailer_rating_submitted_successfully,
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                                this,
                                R.string.film_detail_trailer_rating_submission_failed,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }

        // Starts the launch sequence that feeds the streams subscribed above.
        mainViewModel.applicationLaunched(currentVersion)

        foreground.init(this)

        // Runs last, after injection and the launch call.
        initOkta()
    }

    /**
     * Executes one root destination. A final destination first finishes the current activity, and
     * the matching NavigationController or TrackedDestinationController call then opens the next
     * screen.
     */
    private fun handleDestination(destination: MainRootDestination) {
        Timber.d("handleDestination $destination")

        if (destination.isFinalDestination) {
            getCurrentActivity()?.finish()
        }

        // Dialog-type destinations land in branches that only log an error, because they arrive on
        // the dialog streams subscribed in onCreate.
        when (destination) {
            // This type of navigation is handled through events hosted in MainViewModel
            is MainRootDestination.ForceAppUpdateDialog -> {
                Timber.e("ForceAppUpdateDialog should not be called here")
            }

            is MainRootDestination.RecommendAppUpdateDialog -> {
                Timber.e("RecommendAppUpdateDialog should not be called here")
            }

            is MainRootDestination.AnalyticsOptInOptionsDialog -> {
                Timber.e("AnalyticsOptInOptionsDialog should not be called here")
            }

            is MainRootDestination.ForceCinemasSelection -> {
                navigationController.showFilterSettings(FilterPageType.RegionOnly, true)
            }

            is MainRootDestination.LoyaltyMessageDetails -> when (destination.notificationDestination) {
                is PushMessageInfo.LoyaltyMessageDetail -> {
                    trackedDestinationController.showLoyaltyMessageDetails(
                            destination.notificationDestination.loyaltyMessageId,
                            destination.notificationDestination.trackingSource,
                            true,
                    )
                }

                is PushMessageInfo.RecognitionDetails -> {
                    trackedDestinationController.showRecognitionDetails(
                            destination.notificationDestination.recognitionId,
                            destination.notificationDestination.trackingSource
                    )
                }

                is PushMessageInfo.MovieList -> {
                    trackedDestinationController.showMovieList(
                            destination.notificationDestination.trackingSource
                    )
                    navigationController.setCurrentSection(NavigationController.Type.MOVIES)
                }

                is PushMessageInfo.UrlContent -> {
                    trackedDestinationController.showUrlContent(
                            destination.notificationDestination.destinationUrl,
                            destination.notificationDestination.trackingSource
                    )
                }

                is PushMessageInfo.BookingDetail -> {
                    trackedDestinationController.showBookingDetails(
                            destination.notificationDestination.bookingId,
                            destination.notificationDestination.trackingSource
                    )
                    navigationController.setCurrentSection(NavigationController.Type.LOYALTY)
                }

                is PushMessageInfo.MovieDetail -> {
                    trackedDestinationController.showMovieDetails(
                            destination.notificationDestination.filmId,
                            destination.notificationDestination.trackingSource
                    )
                }

                else -> {
                    // Don't care as this is not custom destination really
                }
            }

            is MainRootDestination.TerritorySelection -> {
                navigationController.showTerritorySelection()
            }
            is MainRootDestination.ForceLoginPage -> {
                navigationController.showLogin(LoyaltyLoginMode.FORCE_LOGIN)
            }
            is MainRootDestination.OptionalLoginPage -> {
                navigationController.showLogin(LoyaltyLoginMode.LAUNCH_OPTIONAL)
            }
            is MainRootDestination.HomePage -> {
                navigationController.showHome()
            }

            is MainRootDestination.InviteFriendTicketList -> {
                navigationController.showTicketSelection()
            }
            is MainRootDestination.InviteFriendSeatMap -> {
                navigationController.showSeatMap()
            }

            is MainRootDestination.BookingDetailsPage -> {
                // The booking id comes from the destination; the two flags are passed through
                // unchanged to NavigationController.
                navigationController.showBookingDetails(
                        destination.bookingId,
                        false,
                        true
                )
            }

            is MainRootDestination.MovieList -> {
                navigationController.showMovieList()
            }

            is MainRootDestination.CinemaList -> {
                navigationController.showCinemaList()
            }

            is MainRootDestination.FoodPage -> {
                navigationController.showFoodWizard()
            }

            is MainRootDestination.LoyaltyDetails -> {
                navigationController.showLoyaltyMember()
            }

            is MainRootDestination.ShowUpcomingBookingDialog -> {
                Timber.e("ShowUpcomingBookingDialog should not be called here")
            }
        }
    }

    /**
     * Throws IllegalStateException through error() when no activity is current or when the current
     * activity does not implement ICollapsingToolbarPresenter.
     */
    override fun getCollapsingToolbarManagerForCurrentActivity(): ICollapsingToolbarManager {
        if (mCurrentActivity !is ICollapsingToolbarManager.ICollapsingToolbarPresenter) {
            error("Current Activity: $mCurrentActivity doesn't implement ICollapsingToolbarPresenter")
        }
        return (mCurrentActivity!! as ICollapsingToolbarManager.ICollapsingToolbarPresenter).collapsingToolbarManager
    }

    /**
     * Turns MainViewModel launch events into effects on the main thread: bus posts, a loyalty
     * subscription, a toast, or showing and hiding the progress dialog.
     */
    private fun handleLaunchProcessEvents(launchProcessEvents: LaunchProcessEvents) {
        when (launchProcessEvents) {
            is LaunchProcessEvents.InitialFilterReady -> {
                // for FilterActivity
                mInitialFilterReady = launchProcessEvents.isReady
                if (mInitialFilterReady) {
                    // FilterReadyEvent is posted only for a true readiness value. A false value
                    // just resets the flag, which lets onNewCinemas post again.
                    bus.post(FilterReadyEvent())
                }
            }

            is LaunchProcessEvents.BookingStoreUpdatedEvent -> {
                bus.post(BookingStoreUpdatedEvent(this, launchProcessEvents.bookings))
            }

            is LaunchProcessEvents.UserSessionTokenRetrieved -> {
                // Every event of this type adds a new subscription to the loyalty data stream.
                subscribeLoyaltyLoginState()
            }

            is LaunchProcessEvents.UnrecoverableLoginError -> {
                // Uses the static current instance as the toast context; it was set at the start
                // of onCreate.
                Toast.makeText(
                    current,
                    R.string.loyalty_force_logged_out_message,
                    Toast.LENGTH_LONG,
                ).show()
            }

            is LaunchProcessEvents.InviteFriendsLoading -> {
                if (launchProcessEvents.isLoading) {
                    navigationController.showProgressDialog(R.string.rate_general_loading)
                } else {
                    navigationController.hideProgressDialog()
                }
            }

            is LaunchProcessEvents.UnexpectedError -> {
                Timber.e(launchProcessEvents.throwable)
            }
        }
    }

    /**
     * Empties one SharedPreferences file opened in private mode.
     */
    private fun clearPreferences(preferencesName: String) {
        val sp = getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // commit() writes synchronously, so the clear is on disk before a caller kills the
        // process.
        sp?.edit()?.clear()?.commit()
    }

    /**
     * Kills this process by pid, and System.exit(0) follows for the case where the call returns.
     */
    private fun killProcess() {
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    /**
     * Clears every preferences file listed here by name; other preference files are left alone.
     */
    private fun deleteAllPreferences() {
        clearPreferences(OrderState::class.java.name)
        clearPreferences(SharedPreferencesUserSettings.PREF_VISTA)
        clearPreferences("nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage")
        clearPreferences("MasterPass")
        clearPreferences("PushService")
        clearPreferences("nz.co.garlerex.android.movie.abc.search.historical.concession")
        clearPreferences("ThirdPartyTicketStorageSharedPreferencesImpl")
    }

    /**
     * Preferences are cleared before the process is killed so that the next start begins without
     * the stored member data.
     */
    private fun handResetPopup() {
        deleteAllPreferences()
        Process.killProcess(Process.myPid())
    }

    private fun showMustResetPopup() {
        // Reset runs whether the dialog succeeds with any button result or fails, so this prompt
        // always ends the process.
        dialogManager.showAlertDialog(
                        titleRes = 0,
                        messageRes = R.string.error_member_id_not_present,
                        positiveRes = R.string.general_ok,
                        negativeRes = 0
                ).subscribeBy(
                { _: Throwable ->
                    handResetPopup()
                },
                { _: Long ->
                    handResetPopup()
                }
        )
    }

    /**
     * Compares each non-null LoyaltyData with the stored baseline. Example: baseline
     * loggedIn=false and new loggedIn=true calls onMemberLoggedIn. Baseline loggedIn=true and
     * non-anonymous with new loggedIn=false calls onMemberLoggedOut. When there is no baseline
     * yet, a member who is present but not logged in is logged in anonymously. Null emissions are
     * ignored and keep the old baseline.
     */
    private fun evaluateMemberEvent(data: LoyaltyRepository.LoyaltyData?) {
        if (data != null) {
            val currentLoyaltyData = mCurrentLoyaltyData
            if ((currentLoyaltyData != null) && (currentLoyaltyData.loggedIn != data.loggedIn)) {
                if (data.loggedIn) {
                    onMemberLoggedIn()
                } else if (!mCurrentLoyaltyData!!.anonymous) {
                    onMemberLoggedOut(data.loyaltyMember)
                }
            } else if ((mCurrentLoyaltyData == null) && (data.loyaltyMember != null) && !data.loggedIn) {
                loyaltyRepository.loginAnonymousMember(data.loyaltyMember!!.memberId)
            }

            // The stored copy becomes the baseline for the next comparison.
            mCurrentLoyaltyData = data.copy()
        }
    }

    private fun subscribeLoyaltyLoginState() {
        // A stream error shows the reset prompt, which clears preferences and kills the process.
        loyaltyRepository.loyaltyDataObservable.subscribeBy(
                { _: Throwable ->
                    showMustResetPopup()
                },
                onNext = { data: LoyaltyRepository.LoyaltyData? ->
                    evaluateMemberEvent(data)
                },
        )
    }

    override fun getCurrentActivity(): Activity? {
        return mCurrentActivity
    }

    /**
     * Built fresh on each read. getRealMetrics reports the full physical display size, with no
     * system bars subtracted.
     */
    val displayMetrics: DisplayMetrics
        get() {
            val windowManager = this.getSystemService(WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay

            val displayMetrics = DisplayMetrics()
            display.getRealMetrics(displayMetrics)

            return displayMetrics
        }

    /**
     * Clears the ticket selection, the order timeout and cached ticket types, so nothing chosen
     * before login carries over.
     */
    private fun onMemberLoggedIn() {
        mOrderState.clearTickets()
        mOrderState.setOrderTimeOutDateTime(null)

        ticketTypeRepository.clear()
    }

    /**
     * Clears the card wallet, resets the order state and ticket types, and removes the bookings
     * stored for the member who logged out, when that member is known.
     */
    private fun onMemberLoggedOut(member: LoyaltyMember?) {
        resetCardWallet()
        mOrderState.reset(false)
        ticketTypeRepository.clear()
        member?.let { loyaltyMember ->
            Injection.getInjector().getInstance(BookingsRepository::class.java).deleteMemberBookings(loyaltyMember.memberId)
        }
    }

    private fun resetCardWallet() {
        dataProvider.cardWalletData.setData(null)
    }

    /**
     * Looks up LoyaltyService from the injector on each call instead of keeping a reference.
     */
    fun getLoyaltyMember(): LoyaltyMember? {
        return Injection.getInjector()
                .getInstance(LoyaltyService::class.java!!)
                .loyaltyMember
    }

    /**
     * Registers the injected callbacks first and then the local tracker. The tracker keeps
     * mCurrentActivity and mCurrentActivityBS in step, which navigation and dialogs use.
     */
    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mCurrentActivity = activity
                mCurrentActivityBS.onNext(activity.asOptional())
                Timber.d("Application:onActivityCreated(hasState = %1\$s)", savedInstanceState != null)
            }

            override fun onActivityStarted(activity: Activity) {
                mCurrentActivity = activity
                mCurrentActivityBS.onNext(activity.asOptional())
            }

            override fun onActivityResumed(activity: Activity) {
                mCurrentActivity = activity
                mCurrentActivityBS.onNext(activity.asOptional())
                isActivityVisible = true
                // Events held in the cache are posted only once an activity is resumed and can
                // show them.
                mEventCache.postCachedEvents()
            }

            override fun onActivityPaused(activity: Activity) {
                isActivityVisible = false
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Timber.d("Application:onActivitySaveInstanceState()")
            }

            // Only the tracked instance clears the reference. If an older activity is destroyed
            // after a newer one has started, the newer one stays current.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity == mCurrentActivity) {
                    mCurrentActivity = null
                    mCurrentActivityBS.onNext(Optional.None)
                }
            }
        }
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Offers an optional update. Only a result of -1 opens the store, and any other value is
     * treated as declining.
     */
    private fun showRecommendAppUpdateDialog(uriString: String?) {
        val dialog = dialogManager.showAlertDialog(
                messageRes = R.string.version_check_suggest_update_message,
                positiveRes = R.string.forced_upgrade_button,
                negativeRes = R.string.cancel_upgrade_button
        )
        // doFinally reports the option as completed after success, error or disposal, so the
        // launch flow goes on whatever the user chooses.
        io.reactivex.internal.operators.single.SingleDoFinally(
                        dialog,
                        {
                            mainViewModel.completeRecommendedUpgradeOption()
                        }
                ).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                { result: Long? ->
                    if (result == -1L) {
                        getCurrentActivity()?.run {
                            navigationController.openPlayStore(
                                    uriString,
                                    this
                            )
                        }
                    }
                }
        )
    }

    /**
     * Only the -1 result acts: it opens the store, removes the task and kills the process, so the
     * app cannot be used without updating.
     */
    private fun showForceAppUpdateDialog(uriString: String?) {
        dialogManager.showAlertDialog(
                        messageRes = R.string.forced_upgrade_message,
                        positiveRes = R.string.forced_upgrade_button
                ).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                { result: Long ->
                    if (result == -1L) {
                        getCurrentActivity()?.run {
                            navigationController.openPlayStore(uriString, this)
                            finishAndRemoveTask()
                            killProcess()
                        }
                    }
                }
        )
    }

    /**
     * A result of -1 opts into analytics, and every other result, including a dismissal that
     * returns something else, opts out.
     */
    private fun showAnalyticsOptInOptionsDialog() {
        dialogManager.showAlertDialog(
                        titleRes = R.string.analytics_tracking_opt_in_title,
                        messageRes = R.string.analytics_tracking_opt_in_message,
                        positiveRes = R.string.general_ok,
                        negativeRes = R.string.general_cancel
                ).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                { result: Long ->
                    if (result == -1L) {
                        mainViewModel.selectAnalytics(true)
                    } else {
                        mainViewModel.selectAnalytics(false)
                    }
                }
        )
    }

    /**
     * If the booking is already on screen, no dialog is shown and false is reported straight away;
     * otherwise only a -1 result reports true.
     */
    private fun showUpcomingBookingDialog(bookingId: String) {
        if (bookingId == bookingDisplayData.getDisplayingBookingId()) {
            mainViewModel.selectUpcomingBooking(false, bookingId)
            return
        }
        dialogManager.showAlertDialog(
                        titleRes = R.string.question_view_booking_start_soon_button_view,
                        messageRes = R.string.question_view_booking_start_soon,
                        positiveRes = R.string.OK,
                        negativeRes = R.string.general_cancel
                ).subscribeBy(
                { throwable: Throwable ->
                    Timber.e(throwable)
                },
                { result: Long ->
                    if (result == -1L) {
                        mainViewModel.selectUpcomingBooking(true, bookingId)
                    } else {
                        mainViewModel.selectUpcomingBooking(false, bookingId)
                    }
                }
        )
    }

    /**
     * Fires when the last activity of the process stops; it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun appInBackground() {
        Timber.d("lol background")
    }

    /**
     * Fires when the first activity of the process starts, both at launch and on each return from
     * the background.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun appInForeground() {
        mainViewModel.applicationForegrounded()
        foregroundObservable.onNext(true)
    }

    /**
     * Runs once when the process lifecycle is created; it has no body.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun appInLaunch() {
    }

    /**
     * A fallback way to signal filter readiness. It posts only for a Finished cinemas task, only
     * while no readiness event has been posted through the launch flow, and only if FilterActivity
     * reports it is ready.
     */
    @Subscribe
    fun onNewCinemas(notif: GetCinemasNotification) {
        if (notif.state.state != TaskSuccessState.Finished) {
            return
        }

        // Don't fire event if one has been already
        if (mInitialFilterReady) {
            return
        }

        // for FilterActivity
        if (FilterActivity.isFilterReady()) {
            bus.post(FilterReadyEvent())
        }
    }

    /**
     * Counts network tasks under a lock. Trace: Started makes 1 and posts ACTIVE, another Started
     * makes 2 with no post, Finished makes 1 and posts ACTIVE again, Finished makes 0 and posts
     * QUIET. Any state not listed throws.
     */
    @Subscribe
    fun onNetworkTaskNotification(notif: NetworkTaskNotification) {
        synchronized(this) {
            when (notif.state.state) {
                TaskSuccessState.Started -> mNetworkRequestCount++
                TaskSuccessState.FailedNetworkError,
                TaskSuccessState.FailedServerError,
                TaskSuccessState.FailedBadData,
                TaskSuccessState.Finished -> mNetworkRequestCount--
                TaskSuccessState.Running -> {
                }
                else -> throw IllegalArgumentException("Cannot deal with this type of network result! You must add this to the switch statement: ${notif.state.state}")
            }

            // Extra end notifications cannot push the count below zero.
            if (mNetworkRequestCount < 0) {
                mNetworkRequestCount = 0
            }

            // only send off an event if this is the first network request, or the last
            if (mNetworkRequestCount == 1
                    || mNetworkRequestCount == 0) {
                // Running leaves the count unchanged but still posts when the count is 0 or 1.
                bus.post(networkStateEvent)
            }
        }
    }

    /**
     * Otto calls this producer when a NetworkStateChangeEvent subscriber registers, so new
     * subscribers get the current state at once.
     */
    @Produce
    fun produceNetworkState(): NetworkStateChangeEvent {
        return networkStateEvent
    }

    /**
     * A new event is built on each read from the current count: ACTIVE when it is above zero,
     * QUIET at zero.
     */
    private val networkStateEvent: NetworkStateChangeEvent
        get() {
            val state = if (mNetworkRequestCount > 0)
                NetworkStateChangeEvent.NetworkState.ACTIVE
            else
                NetworkStateChangeEvent.NetworkState.QUIET

            return NetworkStateChangeEvent(state)
        }

    /**
     * The flag is inverted, so true turns collection off and false turns it on.
     */
    private fun turnOnCrashlytics(disabled: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!disabled)
    }

    /**
     * When enabled, logs slow custom calls and network use on the main thread, and leaked
     * activities, closables, registrations and SQLite objects in the VM.
     */
    private fun turnOnStrictMode(enabled: Boolean) {
        if (enabled) {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
                    .detectCustomSlowCalls()
                    .detectNetwork()
                    .penaltyLog()
                    .build())

            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .detectLeakedClosableObjects()
                    .detectLeakedRegistrationObjects()
                    .detectLeakedSqlLiteObjects()
                    .penaltyLog()
                    .build())
        }
    }

    /**
     * Sets a SharedPreferences-backed cache for Okta's auth foundation and builds an OIDC client
     * from a discovery URL. It then creates a credential data source protected with the AES256-GCM
     * master key spec and passes it to CredentialBootstrap.
     */
    private fun initOkta() {
        AuthFoundationDefaults.cache = SharedPreferencesCache.create(applicationContext)

        val client = OidcClient.createFromDiscoveryUrl(
                configuration = OidcConfiguration(
                        clientId = "",
                        defaultScope = "openid email profile offline_access"
                ),
                discoveryUrl = "https://example.com/.well-known/openid-configuration".toHttpUrl()
        )

        val credentialDataSource = client.createCredentialDataSource(
                this,
                MasterKeys.AES256_GCM_SPEC
        )
        CredentialBootstrap.initialize(credentialDataSource)
    }

    companion object {

        private val TAG = "VistaApplication"
        /**
         * A process-wide flag that lives only in memory; the JvmName accessors below expose it to
         * Java as markAccountDeleted and isAccountDeleted.
         */
        var accountDeleted: Boolean = false

        /**
         * Set in onCreate and null before it; generateUniqueId reads it with !! and so fails if
         * called earlier.
         */
        var current: VistaApplication? = null
            private set

        @JvmName("markAccountDeleted")
        fun setAccountDeleted(accountDeleted: Boolean) {
            VistaApplication.accountDeleted = accountDeleted
        }

        @JvmName("isAccountDeleted")
        fun getAccountDeleted(): Boolean {
            return accountDeleted
        }

        /**
         * Builds a 32-character id: the first 16 characters come from a hash of a UUID, and the
         * last 16 are digits of a random long. Because the UUID's low bits are random, the result
         * differs on each call, even on the same device.
         */
        fun generateUniqueId(): String {
            val androidId = Settings.Secure.getString(current!!.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceUUID = UUID(androidId.hashCode().toLong(), UUID.randomUUID().leastSignificantBits)

            // pad with zeros and keep exactly 16 digits
            var hashCodeStr = deviceUUID.toString().hashCode().toString()
            // An Int hash has at most 11 characters, for example "-1234567" with 8, which becomes
            // "-123456700000000" after padding with trailing zeros.
            while (hashCodeStr.length < 16) {
                hashCodeStr = hashCodeStr + "0"
            }
            val adjustedHashCodeStr = hashCodeStr.subSequence(0, 16) as String

            val randomNo = Random().nextLong()
            // Minimum and maximum both set to 16 make the output exactly 16 digits: 42 becomes
            // "0000000000000042", and longer values keep only their last 16 digits.
            val numberFormat = NumberFormat.getIntegerInstance()
            numberFormat.maximumIntegerDigits = 16
            numberFormat.isGroupingUsed = false
            numberFormat.minimumIntegerDigits = 16
            val randomNoStr = numberFormat.format(Math.abs(randomNo))

            return (adjustedHashCodeStr + randomNoStr).toUpperCase(Locale.getDefault())
        }
    }
}
