/*
 * Builds and runs the button bar on a booking confirmation screen, choosing which actions a
 * booking offers and what each does when tapped. setup stores the booking and rebuilds the bar.
 * For each ButtonType an Rx Single decides whether that button is visible. Each visible button's
 * tap stream is routed to buttonTapped, which sends it to navigation or to the start-my-order
 * request. Results go out through PublishSubjects, and every check and tap subscription sits in
 * actionHandlers, which is replaced on each rebuild. Buttons are appended as their checks emit, so
 * their order follows completion rather than enum order when checks finish at different times.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import com.android.volley.VolleyError
import com.google.inject.Inject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackBookingAddFood
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.feature.ratings.experience.ExperienceRatingIdentifierUtils
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.FloatingButtonBarViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.IBookingConfirmationButtonBarViewModel.ButtonType
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.NotDeliverableHelper
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.abc.utils.canAddConcession
import nz.co.garlerex.android.movie.abc.utils.canGetHelp
import nz.co.garlerex.android.movie.abc.utils.canRateVisit
import nz.co.garlerex.android.movie.abc.utils.canRefund
import nz.co.garlerex.android.movie.abc.utils.canStartMyOrder
import nz.co.garlerex.android.movie.abc.utils.orFalse

import timber.log.Timber

import io.reactivex.subjects.PublishSubject
import unnamed.VisitRatings

class BookingConfirmationButtonBarViewModel @Inject constructor(
        private val stringResources: StringResources,
        internal val bookingCollectionService: IBookingCollectionService,
        private val ratingSettingsService: IRatingSettingsService,
        private val ratingDataService: IRatingDataService,
        private val uiFlowSettings: UiFlowSettings,
        internal val ticketingSettings: TicketingSettings,
        private val navigationController: NavigationController,
        private val notDeliverableHelper: NotDeliverableHelper,
        private val orderStateService: OrderStateService,
        val analyticsService: IAnalyticsService,
        private val bookingsRepository: BookingsRepository,
        private val featureManager: FeatureManager,
        private val loyaltyService: LoyaltyService
) : FloatingButtonBarViewModel(), IBookingConfirmationButtonBarViewModel {

    /**
     * Stays null until setup runs. refresh and the action methods return early without it, and
     * shouldShowMenuButton throws if it is missing.
     */
    private var booking: Booking? = null

    /**
     * These subjects are hot and replay nothing, so an observer that subscribes after an emission
     * misses it.
     */
    override val startMyOrderSucceedEvent: PublishSubject<BookingCollectionStatus> = PublishSubject.create()
    override val actionFailedEvent: PublishSubject<String> = PublishSubject.create()
    override val activityInProgressEvent: PublishSubject<ButtonModel> = PublishSubject.create()
    override val refreshRequiredEvent: PublishSubject<String> = PublishSubject.create()

    /**
     * A var because clearButtonHandlers swaps in a fresh instance after disposing the old one.
     */
    internal var actionHandlers = CompositeDisposable()

    override fun setup(booking: Booking) {
        this.booking = booking
        setupMenuBarButtons()
    }

    /**
     * The branches are checked in order. Counter-pickup-only mode always goes to pickup. Next, a
     * session with no deliverable operator goes to pickup, and a deliverable session goes to
     * delivery. Otherwise a not-deliverable message is shown, and pickup continues after it. With
     * a null session and no counter-pickup-only mode, no branch navigates.
     */
    private fun addConcession() {
        val session = booking?.getSession(null)

        // The food section is set before any branch runs, so it is set even when nothing
        // navigates.
        navigationController.currentSection = NavigationController.Type.FOOD

        when {
            uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.COUNTERPICKUPONLY -> gotoPickupConcession()
            session != null && !session.hasDeliverableOperator() -> gotoPickupConcession()
            session?.isDeliverable.orFalse() -> gotoDeliveryConcessionFlow()
            else -> session?.run {
                notDeliverableHelper.showMessage(this) {
                    gotoPickupConcession()
                }
            }
        }
    }

    /**
     * Sets the model's observable flag and also emits the model, so observers of
     * activityInProgressEvent learn which button is busy.
     */
    private fun changeActivity(model: ButtonModel, actionInProgress: Boolean) {
        model.activityInProgress.set(actionInProgress)
        activityInProgressEvent.onNext(model)
    }

    /**
     * Disposing cancels checks still pending from the previous rebuild, so late results cannot add
     * stale buttons. A disposed CompositeDisposable disposes anything added to it later, so a new
     * one is needed before the next rebuild.
     */
    private fun clearButtonHandlers() {
        actionHandlers.dispose()
        actionHandlers = CompositeDisposable()
    }

    /**
     * Only RATE_VISIT gets a computed label; every other type uses the label resource on its enum
     * entry.
     */
    internal fun getButtonModel(type: ButtonType): ButtonModel {
        val buttonId = type.id
        val label =
            if (type == ButtonType.RATE_VISIT) getRateVisitLabel() else stringResources.getString(type.labelResId)
        val icon = type.iconResId
        return ButtonModel(buttonId, label, icon)
    }

    /**
     * Reads cached experience and food ratings. If none are cached, it starts a fetch whose
     * success calls refresh. That rebuild calls this method again, and the label can then become
     * "your rating". Fetch errors are ignored, and this subscription is not held in
     * actionHandlers.
     */
    private fun getRateVisitLabel(): String {
        var isValidRatingAvailable = false

        try {
            val ratings = VisitRatings(ratingDataService.getExperienceRatingForBooking(booking),
                    ratingDataService.getFoodRatingForBooking(booking))
            isValidRatingAvailable = ratings.isValid()

        } catch (exception: NoDataAvailableException) {
            ratingDataService.fetchExperienceRatingsForBooking(booking).subscribe({
                refresh()
            }, {
            })

        } catch (bookingConversionException: ExperienceRatingIdentifierUtils.BookingConversionException) {
            Timber.e(bookingConversionException, "setRateExperienceButtonText")
        }

        // Any failure above leaves isValidRatingAvailable false, so the label falls back to "rate
        // visit".
        val labelResId = if (isValidRatingAvailable)
            R.string.bookings_menu_bar_your_rating_label
        else
            R.string.bookings_menu_bar_rate_visit_label

        return stringResources.getString(labelResId)
    }

    /**
     * Resets the order state for an existing booking before the concession grid opens, so the grid
     * starts from this booking.
     */
    private fun gotoDeliveryConcessionFlow() {
        orderStateService.resetOrderStateForFoodPurchaseFlowExistingBooking(booking!!)
        trackBookingAddFood()
        navigationController.showConcessionGridFromExistingBooking()
    }

    private fun gotoPickupConcession() {
        booking?.run {
            // The cinema operator code is taken from the first session of the booking.
            orderStateService.resetOrderStateForFoodPurchaseFlowPickUpFromBooking(cinema!!, sessions[0].cinemaOperatorCode, getSession(null))
            trackBookingAddFood()
            navigationController.showConcessionGridFromExistingBooking()
        }
    }

    /**
     * A VolleyError that maps to FailedNetworkError gets the generic network message, whatever the
     * button. Any other START_MY_ORDER failure gets the start-my-order message. For example, a
     * server rejection on that button shows start_my_order_error, while a timeout shows the
     * network message. All remaining cases also get the network message.
     */
    private fun propagateError(type: ButtonType, error: Throwable) {
        val errorMsg: String

        if (error is VolleyError && TaskSuccessState.from(error) == TaskSuccessState.FailedNetworkError) {
            errorMsg = stringResources.getString(R.string.message_generic_network_error)
        } else if (type == ButtonType.START_MY_ORDER) {
            errorMsg = stringResources.getString(R.string.start_my_order_error)
        } else {
            errorMsg = stringResources.getString(R.string.message_generic_network_error)
        }
        actionFailedEvent.onNext(errorMsg)
    }

    /**
     * The callback runs refresh on return, so the label can change after a rating is saved.
     */
    private fun rateVisit() {
        val booking = booking
        val currentBooking = booking ?: return
        navigationController.showExperienceRatingPage(currentBooking.vistaBookingId) { refresh() }
    }

    /**
     * The buttons list is cleared before the handlers are disposed, and rebuilt buttons arrive
     * asynchronously as each check emits.
     */
    private fun setupMenuBarButtons() {
        buttons.clear()

        clearButtonHandlers()

        val allButtonsTypes = ButtonType.values()

        for (type in allButtonsTypes) {

            // a failed check is logged and hides the button
            actionHandlers += shouldShowMenuButton(type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { Timber.d(it) }
                    .onErrorReturn { false }
                    .subscribe { showButton ->
                        if (showButton) {
                            // The tap subscription goes into actionHandlers, so the next rebuild
                            // drops the taps of the old models.
                            val model = getButtonModel(type)
                            actionHandlers += model.tappedEvent.subscribe { buttonTapped(it) }
                            buttons.add(model)
                        }
                    }
        }
    }

    /**
     * Each ButtonType maps to one visibility check. Most checks are already Singles, but
     * START_MY_ORDER and REFUND are wrapped here.
     */
    private fun shouldShowMenuButton(type: ButtonType): Single<Boolean> {
        val booking = booking ?: throw RuntimeException("Booking has not been initialized.")

        return when (type) {
            ButtonType.ADD_FOOD -> booking.canAddConcession(uiFlowSettings)

            ButtonType.RATE_VISIT -> booking.canRateVisit(ratingSettingsService)

            // withStatusCheck makes the check ask the collection service again, so a rebuild after a
            // successful start sees the changed order state.
            ButtonType.START_MY_ORDER -> asRx {
                booking.canStartMyOrder(bookingCollectionService, ticketingSettings, withStatusCheck = true)
            }

            // canRefund returns its answer directly, so the value is wrapped into a Single that
            // succeeds at once.
            ButtonType.REFUND -> Single.create {
                it.onSuccess(booking.canRefund())
            }

            ButtonType.GET_HELP -> booking.canGetHelp(bookingsRepository, featureManager, loyaltyService)
        }
    }

    /**
     * Errors from the help screen are ignored. On completion it emits the booking id, so observers
     * can reload that booking.
     */
    private fun showGetHelp() {
        val booking = booking

        val currentBooking = booking ?: return
        navigationController.showGetHelp(currentBooking)
                .subscribeBy(onError = {}, onComplete = {
                    refreshRequiredEvent.onNext(currentBooking.vistaBookingId)
                })
    }

    /**
     * The refund screen's outcome is ignored, and nothing is refreshed here.
     */
    private fun showRefund() {
        val booking = booking

        val currentBooking = booking ?: return
        navigationController.showRefund(currentBooking)
                .subscribeBy(onError = {}, onComplete = {

                })
    }

    /**
     * Turns the progress flag on before the request and clears it in always, which covers both
     * success and failure. On success it emits the new status and rebuilds the bar, because
     * START_MY_ORDER's visibility depends on the order state.
     */
    private fun startMyOrder(model: ButtonModel) {
        val booking = booking
        if (booking == null)
            return

        changeActivity(model, true)

        bookingCollectionService.requestStartMyOrder(booking)
                .then { status ->
                    startMyOrderSucceedEvent.onNext(status)
                    //the start myo order state changed now so update the menu buttons
                    setupMenuBarButtons()
                }
                .fail { error ->
                    propagateError(ButtonType.START_MY_ORDER, error)
                }
                .always { _, _, _ ->
                    changeActivity(model, false)
                }
    }

    /**
     * Does nothing before setup has provided a booking.
     */
    override fun refresh() {
        booking?.run {
            setupMenuBarButtons()
        }
    }


    /**
     * Dispatches on the button id, and an id that matches no ButtonType does nothing.
     */
    private fun buttonTapped(model: ButtonModel) {
        when (model.buttonId) {
            ButtonType.ADD_FOOD.id -> addConcession()
            ButtonType.RATE_VISIT.id -> rateVisit()
            ButtonType.START_MY_ORDER.id -> startMyOrder(model)
            ButtonType.REFUND.id -> showRefund()
            ButtonType.GET_HELP.id -> showGetHelp()
        }
    }

}
