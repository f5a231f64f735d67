/*
 * Drives the seat-selection step of a purchase wizard. It hosts a child seat-map widget, loads the
 * theatre layout for the current session and hands that layout to the widget, and copies every
 * change in the widget's selection into the shared order state. Loading starts in onCreateView.
 * onResume rebuilds the widget hookups and the footer, and onPause tears down the footer,
 * subscriptions and order timer, so Rx work only lives between resume and pause. The footer's next
 * button is enabled from the widget's seat count. A click validates the selection, writes it to
 * the order state, then either reserves it on the server or, in the food-and-drink flow, moves
 * straight to the next step.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.SeatMapRepository
import nz.co.garlerex.android.movie.abc.appservice.TicketingService
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardSeatSelectBinding
import nz.co.garlerex.android.movie.abc.dataprovider.DataProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper
import nz.co.garlerex.android.movie.abc.feature.concessions.seat.SeatMapWidgetFragment
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.statemachine.transitions.HasConcessions
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.views.OrderTotalView
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.framework.model.SelectedSeat
import com.google.inject.Inject
import timber.log.Timber
import unnamed.SeatingStatus
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

/**
 * Acts as the widget's selection listener and as the footer provider; getProgressBar and getButton
 * expose the footer's spinner and next button for the progress-button behaviour.
 */
class WizardSeatSelectionFragment : VistaWizardFragment(), SeatMapWidgetFragment.SeatSelectionChangedListener, StatefulProgressButton, IFooter {

    /**
     * Written to the saved instance state under STATE_SEATS_ORDERED and read back in onCreate.
     */
    private var mSeatsAreOrdered: Boolean = false
    /**
     * Holds every Rx subscription this fragment starts. onPause clears it, which cancels pending
     * seat loads, seat orders and dialog subscriptions while leaving the container usable for the
     * next resume.
     */
    val disposables = CompositeDisposable()

    private var mSeatingFragment: SeatMapWidgetFragment? = null
    private var mNextButtonSpinner: ProgressBar? = null
    /**
     * Snapshot of the order state's seats, taken in onResume and compared with the current
     * selection when next is clicked.
     */
    internal var preselectedSeats: List<SelectedSeat> = listOf()

    @Inject private lateinit var mDataProvider: DataProvider

    private var footer: ViewGroup? = null

    @Inject internal lateinit var dialogManager: DialogManager
    private var dialog: Dialog? = null

    @Inject private lateinit var cinemaService: CinemaService

    private var orderTimerHelper: OrderTimerViewHelper? = null
    private var orderTimeout: OrderTimeout? = null

    @Inject private lateinit var paymentSettings: PaymentSettings

    @Inject private lateinit var uiFlowSettings: UiFlowSettings
    @Inject private lateinit var seatingSettings: SeatingSettings

    /**
     * Should check concessions, show the order summary (as required)
     */
    override fun shouldShowOrderSummary(): Single<Boolean> {
        // Emits the inverse of the concessions check: true, so the summary is shown, when
        // HasConcessions reports the concession step is not allowed, and false when it is allowed.
        // Nothing is emitted until the check's done callback runs.
        return Single.create { subscriber ->
            HasConcessions(concessionsService, orderState, concessionTabItemMapper, uiFlowSettings).isAllowed()
                    .done { result->
                        subscriber.onSuccess(!result)
                    }
        }
    }

    /**
     * Only the not-enough-seats-to-fill-a-sofa status produces a message; every other status is
     * ignored.
     */
    fun onSeatingEvent(event: SeatingStatus) {
        if (event == SeatingStatus.InsufficientToFillSofa) {
            mErrorPresenter.showError(R.string.seat_selection_sofa_seats_not_enough_seats)
        }
    }


    /**
     * Tag used to find an existing seat-map widget in the child fragment manager, so a restored
     * widget is reused rather than added twice.
     */
    private val TAG_SEATING_FRAGMENT = "tag_Seating_Fragment"

    @Inject private lateinit var footerActivityManager: IFooterActivityManager

    @Inject private lateinit var navigationController: NavigationController

    @Inject private lateinit var concessionsService: ConcessionsService
    @Inject private lateinit var concessionTabItemMapper: ConcessionTabItemMapper
    @Inject private lateinit var mErrorPresenter: IErrorPresenter
    @Inject private lateinit var ticketingService: TicketingService
    @Inject private lateinit var seatMapRepository: SeatMapRepository
    @Inject private lateinit var sessionData: SessionData
    @Inject private lateinit var vistaApplication: VistaApplication

    override fun getProgressBar(): ProgressBar? = mNextButtonSpinner

