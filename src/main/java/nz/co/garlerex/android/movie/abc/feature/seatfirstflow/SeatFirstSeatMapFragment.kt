/*
 * Hosts the seat-map step of the seat-first ordering wizard, driving a seat map widget and the
 * wizard footer from streams exposed by SeatFirstSeatMapViewModel. onCreate injects dependencies
 * and obtains the view model. onCreateView subscribes to each stream on the main thread and
 * forwards widget callbacks and button clicks back into the view model. onStart and the retry
 * button both call initialise to load the map. onResume and onPause show and clear the footer and
 * start and cancel the order timer. Subscriptions are cleared in onDestroyView.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.inject.Inject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentSeatFirstSeatMapBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapValidationResult
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewValidationHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@Suppress("WeakerAccess")
class SeatFirstSeatMapFragment : VistaWizardFragment(), IFooter {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SeatFirstSeatMapViewModel
    /**
     * Collects every subscription made in onCreateView. clear() in onDestroyView disposes them but
     * keeps the container usable, so a recreated view can subscribe again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: FragmentSeatFirstSeatMapBinding
    /**
     * These three stay null until the footer manager calls getFooterContent and onCreateFooter,
     * which is why every use goes through a safe call.
     */
    private var footer: ViewGroup? = null
    private var nextButton: Button? = null
    private var progressBar: ProgressBar? = null

    @Inject
    private lateinit var titleManager: TitleManager

    @Inject
    private lateinit var paymentSettings: PaymentSettings

    @Inject
    private lateinit var footerActivityManager: IFooterActivityManager

    @Inject
    private lateinit var navigationController: NavigationController

    @Inject
    private lateinit var dialogManager: DialogManager

    @Inject
    private lateinit var loyaltyMemberStorage: LoyaltyMemberStorage

    /**
     * Replaced on each onResume and cancelled on each onPause.
     */
    private var orderTimeout: OrderTimeout? = null
    private lateinit var orderTimerHelper: OrderTimerViewHelper

    override fun commitChanges() {}

    override fun createComponents(savedInstanceState: Bundle?) {}

    // START THE SEAT MAP LOADING HERE
    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment triggers initialise again, the same
        // call the retry button makes.
        viewModel.initialise()
    }

    override fun getFooterContent(inflater: LayoutInflater): View {
        // Inflated with no parent, so layout params from a root are not applied; the caller
        // attaches the returned view.
        val footerView = inflater.inflate(R.layout.wizard_bottom, null, false)
        nextButton = footerView.findViewById(R.id.wizard_bottom_next_button)
        progressBar = footerView.findViewById(R.id.wizard_bottom_spinner)
        return footerView
    }

    override fun onBackPressed(): Boolean {
        // The view model is told about the back press before the base class decides the return
        // value.
        viewModel.back()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields reflectively; it must come before anything reads titleManager,
        // paymentSettings or the other injected members.
        Injection.getInjector().injectMembers(this)
        viewModel = try {
            // The class is cast to Class<ViewModel> to satisfy the factory's generic signature,
            // and the result is cast back. The provider is scoped to this fragment.
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(SeatFirstSeatMapViewModel::class.java as Class<ViewModel>) as SeatFirstSeatMapViewModel
        } catch (e: Exception) {
            Timber.d(e)
            // The original exception is only logged at debug level and is not attached as the
            // cause of the new one.
            throw RuntimeException("Can not instantiate view model: ${SeatFirstSeatMapViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateFooter(footer: ViewGroup) {
        this.footer = footer
        // Continue starts disabled until continueEnabled emits true; if getFooterContent has not
        // run yet, nextButton is null and neither line has any effect.
        nextButton?.isEnabled = false
        nextButton?.setOnClickListener { viewModel.next() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeatFirstSeatMapBinding.inflate(inflater)
        // Binds the order countdown display to the badge view; onResume refreshes it.
        orderTimerHelper = OrderTimerViewHelper(binding.badge)

        // Only seat-map emissions spaced 500 ms apart reach the widget, so a burst of loads ends
        // in one loadSeatMap call with the last value. Results are handled on the AndroidSchedulers.mainThread() scheduler
        // because the binding views are touched.
        disposables.add(viewModel.seatMap
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = { seatMap ->
                    binding.seatMapView.loadSeatMap(seatMap, object : SeatMapWidgetViewHandler {
                        // The widget reports its status once it finishes starting, so the view
                        // model can react to the loaded map.
                        override fun onWidgetStartResult(status: SeatMapWidgetViewStatus) {
                            viewModel.seatStatusUpdated(status)
                        }

                        // seatsSummary may be null and is passed on unchanged after the status
                        // update.
                        override fun onWidgetSeatSelected(seatsSummary: MutableList<SeatMapSeat>?, status: SeatMapWidgetViewStatus) {
                            viewModel.seatStatusUpdated(status)
                            viewModel.selectedSeatsUpdated(seatsSummary)
                        }
                    })
                }))

        // SUBSCRIBE TO VALIDATE SEATS STREAM / EVENT
        disposables.add(viewModel.performValidation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = { binding.seatMapView.validateSeatSelections(object : SeatMapWidgetViewValidationHandler {
                    // The widget answers validation asynchronously; its verdict and any violated
                    // rules are wrapped and returned to the view model.
                    override fun onWidgetValidated(allowContinue: Boolean, errorMessages: MutableList<SeatMapViolatedSeatSelectionRule>?) {
                        viewModel.seatMapValidationResultReturned(SeatMapValidationResult(allowContinue, errorMessages))
                    }
                })
                }))

        // Maps each page status to visibility. For example, SOLD_OUT hides the map (INVISIBLE),
        // the spinner and the retry button, shows the error text and image with the sold-out
        // message, and hides the footer.
        disposables.add(viewModel.pageStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = {
                    if (it == SeatMapPageStatus.IDLE) {
                        binding.seatMapView.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE, so the map keeps its layout space while
                        // other states are shown.
                        binding.seatMapView.visibility = View.INVISIBLE
                    }

                    if (it == SeatMapPageStatus.LOADING) {
                        binding.progressBarPage.visibility = View.VISIBLE
                    } else {
                        binding.progressBarPage.visibility = View.GONE
                    }

                    if (it == SeatMapPageStatus.RETRY) {
                        binding.btnRetry.visibility = View.VISIBLE
                    } else {
                        binding.btnRetry.visibility = View.GONE
                    }

                    if (it == SeatMapPageStatus.RETRY || it == SeatMapPageStatus.SOLD_OUT) {
                        binding.tvSeatMapError.visibility = View.VISIBLE
                        binding.imgSeatMapError.visibility = View.VISIBLE
                    } else {
                        binding.tvSeatMapError.visibility = View.GONE
                        binding.imgSeatMapError.visibility = View.GONE
                    }

                    if (it == SeatMapPageStatus.RETRY) {
                        // Text is only set for RETRY and SOLD_OUT; in other states the old text
                        // remains but the view is hidden.
                        binding.tvSeatMapError.text = getString(R.string.seat_swap_failed_to_load_message)
                    } else if (it == SeatMapPageStatus.SOLD_OUT) {
                        binding.tvSeatMapError.text = getString(R.string.seat_map_session_sold_out_error)
                    }

                    if (it == SeatMapPageStatus.IDLE || it == SeatMapPageStatus.LOADING) {
                        // The footer stays visible while loading, so Continue is still on screen,
                        // even though it may be disabled.
                        footer?.visibility = View.VISIBLE
                    } else {
                        footer?.visibility = View.GONE
                    }
                }))

        disposables.add(viewModel.continueEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = {
                    nextButton?.isEnabled = it
                }))

        // After seats are ordered, the order timeout is reset before the wizard moves to the next
        // step.
        disposables.add(viewModel.orderSeatsSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = {
                    OrderTimeout.resetTimeoutValue(getOrderState(), paymentSettings)
                    nextAction()
                }))

        // Each alert becomes a Single from the dialog manager, and its result is ignored. An error
        // from any dialog ends this subscription and is logged.
        disposables.add(viewModel.showAlert
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle {
                    dialogManager.showAlertDialog(it.title, it.message, getString(R.string.general_ok),
                            null, true)
                }.subscribe({}, { Timber.e(it) }))

        disposables.add(viewModel.showErrorToast
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The message is shown as a long toast.
                    val toast = Toast.makeText(context, it, Toast.LENGTH_LONG)
                    toast.show()
                }, { Timber.e(it) }))

        // While ordering is in progress, the footer spinner shows and the button text is blanked;
        // the Continue label comes back when the request ends.
        disposables.add(viewModel.continueButtonInProgress
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = { inProgress ->
                    progressBar?.visibility = if (inProgress) View.VISIBLE else View.GONE
                    nextButton?.text = if (inProgress) "" else getString(R.string.general_continue)

                    // Disable touch if we are making a request during ordering seats
                    (activity as? ForegroundActivity)?.setTouchEnabled(!inProgress)
                }))

        binding.btnRetry.setOnClickListener {
            // Reloads through the same path as onStart; the RETRY status is what makes this button
            // visible.
            viewModel.initialise()
        }

        disposables.add(viewModel.orderCancelEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.d(it) }, onNext = {
                    navigationController.showDefaultPage(null)
                }))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        // Footer content is removed on pause; onResume asks the footer manager to display it
        // again.
        footer?.removeAllViews()
        // cancelTimer accepts the nullable field, so pausing before any timer has started is
        // handled by the same call.
        OrderTimeout.cancelTimer(orderTimeout)
    }

    override fun onResume() {
        super.onResume()
        footerActivityManager.displayFooter(activity, this, true)
        titleManager.displayTitle(R.string.menu_heading_pick_your_seats)

        // Any previous timer is cancelled before a new one is created, so this fragment never
        // leaves two timers running. The last argument is true when no loyalty member is logged
        // in.
        OrderTimeout.cancelTimer(this.orderTimeout)
        this.orderTimeout = OrderTimeout.resumeTimer(
                fragmentManager, getOrderState(), paymentSettings, orderTimerHelper.timerTextView,
                context, !loyaltyMemberStorage.isMemberLoggedIn)

        // Refreshes the badge against the newly created timeout.
        this.orderTimerHelper.refreshState(this.orderTimeout)
    }
}
