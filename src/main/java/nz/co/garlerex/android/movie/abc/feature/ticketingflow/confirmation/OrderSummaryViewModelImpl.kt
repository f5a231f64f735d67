/*
 * Drives the order summary screen. It validates the chosen concessions with the server, turns
 * OrderService data (film, cinema, session, tickets, seats, concessions, totals, fees) into
 * display strings, and checks out. Control starts at initialize: once the concessions are sent,
 * initModel subscribes to the default delivery option, and every delivery option change goes
 * through setDeliveryOption, which reruns updateOrderSummary. That refresh starts independent
 * update steps and counts their completions in updatedFields. Only when the count reaches
 * CONCESSION_UPDATE_COUNT are the seat line, the fallback title and the extra information rows
 * built and COMPLETED emitted. The view follows progress through the state subject, edit requests
 * through editRequest, and text through the public properties, which each refresh overwrites.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.view.View

import com.google.inject.Inject

import io.reactivex.internal.operators.maybe.MaybeDoFinally
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.AnalyticsConcessionFlowType
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackConcessionDeliveryChoice
import nz.co.garlerex.android.movie.abc.analytics.trackSummaryConcessionEdit
import nz.co.garlerex.android.movie.abc.analytics.trackSummaryContinue
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsFailedItems
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsSellingLimitError
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.FeeService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VoucherSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.buildDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.buildSmartModifierDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealService
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherAlreadyAddedException
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherDealUnavailableForSalesChannelException
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherExpiredException
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherFailedToGetVoucherDetailsException
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherInsufficientRedemptionsException
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.DealVoucherService
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.RemoveDealVoucherException
import nz.co.garlerex.android.movie.abc.feature.dealvouchers.RemoveDealVoucherRequestedVoucherIsNotInOrderException
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryConcession
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryConcessionGroup
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryConcessionGroupType
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryNextActionTitle
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryOtherInformation
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryState
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryTicket
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.formatting.SeatDisplayFormatting
import nz.co.garlerex.android.movie.abc.models.BookingDeliveryInfo
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.InSeatDeliveryFee
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.TicketsUtils
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero

import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber
import kotlin.Pair
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

/**
 * All collaborators are constructor-injected. The instance keeps mutable screen state between
 * calls, so one instance serves one summary screen.
 */