    override fun getButton(): Button? = mNextButton

    /**
     * onResume and refreshSeatsUi both call this with a null bundle, so the lookup by tag only
     * runs when a real bundle is passed. Otherwise the widget already in the field is reused, or a
     * new one is created.
     */
    override fun createComponents(savedInstanceState: Bundle?) {

        if (savedInstanceState != null) {
            mSeatingFragment = childFragmentManager
                    .findFragmentByTag(TAG_SEATING_FRAGMENT) as? SeatMapWidgetFragment
        }

        // if there wasn't one saved in the bundle, or the one in the bundle was null, create a new one.
        if (mSeatingFragment == null) {
            mSeatingFragment = SeatMapWidgetFragment()
            childFragmentManager.beginTransaction().replace(R.id.fragment_wizard_seat_select_seat_fragment_container,
                    mSeatingFragment!!, TAG_SEATING_FRAGMENT).commit()
        }

        // Registered on every call, because the widget may be new or reused.
        mSeatingFragment!!.setSeatSelectionChangedListener(this)

        // This and the two warning streams below are subscribed again on each call. Because
        // onPause clears disposables, each resume starts one fresh set. The empty error handlers
        // stop an error from crashing the app, but an error still ends its stream.
        disposables.add(mSeatingFragment!!.widgetViewModel.manualSeatSelectionInvalidEvent
                .flatMapSingle {
                    dialogManager.showAlertDialog(null,
                            getString(R.string.selected_seat_is_not_sold_error_message),
                            getString(R.string.general_ok),
                            null)
                }
                .subscribe({ }, { }))

        // The event's first component is the message text, which is destructured and shown as it
        // is.
        disposables.add(mSeatingFragment!!.widgetViewModel.companionSeatWarningEvent
                .flatMapSingle { (message) -> dialogManager.showAlertDialog(null, message, getString(R.string.general_ok), null) }
                .subscribe({ }, {}))

        disposables.add(mSeatingFragment!!.widgetViewModel.wheelchairSeatWarningEvent
                .flatMapSingle { (message) -> dialogManager.showAlertDialog(null, message, getString(R.string.general_ok), null) }
                .subscribe({ }, { }))


    }

    override fun commitChanges() {}

    override fun onCreateFooter(footer: ViewGroup) {
        // Kept so that removeFooter can empty the footer on pause.
        this.footer = footer

        mNextButton.setOnClickListener({ this.onNextButtonClicked(it) })

        // The price-bearing label is only set outside the food-and-drink flow; in that flow the
        // button keeps its layout text.
        if (!orderState!!.isFoodAndDrinkFlow) {
            mNextButton.text = buildButtonText()
        }
        val totalView = footer.findViewById<OrderTotalView>(R.id.total_view)!!
        totalView.update(false, true)
    }

    private fun onNextButtonClicked(view: View) {
        // Validation is delegated to the widget. This handler is the only path from this screen
        // that moves the wizard forward.
        mSeatingFragment!!.validateSelections(object : SeatMapWidgetFragment.SeatValidationHandler {
            override fun onSeatValidated(valid: Boolean, info: DialogInfo?) {
                if (valid) {
                    val activity = activity as PurchaseFlowActivity
                    // Compares the order state's seats with the snapshot from onResume before the
                    // widget's selection is written below. onSeatSelectionChanged normally keeps
                    // the order state in step with the widget already.
                    activity.setHaveSeatsChanged(haveSeatsChanged(orderState.selectedSeats.selectedSeats ?: listOf(), preselectedSeats))
                    putUserSelectionsIntoOrderState()

                    // The food-and-drink flow skips reserving seats on the server and advances
                    // directly.
                    if (orderState!!.isFoodAndDrinkFlow) {
                        nextAction()
                    } else {
                        performOrderSeats()
                    }
                } else {
                    // An invalid result that carries no dialog info does nothing, and the user
                    // stays on this screen.
                    if (info != null) {
                        val dialogCompletable = dialogManager.showAlertDialog(info.title,
                                info.message,
                                getString(R.string.general_ok),
                                null)
                        disposables.add(dialogCompletable.subscribe({}) {})
                    }
                }
            }
        })
    }

    private fun removeFooter() {
        footer?.removeAllViews()
    }

    private fun removeSelectedSeats() {
        mSeatsAreOrdered = false
        orderState.selectedSeats.selectedSeats = mutableListOf<SelectedSeat>()
    }

    /**
     * Returns early when the footer does not exist yet. The button stays disabled until a widget
     * exists and reports that enough seats are selected.
     */
    private fun setNextButtonEnabled() {

        if (mNextButton == null) {
            return
        }

        val fragment = mSeatingFragment

        // check to see if the next button should be enabled or disabled.
        mNextButton!!.isEnabled = fragment != null && fragment.enoughSeatsHaveBeenSelected()
    }

    /**
     * createComponents has to run before the footer is displayed, so that the widget listener and
     * the warning subscriptions are in place. preselectedSeats then captures the selection the
     * user arrives with.
     */
    override fun onResume() {
        super.onResume()

        createComponents(null)
        preselectedSeats = orderState?.selectedSeats?.selectedSeats ?: listOf()
        footerActivityManager.displayFooter(activity, this, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentWizardSeatSelectBinding>(inflater,
                R.layout.fragment_wizard_seat_select, container, false)

        // The timer helper has to exist before startTimer runs from getFooterContent, because
        // startTimer dereferences it.
        orderTimerHelper = OrderTimerViewHelper(binding.badge)

        // Starts the asynchronous layout load, whose result reaches refreshSeatsUi on the main
        // thread.
        getSeatsForSession()

        return binding.root
    }

    /**
     * Undoes the resume-time setup. The footer is emptied, all subscriptions are cancelled
     * (including an in-flight seat load or seat order), and the order timer is stopped.
     */
    override fun onPause() {
        super.onPause()

        removeFooter()
        disposables.clear()

        OrderTimeout.cancelTimer(orderTimeout)

        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
    }

    /**
     * Synchronized on the fragment. Makes sure a widget exists and is attached, then feeds it the
     * theatre. The layout has to be set before setupSeatingMap builds the map, and earlier
     * selections are applied only after that. A null or empty selection leaves no seats chosen.
     */
    @Synchronized private fun refreshSeatsUi(t: Theatre) {

        if (mSeatingFragment == null) {
            createComponents(null)
        }

        // Attaches the widget when the field holds one that is not currently added to this
        // fragment.
        if (mSeatingFragment != null && !mSeatingFragment!!.isAdded) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_wizard_seat_select_seat_fragment_container,
                    mSeatingFragment!!, TAG_SEATING_FRAGMENT).commit()
        }

        val selectedSeats = orderState.selectedSeats.selectedSeats
        mSeatingFragment!!.setSeatLayoutData(t)
        mSeatingFragment!!.setupSeatingMap()