class OrderSummaryViewModelImpl @Inject constructor(private val orderService: OrderService,
                                                    private val orderState: OrderState,
                                                    private val stringResources: StringResources,
                                                    private val cdnUrlFactory: CdnUrlHelper,
                                                    override val analyticsService: IAnalyticsService,
                                                    private val dealService: DealService,
                                                    private val concessionService: ConcessionsService,
                                                    private val cinemaService: CinemaService,
                                                    private val settings: AppSettings,
                                                    private val errorPresenter: IErrorPresenter,
                                                    private val payWithPointsService: PayWithPointsService,
                                                    private val numberFormatHelper: NumberFormatHelper,
                                                    private val redirectPaymentOptionsService: WebRedirectPaymentOptionsService,
                                                    private val ticketingSettings: TicketingSettings,
                                                    private val voucherSettings: VoucherSettings,
                                                    private val dealVoucherService: DealVoucherService,
                                                    private val feeService: FeeService) : OrderSummaryViewModel {

    // Must equal the number of update steps that report through checkIfUpdateFinished in one
    // refresh. Thirteen steps always report (film title, cinema, concessions, session,
    // total, tickets, seats, comment, savings, points, booking fee, in-seat delivery fee,
    // checkout button). Adding or
    // removing a reporting step means changing this value.
    private val CONCESSION_UPDATE_COUNT = 13

    // Holds only the subscriptions made in checkOut, validateConcessions and initModel. cleanup
    // disposes them, and the container can be reused afterwards.
    private val recycleBin = CompositeDisposable()
    // A BehaviorSubject, so a view that subscribes late still receives the latest state. A normal
    // run emits PROCESSING, then VALIDATED, then COMPLETED. Errors emit ERROR and/or VALIDATED
    // before ending in COMPLETED, except a failed voucher removal, which ends on ERROR.
    override var state: BehaviorSubject<OrderSummaryState> = BehaviorSubject.create()

    // Carries the selection to edit, paired with deal details. The second element is null for
    // non-deal selections, when no suggested deal matches, or when the deal lookup fails. Only
    // subscribers present at emission time receive it.
    override val editRequest = PublishSubject.create<Pair<Selection, SimpleConcessionDeal?>>()
    override var title: String = ""
    override var cinemaName: String = ""
    override var sessionTime: String = ""
    override var seatsInformation: String = ""

    // Stays UNKNOWN until setDeliveryOption runs. In addConcessionToCorrectGroup, UNKNOWN is
    // treated like DELIVERY when deciding whether to show a selection's comment.
    override var selectedState = DeliveryOption.UNKNOWN
    override var tickets: MutableList<OrderSummaryTicket> = mutableListOf()
    // initModel refills this with the three group objects below, in the order user choice,
    // delivery only, pickup only. Regrouping replaces each group's inner list rather than the
    // group, so this list keeps showing the current contents.
    override var concessions: MutableList<OrderSummaryConcessionGroup> = mutableListOf()
    // Rebuilt only in the finishing step of a refresh, once every counted update has reported.
    override var otherInformation: MutableList<OrderSummaryOtherInformation> = mutableListOf()
    override var total: String = ""
    override var commentText: String = ""
    override var dealVouchers: List<OrderDealVoucher> = emptyList()
    override var filmTitle: String? = null
    // Receives concessions whose delivery mode is 2, plus every other concession while the option
    // is FORCED.
    private var currentPickupOnlyConcessions = OrderSummaryConcessionGroup(OrderSummaryConcessionGroupType.PICKUP_ONLY, null, mutableListOf())
    // Receives concessions whose delivery mode is 1. A non-empty list turns on the comment field
    // and the in-seat fee row even when the option is not DELIVERY.
    private var currentDeliveryOnlyConcessions = OrderSummaryConcessionGroup(OrderSummaryConcessionGroupType.DELIVERY_ONLY, null, mutableListOf())
    private var currentUserChoiceConcessions = OrderSummaryConcessionGroup(OrderSummaryConcessionGroupType.USER_SELECTED, null, mutableListOf())
    // Completion counter for one refresh. It is reset to 0 in updateOrderSummary and compared
    // against CONCESSION_UPDATE_COUNT.
    private var updatedFields = 0
    // Reset to null at the start of each refresh. It stays null when the seats Maybe completes
    // empty, which sends buildSeatsString into its delivery-seat branch.
    private var seats: List<Seat>? = null
    private var screenName: String = ""
    // Raw selections from the last concession load. editConcession looks ids up here, and the
    // food-and-drink seat line takes its delivery seat from here.
    private var selections: List<Selection> = emptyList()
    // Filled by updateCinemaName and passed to every currency formatting call and to the payment
    // method request in checkOut.
    private var cinemaId: String = ""
    private var currentSession: Session? = null
    private var savings: Long = 0
    private var totalPoints: Double = 0.0
    private var bookingFee: Long = 0
    private var inSeatDeliveryFee: InSeatDeliveryFee? = null
    // Set from feeService only when there is a booking fee and it is folded into ticket prices. It
    // is cleared when the fee is shown as its own row, and left as it was when the fee is zero.
    override var bookingFeeMessage: CharSequence? = null
    private var saveDeliveryOption: Boolean = true
    override var showComment: Boolean = false
    override var showDealVoucherForm: Boolean = false
    // Computed at construction and again by updateCheckOutButton on every refresh, so it follows
    // pay-with-points eligibility.
    override var nextActionTitle = getCheckOutButtonTitle()
    private var cinema: Cinema? = null

    // A formatter assigned here is used as is. Otherwise the getter below creates one on first use
    // and stores it here.
    var currencyDisplayFormatting: CurrencyDisplayFormatter? = null

    private val currencyFormatter: CurrencyDisplayFormatter
        get() {
            // The getter fills the backing field once, so later calls reuse the same formatter.
            // The elvis fallback only matters if the field is cleared between the check and the
            // return.
            if (currencyDisplayFormatting == null) {
                currencyDisplayFormatting = CurrencyDisplayFormatter("", cinemaService)
            }
            return currencyDisplayFormatting ?: CurrencyDisplayFormatter("", cinemaService)
        }

    // region OrderSummaryViewModel
    override fun checkOut(comment: String, onConcessionError: () -> Unit) {
        // tickets holds the rows from the last refresh. The delivery choice is tracked only when
        // the order has both tickets and concessions, while the continue event is tracked on every
        // checkout.
        if (!tickets.none() && hasConcessions()) {
            trackConcessionDeliveryChoice(hasConcessions(), getConcessionFlowType())
        }
        trackSummaryContinue(hasConcessions())

        // The chosen option and comment are written to the order before the send below, so the
        // server receives the user's final choice.
        orderService.setOrderDeliveryOption(selectedState, false, false)
        orderService.setOrderComment(comment)

        state.onNext(OrderSummaryState.PROCESSING)

        // Concessions are sent first, and the payment methods for cinemaId are fetched only after
        // that succeeds. Wrapping the Single as a Completable discards the returned methods, so
        // only success or failure reaches the subscriber.
        val completable = concessionService.sendConcessions(true)
                .andThen(redirectPaymentOptionsService.getAvailablePaymentMethods(cinemaId)).run {
            CompletableFromSingle(this)
        }
        // On failure, ERROR is emitted first and handleError then emits VALIDATED and COMPLETED.
        // The stream therefore ends in COMPLETED either way, and the view must watch for ERROR to
        // tell the outcomes apart.
        recycleBin.add(completable.subscribeBy(
                {
                    state.onNext(OrderSummaryState.ERROR)
                    handleError(it, onConcessionError)
                },
                {
                    state.onNext(OrderSummaryState.COMPLETED)
                }))
    }

    // Runs a full refresh with the new option, which regroups concessions and recomputes fees and
    // comment visibility.
    override fun selectDeliveryOption(deliveryOption: DeliveryOption) {
        setDeliveryOption(deliveryOption, true)
    }

    // Searches only the selections from the last concession load. An unknown id produces the
    // generic network error dialog through handleError, which also ends the state at COMPLETED.
    override fun editConcession(concessionId: String) {
        val concession = getConcessionById(concessionId)
        if (concession != null) {
            showEditConcessionSelection(concession)
        } else {
            handleError(Throwable("Selected concession not found"))
        }
    }

    // Updates the local text and the order together, without starting a refresh.
    override fun updateComment(comment: String) {
        commentText = comment
        orderService.setOrderComment(comment)
    }

    override fun cleanup() {
        recycleBin.clear()
    }

    // Must be called before anything else is shown. Until the concession validation it starts
    // succeeds, no summary data is loaded.
    override fun initialize(onConcessionError: () -> Unit) {
        validateConcessions(onConcessionError)
    }

    // Both outcomes emit VALIDATED then COMPLETED before calling back. On success, initModel
    // reruns so that totals, tickets and vouchers reflect the applied voucher.
    override fun applyDealVoucher(barcode: String, view: View, onSuccess: () -> Unit, onError: () -> Unit) {
        state.onNext(OrderSummaryState.PROCESSING)
        KeyboardUtils.hideKeyboard(view)
        dealVoucherService
                .applyDealVoucher(barcode)
                .subscribeBy({
                    state.onNext(OrderSummaryState.VALIDATED)
                    state.onNext(OrderSummaryState.COMPLETED)
                    onError()
                    handleDealVoucherError(it)
                }, {
                    state.onNext(OrderSummaryState.VALIDATED)
                    state.onNext(OrderSummaryState.COMPLETED)
                    onSuccess()
                    initModel()
                })
    }

    // Unlike applyDealVoucher, a failure here emits only ERROR, and handleDealVoucherError emits
    // no states, so ERROR is the last state after a failed removal.
    override fun removeDealVoucher(barcode: String, dealDefinitionId: String, onSuccess: () -> Unit, onError: () -> Unit) {
        state.onNext(OrderSummaryState.PROCESSING)
        dealVoucherService
                .removeDealVoucher(barcode, dealDefinitionId)
                .subscribeBy({
                    state.onNext(OrderSummaryState.ERROR)
                    onError()
                    handleDealVoucherError(it)
                }, {
                    state.onNext(OrderSummaryState.VALIDATED)
                    state.onNext(OrderSummaryState.COMPLETED)
                    onSuccess()
                    initModel()
                })
    }
    // endregion

    // region Private Methods
    internal fun handleError(throwable: Throwable, onConcessionError: () -> Unit = { }) {
        Timber.e(throwable, "Error in OrderSummary: ${throwable.message}")
        when (throwable) {
            is ConcessionsSellingLimitError -> {
                // Only selling limit failures reach the concession callback. Every other error
                // shows the generic network message.
                handleSellingLimitError(throwable.failedItems)
                onConcessionError.invoke()
            }
            else -> errorPresenter.showError(R.string.message_generic_network_error)
        }
        state.onNext(OrderSummaryState.VALIDATED)
        state.onNext(OrderSummaryState.COMPLETED)
    }

    // Maps each voucher exception type to its message. Both removal exception types share the same
    // text. The else branch covers every other throwable from either the apply or the remove call.
    private fun handleDealVoucherError(e: Throwable) {
        when (e) {
            is DealVoucherAlreadyAddedException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_voucher_already_added_message))
            }
            is DealVoucherInsufficientRedemptionsException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_no_voucher_redemptions_left_message))
            }
            is DealVoucherFailedToGetVoucherDetailsException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_voucher_credentials_invalid_message))
            }
            is DealVoucherDealUnavailableForSalesChannelException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_deal_not_available_on_sales_channel_message))
            }
            is DealVoucherExpiredException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_voucher_expired_message))
            }
            is RemoveDealVoucherRequestedVoucherIsNotInOrderException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_failed_to_remove_message))
            }
            is RemoveDealVoucherException -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_failed_to_remove_message))
            }
            else -> {
                errorPresenter.showError(stringResources.getString(R.string.deal_voucher_error_failed_to_add_message))
            }
        }
    }

    // Each selected concession for which constructFromSelection returns data is reported and also
    // removed from the stored selection. Selections it returns null for stay in the order. The
    // dialog is shown even when the list is empty.
    private fun handleSellingLimitError(items: ConcessionsFailedItems) {
        val data = mutableListOf<ConcessionFailedViewData>()
        val selectedConcessions = orderState.getSelectedConcessions()
        selectedConcessions.selections.forEach { selection ->
            val item =
                    ConcessionFailedViewData.constructFromSelection(selection, items, stringResources)
            item?.let {
                data.add(item)
                selectedConcessions.removeExistingSelection(selection)
            }
        }
        errorPresenter.showConcessionFailedDialog(data)
    }

    // The delivery option is set to DELIVERY before the first send. On success, VALIDATED is
    // emitted and initModel loads the summary. On failure, handleError runs with the caller's
    // callback and initModel is never reached.
    private fun validateConcessions(onConcessionError: () -> Unit) {
        state.onNext(OrderSummaryState.PROCESSING)
        orderService.setOrderDeliveryOption(DeliveryOption.DELIVERY, true, false)
        val disposable = concessionService.sendConcessions(true).subscribeBy({
            handleError(it, onConcessionError)
        }, {
            state.onNext(OrderSummaryState.VALIDATED)
            initModel()
        })
        recycleBin.add(disposable)
    }

    // The groups are re-added in a fixed order. Each value from currentDeliveryDefault then
    // triggers setDeliveryOption and a full refresh. After subscribing, the service is asked to
    // update its delivery option.
    private fun initModel() {
        concessions.clear()
        concessions.add(currentUserChoiceConcessions)
        concessions.add(currentDeliveryOnlyConcessions)
        concessions.add(currentPickupOnlyConcessions)

        val disposable = orderService.currentDeliveryDefault.subscribeBy(onError = {
            handleError(it)
        }, onNext = {
            setDeliveryOption(it, true)
        })
        recycleBin.add(disposable)
        updateDefaultDeliveryOption()
    }

    // Reads the grouped lists from the last regroup, not the raw selections.
    private fun hasConcessions(): Boolean {
        return currentPickupOnlyConcessions.concessions.size > 0 ||
                currentUserChoiceConcessions.concessions.size > 0 ||
                currentDeliveryOnlyConcessions.concessions.size > 0
    }

    // Thirteen of the steps below report to the counter. updateDealVouchers does not, so COMPLETED
    // can be emitted before the voucher list arrives. The doFinally wrappers run after the
    // subscriber's success or error callback, so each value is stored before its completion is
    // counted.
    private fun updateOrderSummary() {
        state.onNext(OrderSummaryState.PROCESSING)
        updatedFields = 0
        seats = null
        showDealVoucherForm = voucherSettings.isDealVoucherFormEnabled
        updateDealVouchers()
        updateFilmTitle()
        updateCinemaName()
        updateConcessions()
        updateSession()
        updateOrderTotal()
        updateTickets()
        updateSeats()
        updateOrderComment()
        updateSavings()
        updatePoints()
        updateBookingFee()
        updateInSeatDeliveryFee()
        updateCheckOutButton()
    }

    // The equality check means the finishing step runs once per refresh, on the report that brings
    // the count to exactly CONCESSION_UPDATE_COUNT. It then builds the seat line from the session
    // and seats gathered by the earlier steps.
    private fun checkIfUpdateFinished() {
        updatedFields++
        if (updatedFields == CONCESSION_UPDATE_COUNT) {
            seatsInformation = buildSeatsString()
            // An empty film Maybe on the first refresh leaves the title empty, so the food and
            // drink title is used instead.
            if (title.isEmpty()) {
                title = stringResources.getString(R.string.food_and_drink_order)
            }
            updateAdditionalInformation()
            state.onNext(OrderSummaryState.COMPLETED)
        }
    }

    private fun updateCheckOutButton() {
        nextActionTitle = getCheckOutButtonTitle()
        this.checkIfUpdateFinished()
    }

    private fun updateCinemaName() {
        // A null name or id becomes an empty string. The cinema object is kept for formatting the
        // in-seat fee.
        SingleDoFinally(orderService.cinema) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
            this.cinemaName = it.name.orEmpty()
            this.cinemaId = it.id.orEmpty()
            this.cinema = it
        })
    }

    // The result is stored without counting, and it does not hold back COMPLETED.
    private fun updateDealVouchers() {
        orderService.dealVouchers.subscribeBy({
            handleError(it)
        }, {
            dealVouchers = it
        })
    }

    private fun updateFilmTitle() {
        // An empty Maybe leaves the title from the previous refresh in place.
        MaybeDoFinally(orderService.film) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
        }, {
            title = buildTitleString(it)
        })
    }

    private fun buildTitleString(film: Film): String {
        // In both food-and-drink flows, the film title is kept in filmTitle while the heading
        // shows the food and drink label. Other flows show the film title as the heading.
        if (orderService.flowType == StateMachineFlowType.FoodAndDrink || orderService.flowType == StateMachineFlowType.FoodAndDrinkExistingBooking) {
            filmTitle = film.title
            return stringResources.getString(R.string.food_and_drink_order)
        } else {
            return film.title
        }
    }

    private fun updateSession() {
        MaybeDoFinally(orderService.session) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
        }, {
            explodeSession(it)
        })
    }

    private fun explodeSession(session: Session) {
        currentSession = session

        sessionTime = formatSessionTime(session.showtime)
        screenName = session.screenName
    }

    private fun formatSessionTime(time: DateTime): String {
        // Prints the short weekday, day of month, full month name and 12-hour time with an AM/PM
        // marker, using the default locale.
        return DateTimeFormat.forPattern("E, d MMMM, h:mma").print(time)
    }

    private fun updateConcessions() {
        SingleDoFinally(orderService.getAllConcessions()) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
            updateConcessionSections(it)
        })
    }

    // Runs inside the concession update, so the groups are rebuilt from scratch on every refresh.
    // selectedState must already be set, because routing, comment display and FORCED handling
    // depend on it.
    private fun updateConcessionSections(selections: List<Selection>) {
        currentPickupOnlyConcessions.concessions.clear()
        currentDeliveryOnlyConcessions.concessions.clear()
        currentUserChoiceConcessions.concessions.clear()

        this.selections = selections
        selections.iterator().forEach {
            addConcessionToCorrectGroup(it)
        }
        // Within each group, deal items come first and the rest follow alphabetically by title.
        currentPickupOnlyConcessions.concessions = sortConcessions(currentPickupOnlyConcessions.concessions)
        currentDeliveryOnlyConcessions.concessions = sortConcessions(currentDeliveryOnlyConcessions.concessions)
        currentUserChoiceConcessions.concessions = sortConcessions(currentUserChoiceConcessions.concessions)
        // The wait time message goes only on the groups that can be delivered. The pickup group
        // keeps its null message.
        currentDeliveryOnlyConcessions.message = settings.deliveryWaitTimeMsg
        currentUserChoiceConcessions.message = settings.deliveryWaitTimeMsg
        // Recomputed here because showComment depends on the delivery-only group that was just
        // rebuilt.
        updateComment()
    }

    private fun updateOrderTotal() {
        SingleDoFinally(orderService.totalCents) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
            total = currencyFormatter.formatCurrency(cinemaId, it)
        })
    }

    private fun updateTickets() {
        MaybeDoFinally(orderService.tickets) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
        }, {
            updateTicketInformations(it)
        })
    }

    // Tickets are split by whether they carry a deal id, then grouped by ticket type. Each group
    // becomes one row, so a type bought both through a deal and normally gives two rows. For
    // example, two adult tickets via a deal plus one normal adult and one normal child give three
    // rows: the deal adult row first, then adult and child by title.
    private fun updateTicketInformations(tickets: List<Ticket>) {
        this.tickets.clear()
        val ticketsWithDealId =
                tickets.filter {
                    !it.dealDefinitionId.isNullOrEmpty()
                }.groupBy {
                    it.type.uniqueTicketTypeId
                }
        val ticketsWithOutDealId =
                tickets.filter {
                    it.dealDefinitionId.isNullOrEmpty()
                }.groupBy {
                    it.type.uniqueTicketTypeId
                }

        if (ticketsWithDealId.isNotEmpty()) {
            ticketsWithDealId.values.iterator().forEach {
                this.tickets.add(getOrderSummaryTicket(it, true))
            }
        }

        if (ticketsWithOutDealId.isNotEmpty()) {
            ticketsWithOutDealId.values.iterator().forEach {
                this.tickets.add(getOrderSummaryTicket(it, false))
            }
        }

        this.tickets = sortTickets(this.tickets)
    }

    private fun getOrderSummaryTicket(tickets: List<Ticket>, hasDeal: Boolean): OrderSummaryTicket {
        val shouldApplyBookingFeeToTicketPrice = ticketingSettings.applyBookingFeeToTicketPrice()
        // Per ticket, the deal price is used when a deal id is present, otherwise the type's
        // applied price, plus the booking fee when the setting folds it into the price. For
        // example, two tickets at 1500 with a fee of 100 each and the setting on give 3200. The
        // sum is built as an Int and widened at the end.
        val totalCents = tickets.fold(0, { acc, ticket ->
            acc + (if (ticket.dealDefinitionId != null) ticket.priceInCents else ticket.type.appliedPriceInCents.toInt()) +
                    (if (shouldApplyBookingFeeToTicketPrice && ticket.bookingFeeInCents != null) ticket.bookingFeeInCents!!.toInt() else 0)
        }).toLong()
        val totalPoints = tickets.fold(0.0, { acc, ticket ->
            acc + ticket.type.appliedLoyaltyPoints
        })
        // The first ticket of the group supplies the row title and the default balance flag used
        // for the points text.
        val frontTicketInList = tickets.firstOrNull()
        val isDefaultTicketType: Boolean? = frontTicketInList?.type?.isAppliedDefaultBalanceType
        val ticketLoyaltyPoints = TicketsUtils.getTicketLoyaltyPointsDisplay(
                totalPoints,
                isDefaultTicketType.orFalse(),
                stringResources,
                numberFormatHelper
        )

        return OrderSummaryTicket(
                tickets.size,
                tickets.firstOrNull()?.type?.description.orEmpty(),
                if (totalCents > 0) {
                    currencyFormatter.formatCurrency(cinemaId, totalCents)
                } else {
                    ticketLoyaltyPoints ?: currencyFormatter.formatCurrency(cinemaId, 0)
                },
                if (totalCents > 0) {
                    ticketLoyaltyPoints?.let { "+ $it" }
                } else {
                    null
                },
                hasDeal
        )
    }

    private fun sortTickets(tickets: MutableList<OrderSummaryTicket>): MutableList<OrderSummaryTicket> {
        // Booleans sort false before true, so the descending order puts deal rows first, with ties
        // broken alphabetically by title.
        return tickets.sortedWith(compareByDescending<OrderSummaryTicket> { it.hasDeal }
                .thenBy { it.ticketTitle }).toMutableList()
    }

    private fun sortConcessions(concessions: MutableList<OrderSummaryConcession>): MutableList<OrderSummaryConcession> {
        return concessions.sortedWith(compareByDescending<OrderSummaryConcession> { it.isDeal }
                .thenBy { it.concessionTitle }).toMutableList()
    }

    private fun updateOrderComment() {
        SingleDoFinally(orderService.currentOrderComment) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
            commentText = it
        })
    }

    private fun updateSeats() {
        MaybeDoFinally(orderService.seats) { checkIfUpdateFinished() }.subscribeBy({
            handleError(it)
        }, {
        }, {
            seats = it
        })
    }

    private fun buildSeatsString(): String {
        // The food-and-drink flows skip the booked seat list and show the delivery seat taken from
        // the concession selections instead.
        val showingFoodAndDrinkTitle = orderService.flowType == StateMachineFlowType.FoodAndDrink || orderService.flowType == StateMachineFlowType.FoodAndDrinkExistingBooking

        val seatList = StringBuilder("")
        val session = currentSession
        val seats = seats

        // The screen name always leads the line, or is an empty string when no session loaded.
        seatList.append(session?.screenName ?: "")

        if (!showingFoodAndDrinkTitle && seats != null) {
            if (session != null) {
                val seatListString = SeatDisplayFormatting.getSeatListForDisplayWithoutTheWordsRowAndSeat(seats, ", ")
                // More than one seat uses the plural format string, and a single seat uses the
                // singular one.
                if (seats.size > 1) {
                    seatList.append(
                            ", ${stringResources.getString(
                                    R.string.booking_seats_format,
                                    seatListString)}")
                } else {
                    seatList.append(
                            ", ${stringResources.getString(
                                    R.string.booking_seat_format,
                                    seatListString)}")
                }
            }
        } else {
            // Reached in the food-and-drink flows and also whenever no seats were loaded. If no
            // selection has a delivery seat or no session is known, only the screen name remains.
            val foodAndDrinkDeliveryInfo = buildDeliveryInfoFoodAndDrinkFlow()
            if (foodAndDrinkDeliveryInfo != null) {
                seatList.append(", ${stringResources.getString(R.string.booking_seat_format,
                        foodAndDrinkDeliveryInfo.row)}")
                seatList.append(" ${foodAndDrinkDeliveryInfo.seatNumber}")
            }
        }
        return seatList.toString()
    }

    private fun buildDeliveryInfoFoodAndDrinkFlow(): BookingDeliveryInfo? {
        // Only the first delivery seat of each selection is considered, and the first of those is
        // used.
        val selectedSeats = this.selections
                .map { it.deliverySeats?.firstOrNull() }
                .filterNotNull()
                .toMutableList()

        val moves = selectedSeats.firstOrNull()

        val session = currentSession

        return if (moves != null && session != null) {
            BookingDeliveryInfo(session.sessionId,
                    session.film.title,
                    session.showtime,
                    session.endTime,
                    session.screenName,
                    moves.AreaLabel,
                    moves.RowLabel,
                    moves.SeatLabelExcludingRow,
                    moves.AreaNumber,
                    moves.ColumnIndex,
                    moves.RowIndex)
        } else {
            null
        }
    }

    private fun updateSavings() {
        SingleDoFinally(orderService.totalSavings) { checkIfUpdateFinished() }.subscribeBy(
                {
                    handleError(it)
                },
                {
                    savings = it
                })
    }

    private fun updatePoints() {
        SingleDoFinally(orderService.totalPoints) { checkIfUpdateFinished() }.subscribeBy(
                {
                    handleError(it)
                },
                {
                    totalPoints = it
                })
    }

    private fun updateBookingFee() {
        SingleDoFinally(orderService.bookingFee) { checkIfUpdateFinished() }.subscribeBy(
                {
                    handleError(it)
                },
                {
                    bookingFee = it
                })
    }

    // A stored session-based fee takes priority and skips the request. In that case this step
    // still reports to the update counter.
    private fun updateInSeatDeliveryFee() {
        // Whether the stored fee or the session's fee is used, this step reports exactly once to
        // the counter.
        val sessionBasedInSeatFee = orderState.getSessionBasedInSeatDeliveryFee()
        if (sessionBasedInSeatFee != null) {
            inSeatDeliveryFee = sessionBasedInSeatFee
            checkIfUpdateFinished()
        } else {
            // The session is fetched again only to read its fee. doFinally reports even when the
            // Maybe is empty or fails.
            MaybeDoFinally(orderService.session) { checkIfUpdateFinished() }.subscribeBy(onError = {
                handleError(it)
            }, onSuccess = {
                inSeatDeliveryFee = it.inSeatDeliveryFee
            })
        }
    }

    private fun setDeliveryOption(option: DeliveryOption, enableConcessions: Boolean) {
        // Order matters. The option is stored and pushed to the order, showComment is recomputed
        // from the current groups, and then the refresh regroups the concessions and recomputes it
        // again.
        selectedState = option
        orderService.setOrderDeliveryOption(selectedState, false, enableConcessions)
        updateComment()
        updateOrderSummary()
    }

    private fun addConcessionToCorrectGroup(selection: Selection) {

        val costCents = selection.costInCents
        val points = selection.pointsCost
        val cost: String
        var pointsCost: String? = null
        // For example, 450 cents and 100 points show the formatted 450 with "+ 100" points as the
        // secondary text. 0 cents and 100 points show the points as the price. If both are zero, a
        // formatted zero is shown.
        if (costCents > 0) {
            cost = currencyFormatter.formatCurrency(cinemaId, costCents.toLong())
            if (points > 0) {
                pointsCost = "+ ${numberFormatHelper.formatPointsValue(points)} ${stringResources.getString(R.string.loyalty_login_points)}"
            }
        } else {
            cost = if (points > 0) {
                numberFormatHelper.formatPointsValue(points) + " " + stringResources.getString(
                        R.string.loyalty_login_points)
            } else {
                currencyFormatter.formatCurrency(cinemaId, 0)
            }
        }
        // For deal selections, the concession description leads the details. The size and modifier
        // details follow as one comma-joined line.
        val detestedDetails = mutableListOf<String>()
        if (selection.hasDeal) {
            detestedDetails.add(selection.concession.description)
        }
        val buildInSizeDetails =
                selection.buildDetailsWithPrice(stringResources) { currencyFormatter.formatCurrency(cinemaId, it) }
        val detailList = mutableListOf<String>()
        if (buildInSizeDetails.isNotEmpty()) {
            detailList.addAll(buildInSizeDetails)
        }
        val smartModifiersDetails =
                selection.buildSmartModifierDetailsWithPrice(stringResources) { currencyFormatter.formatCurrency(cinemaId, it) }
        if (smartModifiersDetails.isNotEmpty()) {
            detailList.addAll(smartModifiersDetails)
        }
        // This line is added even when there are no size or modifier details, which leaves an
        // empty line in the joined text.
        detestedDetails.add(detailList.joinToString(", "))
        // Selection comments are shown only while the option is DELIVERY or still UNKNOWN.
        if ((selectedState == DeliveryOption.DELIVERY || selectedState == DeliveryOption.UNKNOWN) && selection.comment.isNotEmpty()) {
            detestedDetails.add(selection.comment)
        }

        val orderSummaryConcession = OrderSummaryConcession(selection.id.toString(),
                if (selection is ParentSelection) {
                    0
                } else {
                    selection.quantity
                },
                selection.concession.description,
                detestedDetails.joinToString("\n"),
                cost,
                cdnUrlFactory.createUrlForConcessionImage(selection.concession).toString(),
                pointsCost,
                selection.hasDeal,
                selection.dealDescription)

        // The concession's own delivery mode wins. Only concessions that allow either mode go by
        // the chosen option: FORCED sends them to pickup, and anything else sends them to the
        // user-choice group.
        if (isPickup(selection.concession)) {
            currentPickupOnlyConcessions.concessions.add(orderSummaryConcession)
        } else if (isDelivery(selection.concession)) {
            currentDeliveryOnlyConcessions.concessions.add(orderSummaryConcession)
        } else if (selectedState == DeliveryOption.FORCED) {
            currentPickupOnlyConcessions.concessions.add(orderSummaryConcession)
        } else {
            currentUserChoiceConcessions.concessions.add(orderSummaryConcession)
        }
    }

    private fun isPickup(concession: PurchasableConcession): Boolean {
        return concession.availableDeliveryMode == 2
    }

    private fun isDelivery(concession: PurchasableConcession): Boolean {
        return concession.availableDeliveryMode == 1
    }

    private fun getConcessionFlowType(): String {
        // Any option other than DELIVERY, including UNKNOWN, is reported as pickup.
        return if (selectedState == DeliveryOption.DELIVERY) {
            if (orderService.hasBookings()) {
                AnalyticsConcessionFlowType.DeliveryWithBooking.rawValue
            } else {
                AnalyticsConcessionFlowType.DeliveryWithoutBooking.rawValue
            }
        } else {
            AnalyticsConcessionFlowType.Pickup.rawValue
        }
    }

    private fun getCheckOutButtonTitle(): OrderSummaryNextActionTitle {
        return if (payWithPointsService.orderIsEligibleForPayWithPoints) {
            OrderSummaryNextActionTitle.CONTINUE
        } else {
            OrderSummaryNextActionTitle.CHECKOUT
        }
    }

    private fun showEditConcessionSelection(concessionSelection: Selection) {
        trackSummaryConcessionEdit()
        // For deal selections, the first suggested deal whose id matches the selection's deal id
        // is looked up for details. Each emission of the suggested deals can produce its own edit
        // request. If there is no match, the edit request goes out without details.
        if (concessionSelection.hasDeal) {
            dealService.suggestedDealsForCurrentOrder.subscribeBy(onError = {
                handleError(it)
                editRequest.onNext(Pair(concessionSelection, null))
            }, onNext = {
                val orderSuggestedDeal = it.firstOrNull { deal ->
                    deal.id == concessionSelection.dealDefinitionId
                }
                if (orderSuggestedDeal != null) {
                    val dealDetails = dealService.getDetails(orderSuggestedDeal)
                    dealDetails.subscribeBy(ShowEditConcessionSelectionErrorHandler(this), {
                        editRequest.onNext(Pair(concessionSelection, it))
                    })
                } else {
                    editRequest.onNext(Pair(concessionSelection, null))
                }
            })
        } else {
            // Non-deal selections open the editor at once, with no deal lookup.
            editRequest.onNext(Pair(concessionSelection, null))
        }
    }

    private fun getConcessionById(concessionId: String): Selection? {
        // The id is compared as a string, and the first match in load order is returned.
        for (selection in selections) {
            if (selection.id.toString() == concessionId) {
                return selection
            }
        }
        return null
    }

    private fun updateDefaultDeliveryOption() {
        // The flag is lowered before the service recomputes its delivery option.
        saveDeliveryOption = false
        orderService.updateDeliveryOption()
    }

    // Runs only in the finishing step of a refresh, so savings, points, fees and the delivery
    // option all come from the same refresh. Rows appear in this order, and each only when its
    // value is positive or present.
    private fun updateAdditionalInformation() {
        otherInformation.clear()

        if (savings > 0) {
            otherInformation.add(OrderSummaryOtherInformation(stringResources.getString(
                    R.string.order_summary_savings),
                    currencyFormatter.formatCurrency(cinemaId, savings)))
        }
        if (totalPoints > 0.0) {
            otherInformation.add(OrderSummaryOtherInformation(stringResources.getString(
                    R.string.payment_complete_points_spent_label),
                    "${numberFormatHelper.formatPointsValue(totalPoints)} ${stringResources.getString(
                            R.string.loyalty_login_points)}"))
        }
        if (bookingFee > 0) {
            // When the fee is folded into ticket prices, it appears only as bookingFeeMessage and
            // not as a separate row, matching the ticket totals computed in getOrderSummaryTicket.
            if (ticketingSettings.applyBookingFeeToTicketPrice()) {
                bookingFeeMessage = feeService.getFeeMessage(cinemaId, bookingFee)
            } else {
                bookingFeeMessage = null
                otherInformation.add(OrderSummaryOtherInformation(stringResources.getString(
                        R.string.booking_fee_text),
                        currencyFormatter.formatCurrency(cinemaId, bookingFee)))
            }
        }
        // The delivery fee row needs a known fee and either the DELIVERY option or at least one
        // delivery-only concession. A null nonZeroPrice is shown as zero.
        if (inSeatDeliveryFee != null && (selectedState == DeliveryOption.DELIVERY || currentDeliveryOnlyConcessions.concessions.size > 0)) {
            otherInformation.add(OrderSummaryOtherInformation(stringResources.getString(
                    R.string.in_seat_delivery_fee_text), currencyFormatter.formatCurrencyForCinema(cinema,
                    inSeatDeliveryFee?.nonZeroPrice.orZero().toLong())))
        }
    }

    private fun updateComment() {
        // The comment field is shown when delivery is chosen or when some concessions can only be
        // delivered.
        showComment = selectedState == DeliveryOption.DELIVERY || currentDeliveryOnlyConcessions.concessions.size > 0
    }

    // end region
}