        if (selectedSeats != null && !selectedSeats.isEmpty()) {
            mSeatingFragment!!.setSelectedSeats(selectedSeats)
        }
    }

    /**
     * Walks both lists in the same order and returns true at the first index where the area, row
     * or column differs. The same seats in a different order therefore count as changed. For
     * example, seats (1,2,3) against (1,2,4) return true at index 0.
     */
    fun haveSeatsChanged(seats: List<SelectedSeat>, preselectedSeats: List<SelectedSeat>): Boolean {
        if (seats.size != preselectedSeats.size) return false
        for (i in seats.indices) {
            val preseatedSeat = preselectedSeats[i]
            val seat = seats[i]
            if (seat.AreaNumber != preseatedSeat.AreaNumber
                    || seat.RowIndex != preseatedSeat.RowIndex
                    || seat.ColumnIndex != preseatedSeat.ColumnIndex) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the label: the continue text, two spaces, then the formatted order total including
     * all fees. Only the continue text is bold; for an eight-character label the span covers
     * indices 0 to 8 and the price stays regular. Also used to restore the label when progress
     * ends.
     */
    private fun buildButtonText(): SpannableStringBuilder {
        val s = SpannableStringBuilder()

        val bss = StyleSpan(Typeface.BOLD) // Span to make text bold

        val temp = getString(R.string.general_continue)
        s.append(temp).append("  ")
        s.append(CurrencyDisplayFormatter("",cinemaService)
                .formatCurrency(orderState.cinemaId,orderState.orderTotalInCentsIncludingAllFees))
                .setSpan(bss, 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // make the continue label bold
        return s
    }

    private fun getSeatsForSession() {

        // Shared failure path. It shows a generic network error, then leaves the step through
        // backAction whether the dialog completes or fails.
        val handleNull = {
            dialogManager
                    .showAlertDialog(null, getString(R.string.message_generic_network_error),
                            getString(R.string.general_ok), null).subscribeBy(
                            onError = { backAction() },
                            onSuccess = { backAction() })
        }

        // observeOn puts refreshSeatsUi and the failure dialog on the main thread. Progress shows
        // on subscribe and hides on success, error or disposal.
        val disposable = refreshSeatsForSession()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProcessingView() }
                .doFinally { hideProcessingView() }
                .subscribeBy(onError = {
                    Timber.d(it)
                    handleNull()
                },
                        onSuccess = {
                            refreshSeatsUi(it)
                        })

        disposables.add(disposable)
    }

    /**
     * The food-and-drink flow fetches the layout by cinema and both session ids; the ticket flow
     * uses the repository's order session seat data.
     */
    private fun refreshSeatsForSession(): Single<Theatre> {
        return if (orderState.isFoodAndDrinkFlow) {
            seatMapRepository.getSeatLayout(orderState.cinemaId, orderState.indexingSessionId, orderState.ticketingSessionId)!!
        } else {
            seatMapRepository.orderSessionSeatData!!
        }
    }

    private fun hideProcessingView() {
        hideProgress(buildButtonText())
    }

    private fun showProcessingView() {
        showProgress()
    }

    private fun showErrorView(@StringRes resourceName: Int) {
        mErrorPresenter.showError(resourceName)
    }

    /**
     * Does nothing when no widget exists. Otherwise the widget's current selection replaces the
     * order state's list outright.
     */
    internal fun putUserSelectionsIntoOrderState() {
        if (mSeatingFragment == null) return

        val selectedSeats = mSeatingFragment!!.selectedSeats //get seats from seat layout widget

        val os = orderState.selectedSeats //get seats from order state

        os.selectedSeats = selectedSeats
    }

    /**
     * Reserves seats on the server; onNextButtonClicked writes the widget's seats into the order
     * state before calling this. Only OK advances. SeatsUnavailable gets its own message, and any
     * other result code or a failed call shows the upload failure message while the user stays on
     * this screen.
     */
    internal fun performOrderSeats() {

        val disposable = seatMapRepository.setSeatsForOrder()
                .doOnSubscribe { showProcessingView() }
                .doFinally { hideProcessingView() }
                .subscribe(
                        { selectSeatsResponse ->
                            when (selectSeatsResponse.Result) {
                                ResultCode.OK -> nextAction()

                                ResultCode.SeatsUnavailable ->
                                    showErrorView(R.string.seat_allocation_general_error)

                                else ->
                                    showErrorView(R.string.processing_error_seat_upload_failure)
                            }
                        },
                        {
                            showErrorView(R.string.processing_error_seat_upload_failure)
                        })

        disposables.add(disposable)
    }

    /**
     * Returns before the footer exists. Cancelling any earlier timer first keeps only this
     * fragment's latest timer running when the footer is rebuilt. When the timer's listener fires,
     * open dialogs are force-dismissed.
     */
    private fun startTimer() {
        // the footer has not been created yet
        if (mNextButton == null) return

        OrderTimeout.cancelTimer(orderTimeout)

        orderTimeout = OrderTimeout.startTimer(fragmentManager, orderState, paymentSettings, orderTimerHelper!!.timerTextView, context, false)

        orderTimeout?.setListener {
            dialogManager.forceDismiss()
        }

        orderTimerHelper!!.refreshState(orderTimeout)
    }

    /**
     * Runs on every widget change, keeping the order state in step with the map and re-checking
     * whether the button should be enabled.
     */
    override fun onSeatSelectionChanged() {
        putUserSelectionsIntoOrderState()
        setNextButtonEnabled()
    }

    override fun onBackPressed(): Boolean {
        // Empties the order state's seat selection before the base class handles back navigation.
        orderState.selectedSeats.selectedSeats = listOf()

        return super.onBackPressed()
    }

    /**
     * Inflated with no parent. The spinner and button are captured first because
     * setNextButtonEnabled and startTimer both depend on mNextButton being set.
     */
    override fun getFooterContent(inflater: LayoutInflater): View {
        // load the order summary from xml
        val view: View = inflater.inflate(R.layout.wizard_bottom_with_total, null)

        mNextButtonSpinner = view.findViewById(R.id.wizard_bottom_spinner)
        mNextButton = view.findViewById(R.id.wizard_bottom_next_button)
        setNextButtonEnabled()
        startTimer()
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the ordered flag, which onCreate reads back with false as the default.
        outState.putBoolean(STATE_SEATS_ORDERED, mSeatsAreOrdered)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            mSeatsAreOrdered = savedInstanceState.getBoolean(STATE_SEATS_ORDERED, false)
        }
    }

    private fun checkAllAreaDeliverable(t: Theatre): Boolean {
        val categories = t.AreaCategories
        for (category in categories) {
            if (category.IsInSeatDeliveryEnabled) {
                return true
            }
        }
        return false
    }

    companion object {
        private val STATE_SEATS_ORDERED = "seatsOrdered"
    }
}
