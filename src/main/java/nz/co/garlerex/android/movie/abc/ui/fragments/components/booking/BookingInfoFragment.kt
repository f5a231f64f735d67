/*
 * Shows the details of one booking inside a wizard step, driven by a booking confirmation view
 * model that emits refreshed bookings and the row models for the list. onCreateView works out the
 * booking id, decides whether the payment-success sequence applies, and wires the view model
 * streams to the adapter. Each refreshed booking then goes through updateView, which sets up the
 * collapsing toolbar, can play the success animation once, and then raises the refund,
 * start-my-order or invite prompts. A separate subject carries bookings flagged as updated; only
 * while the fragment is resumed are these saved and followed by an alert. The options menu offers
 * sharing, inviting, and adding the session to the device calendar after a permission request.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import android.Manifest
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Date

import nz.co.garlerex.android.movie.abc.ExternalIntentLauncher
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.booking.confirmation.BookingConfirmationAdapter
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.appservice.GetHelpService
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoBinding
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoInviteProgressLayoutBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarUtils
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackNavigatorImpl
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPrompt
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptView
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackService
import nz.co.garlerex.android.movie.abc.feature.sessions.sharing.ISharingService
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.observables.ListChangerForRecyclerViewAdapter
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils
import nz.co.garlerex.android.movie.abc.utils.Foreground
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.canInvite
import nz.co.garlerex.android.movie.abc.utils.canShare
import nz.co.garlerex.android.movie.abc.utils.canStartMyOrder
import nz.co.garlerex.android.movie.abc.utils.shouldAskForInvite
import nz.co.garlerex.android.movie.abc.utils.toRx

import unnamed.GetHelpStatus
import timber.log.Timber

/**
 * Implements Foreground.Listener so the booking is checked again when the app returns, and
 * FeedbackPrompt so the feedback view model can drive the bottom sheet this fragment creates.
 */
class BookingInfoFragment : VistaWizardFragment(), Foreground.Listener, FeedbackPrompt {

    private val adapter = BookingConfirmationAdapter()
    private lateinit var binding: BookingInfoBinding
    /**
     * The booking being shown. It is restored from saved state, then replaced by the selected id
     * from bookingDisplayData when that id is non-null.
     */
    private var mBookingId: String? = null
    private val bookingsRepository = Injection.getInjector().getInstance(BookingsRepository::class.java)
    /**
     * Set as soon as the success animation starts, so later refreshes in the same fragment skip
     * it.
     */
    private var isPaymentSuccessAnimationPlayed = false
    /**
     * True only when bookingDisplayData asks for payment success and the booking total is above
     * zero. It gates the animation, the feedback sheet and the first update check.
     */
    private var mShowPaymentSuccess = false
    private val mFeedbackService = Injection.getInjector().getInstance(FeedbackService::class.java)
    private val analyticsService = Injection.getInjector().getInstance(IAnalyticsService::class.java)
    private val mUiFlowSettings = Injection.getInjector().getInstance(UiFlowSettings::class.java)
    private val getHelpService = Injection.getInjector().getInstance(GetHelpService::class.java)
    private val mErrorPresenter = Injection.getInjector().getInstance(IErrorPresenter::class.java)
    private val feedbackService = Injection.getInjector().getInstance(FeedbackService::class.java)
    private val stringResources = Injection.getInjector().getInstance(StringResources::class.java)
    /**
     * Created only in showFeedbackButtonsIfApplicable. hideNegativeButton, showNextText and
     * dismiss use this and bottomSheetDialog, so those calls throw if that sheet was never built.
     */
    private lateinit var feedbackPromptView: FeedbackPromptView
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private val collapsingToolbarManagerProvider = Injection.getInjector().getInstance(ICollapsingToolbarManager.ICollapsingToolbarManagerProvider::class.java)
    /**
     * Filled on first use by getCollapsingToolbarManager.
     */
    private var collapsingToolbarManager : ICollapsingToolbarManager? = null
    private val sharingService = Injection.getInjector().getInstance(ISharingService::class.java)
    private val collapsingToolbarUtils = Injection.getInjector().getInstance(ICollapsingToolbarUtils::class.java)
    private val bookingCollectionService = Injection.getInjector().getInstance(IBookingCollectionService::class.java)
    private val titleManager = Injection.getInjector().getInstance(ITitleManager::class.java)
    private val bookingDisplayData = Injection.getInjector().getInstance(IBookingDisplayData::class.java)
    private val ticketingSettings = Injection.getInjector().getInstance(TicketingSettings::class.java)
    private val foreground = Injection.getInjector().getInstance(Foreground::class.java)
    private val navigationController = Injection.getInjector().getInstance(NavigationController::class.java)
    private val inviteViewModel = Injection.getInjector().getInstance(InviteViewModel::class.java)
    private val loyaltyService = Injection.getInjector().getInstance(LoyaltyService::class.java)
    /**
     * Carries bookings marked as updated. As a PublishSubject it drops anything emitted while no
     * onResume subscription exists.
     */
    private val bookingUpdatedEvent = PublishSubject.create<Booking>()
    private val dialogManager = Injection.getInjector().getInstance(DialogManager::class.java)
    private var startMyOrderDialog: View? = null
    private lateinit var rxPermissions: RxPermissions
    /**
     * Holds subscriptions that live from onCreateView to onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables because its one subscription lives only from onResume to
     * onPause.
     */
    private val bookingUpdateDisposable = CompositeDisposable()
    private lateinit var bookingConfirmationViewModel: IBookingConfirmationViewModel
    /**
     * Forwards change notifications from rowModels to the adapter. It is registered in
     * onCreateView and removed in onDestroyView.
     */
    private val listListener = ListChangerForRecyclerViewAdapter<Any>(adapter)
    /**
     * Tracks the payment-success animation so it can be replaced or cancelled in onPause.
     */
    private var animationDisposable: Disposable? = null


    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView.
     */
    companion object {
        const val BOOKING_ID_KEY = "booking_detail_bookingId"
        const val IS_PAYMENT_SUCCESS_ANIMATION_PLAYED = "isPaymentSuccessAnimationPlayed"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RxPermissions is bound to the host activity, so the fragment must be attached when this
        // runs.
        rxPermissions = RxPermissions(activity!!)
        // The factory result is cast through a ViewModel class. Any failure is logged and rethrown
        // as a RuntimeException, so the fragment never continues without a view model.
        bookingConfirmationViewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)
                    .get(IBookingConfirmationViewModel::class.java as Class<ViewModel>) as IBookingConfirmationViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: " + IBookingConfirmationViewModel::class.java.canonicalName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if(savedInstanceState != null){
            isPaymentSuccessAnimationPlayed = savedInstanceState.getBoolean(IS_PAYMENT_SUCCESS_ANIMATION_PLAYED)
            mBookingId =  savedInstanceState.getString(BOOKING_ID_KEY)
        }

        binding = BookingInfoBinding.inflate(inflater, container, false)
        binding.bookingDetailsActions.setup(bookingConfirmationViewModel.menuBarViewModel)
        ViewUtils.applyTheme(binding.listSwipeRefreshLayout, context)
        binding.viewModel = bookingConfirmationViewModel

        setHasOptionsMenu(true)

        // A selected id from bookingDisplayData takes precedence over the one restored from the
        // bundle.
        val bookingId = bookingDisplayData.selectedBookingId
        if (bookingId != null) {
            mBookingId = bookingId
        }

        val booking = bookingsRepository.getLocalBooking(mBookingId)
        // Example: a free booking with totalPurchaseValueCents of 0 never shows payment success,
        // even when bookingDisplayData requests it. In that case the update check below does run.
        mShowPaymentSuccess = bookingDisplayData.shouldShowPaymentSuccess() && booking.totalPurchaseValueCents > 0

        // distinctUntilChanged drops a refreshed booking equal to the previous one, so updateView
        // runs only on a change. A null booking makes the !! throw inside onNext.
        disposables.add(bookingConfirmationViewModel.refreshedEvent.distinctUntilChanged()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ex ->
                            Timber.d(ex)
                            mErrorPresenter.showError(R.string.list_empty_problem_contact_cinema)
                        },
                        onNext = { booking2 -> updateView(booking2!!) }
                ))

        // Throws if neither saved state nor bookingDisplayData supplied an id.
        disposables.add(bookingConfirmationViewModel.setup(mBookingId!!))

        disposables.add(bookingConfirmationViewModel.rowModels.toRx().subscribe ( { adapter.setModels(it!!) }))

        // Shows the start-my-order popup each time the view model reports it visible. False
        // emissions are ignored.
        disposables.add(bookingConfirmationViewModel.startMyOrderViewModel.visibilityChangedEvent.subscribe (
                { if (it!!) showStartMyOrderPopup() }
        ))

        binding.bookingDetailsActions.setup(bookingConfirmationViewModel.menuBarViewModel)
        // Publishes the displayed id. It is reset again in onDestroyView.
        bookingDisplayData.setDisplayingBookingId(mBookingId!!)
        showFeedbackButtonsIfApplicable()
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        // The update check is skipped while the payment-success sequence applies.
        if(!mShowPaymentSuccess)
            bookingConfirmationViewModel.checkForUpdate()

        bookingConfirmationViewModel.rowModels.addOnListChangedCallback(listListener)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what onCreateView set up: the list callback, the get-help form state, the
        // start-my-order popup and all view subscriptions.
        bookingConfirmationViewModel.rowModels.removeOnListChangedCallback(listListener)
        getHelpService.updateGetHelpForm(GetHelpModel(GetHelpStatus.UNAVAILABLE, ""))
        startMyOrderDialog?.visibility = View.GONE
        disposables.clear()
        bookingDisplayData.setDisplayingBookingId("")
    }

    private fun updateView(booking: Booking) {

        // Refunded bookings never enter the update flow, even when flagged as updated.
        if (booking.updated && !booking.hasBeenRefunded) {
            bookingUpdatedEvent.onNext(booking)
        }

        // The toolbar depends on the booking kind. Concession-only bookings use the parent booking
        // when linked. Bookings with sessions use the first session's film. All others use the
        // cinema.
        if (booking.isConcessionOnly) {
            if (booking.isLinkedBooking) {
                // Linked concessions need to show details of the parent Booking
                var accountId: String? = null
                // The parent lookup gets the loyalty member id only when a member is logged in;
                // otherwise it gets null.
                if (loyaltyService.isMemberLoggedIn) {
                    accountId = loyaltyService.loyaltyMemberId
                }
                disposables.add(bookingsRepository.getParentBooking(booking.vistaBookingId, accountId).subscribe({ parentBooking ->
                    collapsingToolbarUtils.setupCollapsingToolbarForConcessionWithBooking(getCollapsingToolbarManager(), parentBooking)
                }, { ex -> Timber.d(ex) }))
            } else {
                collapsingToolbarUtils.setupCollapsingToolbarForConcessionWithBooking(getCollapsingToolbarManager(), booking)
            }

        } else if (booking.sessions != null && !booking.sessions.isEmpty()) {
            val session = booking.sessions[0]
            collapsingToolbarUtils.setupCollapsingToolbarWithFilmAndSessionInfoWithBooking(session.film, getCollapsingToolbarManager(), booking)
        } else {
            collapsingToolbarUtils.setupCollapsingToolbarWithCinemaWithBooking(booking.cinema, getCollapsingToolbarManager(), booking)
        }

        // This is a hard cast. The current activity's overlay must be a
        // BookingInfoCollapsingToolbarOverlayView, or this throws ClassCastException.
        val collapsingToolbarOverlayView =  getCollapsingToolbarManager().overlayView as BookingInfoCollapsingToolbarOverlayView
        // Keeps the barcode unclickable while the view model reports an update in progress.
        disposables.add(bookingConfirmationViewModel.updatingEvent.subscribe{ collapsingToolbarOverlayView.setBarcodeClickable( !it )  })

        // The flag is set before subscribing, so the animation plays at most once and later
        // refreshes take the else branch. The prompts and invite popup wait for the animation to
        // finish. If onPause disposes it first, this path does not offer the invite popup again.
        if(mShowPaymentSuccess && !isPaymentSuccessAnimationPlayed){

            isPaymentSuccessAnimationPlayed = true
            animationDisposable?.dispose()

            animationDisposable = collapsingToolbarOverlayView.showPaymentSuccessAnimation().subscribe{
                checkToShowPrompt(booking)
                tryShowInvitePopup(booking)
            }

        }else{
            checkToShowPrompt(booking)
        }
    }

    /**
     * A refunded booking gets the refund popup instead of the start-my-order popup.
     */
    private fun checkToShowPrompt(booking: Booking) {
        if(booking.hasBeenRefunded) {
            (getCollapsingToolbarManager().overlayView as BookingInfoCollapsingToolbarOverlayView).showRefundedPop()
        } else {
            showStartMyOrderPopup()
        }
    }

    /**
     * The invite item stays visible when the booking can't be loaded; otherwise it follows
     * canInvite.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val booking = getBooking()

        val inviteItem = menu.findItem(R.id.booking_info_invite_a_friend)

        inviteItem?.let {
            it.isVisible = booking == null || booking.canInvite(mUiFlowSettings)
        }
    }

    /**
     * Inflates the full menu when inviting is allowed and the no-invite menu when only sharing is.
     * Nothing is inflated when neither is allowed or no local booking exists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        getBooking()?.let {

            if (it.canInvite(mUiFlowSettings)) {
                inflater.inflate(R.menu.booking_info, menu)
            } else if (it.canShare(mUiFlowSettings)) {
                inflater.inflate(R.menu.booking_info_noinvite, menu)
            }
        }
    }

    /**
     * Fetched lazily for the current activity and cached. The !! throws if the provider returns
     * null.
     */
    private fun getCollapsingToolbarManager(): ICollapsingToolbarManager {

        if (null == collapsingToolbarManager) {
            collapsingToolbarManager = collapsingToolbarManagerProvider.collapsingToolbarManagerForCurrentActivity
        }

        return collapsingToolbarManager!!
    }

    override fun displayTitle() {
        val collapsingToolbarManager = getCollapsingToolbarManager()
        collapsingToolbarManager.setToolbarTitleTextViewVisibility(true)
    }

    override fun createComponents(savedInstanceState: Bundle) {

    }

    override fun commitChanges() {
    }

    /**
     * Assumes a local booking exists; if getBooking returns null this throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val booking = getBooking()!!
        val session = booking.getSession(null)

        when (item.itemId) {
            // Does nothing and reaches return false, leaving the item to default menu handling.
            R.id.booking_info_share -> {

            }
            R.id.booking_info_share_booking -> {
                sharingService.shareBooking(booking, session)
                return true
            }
            R.id.booking_info_invite_a_friend -> {
                inviteDirectly(booking)
                return true
            }
            R.id.booking_info_calendar -> {
                // Calendar read access is requested first because addBookingToCalendar queries
                // existing events. A denial does nothing.
                rxPermissions.request(Manifest.permission.READ_CALENDAR)
                        .subscribe { granted -> if (granted!!) { addBookingToCalendar(booking, session) } }
                return true
            }

            else -> return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // An updated booking has its flag cleared, is stored, and is re-emitted. The re-emitted
        // booking now has updated false, so that pass completes at once. The alert dialog's result
        // is ignored, and errors are swallowed.
        bookingUpdatedEvent.flatMapCompletable { booking ->
            if (booking.updated) {
                booking.updated = false
                bookingsRepository.storeBooking(booking)
                bookingUpdatedEvent.onNext(booking)
                dialogManager.showAlertDialog(messageRes = R.string.booking_need_update_title,
                        positiveRes = R.string.general_ok).ignoreElement()
            } else {
                Completable.complete()
            }
        }.subscribe({}, {}).addTo(bookingUpdateDisposable)
    }

    override fun onBecameForeground() {
        // reload booking
        bookingConfirmationViewModel.checkForUpdate()
    }

    override fun onBecameBackground() {}

    override fun onPause() {
        super.onPause()

        // Cancels a running success animation, which also drops the prompts it would have
        // triggered. The update subscription is created again in onResume.
        animationDisposable?.dispose()
        bookingUpdateDisposable.clear()

    }

    /**
     * Reads the repository on every call, so the menu and actions always see the stored copy.
     */
    private fun getBooking(): Booking? {
        return bookingsRepository.getLocalBooking(mBookingId)
    }


    private fun addBookingToCalendar(booking: Booking, session: Session) {
        val film = session.film
        // Looks for an event whose description contains the booking id, starts at or after the
        // showtime and is not deleted. Any match reports the booking as already in the calendar
        // instead of opening a new event.
        val cursor = activity!!.contentResolver.query(Uri.parse("content://com.android.calendar/events"),
                null, "description LIKE ?" + " AND dtstart >= " + session.showtime.millis + " AND deleted != 1",
                arrayOf("%" + booking.vistaBookingId + "%"), null)

        if (cursor != null && cursor.count > 0) {
            mErrorPresenter.showError(R.string.booking_detail_component_event_in_calendar)
            cursor.close()
        } else {
            // ActivityNotFoundException means no app can handle the calendar intent.
            try {
                launchCalendar(session, film, booking)
            } catch (e: ActivityNotFoundException) {
                mErrorPresenter.showError(R.string.bookings_no_calendar)
            }
        }
    }

    private fun showStartMyOrderPopup(){

        // Unlike updateView, this uses as?, so an overlay of another type just skips the popup.
        val collapsingToolbarOverlayView = getCollapsingToolbarManager().overlayView
        (collapsingToolbarOverlayView as? BookingInfoCollapsingToolbarOverlayView)?.apply {
            showStartMyOrderPopup(bookingConfirmationViewModel.startMyOrderViewModel)
        }
    }

    private fun inviteDirectly(booking: Booking) {
        if(booking.canInvite(mUiFlowSettings)){
            val inflater = activity!!.layoutInflater
            // The progress layout is attached straight to frameContainer. The view model is bound
            // and set up before action() starts the invite.
            val inviteProgressBinding = BookingInfoInviteProgressLayoutBinding.inflate(inflater, binding.frameContainer, true)
            inviteProgressBinding.viewModel = inviteViewModel
            inviteViewModel.setup(booking)
            inviteViewModel.action()
        }
    }

    private fun tryShowInvitePopup(booking: Booking) {

        // The invite popup appears only when the booking asks for an invite and the asynchronous
        // check finds that start-my-order is not possible.
        if (!booking.shouldAskForInvite(mUiFlowSettings)) return

        val inviteTask = booking.canStartMyOrder(bookingCollectionService, ticketingSettings, false, false)

        inviteTask.then { canStartMyOrder ->
            if (!canStartMyOrder) {
                showInvitationPopup(booking)
            }
        }
    }

    private fun showInvitationPopup(booking: Booking) {
        navigationController.showInvitationPopup(booking.vistaBookingId, activity)
    }

    /**
     * Returns silently if any input is null. The event runs from the session showtime to the
     * session end time.
     */
    private fun launchCalendar(session: Session?, film: Film?, booking: Booking?) {
        if (session == null || film == null || booking == null) return
        val date = session.endTime.toLocalDateTime().toDate()
        ExternalIntentLauncher.launchCalendar(activity,
                film.title,
                sharingService.getBookingDetailsTextForEmail(booking, session),
                session.cinema.name,
                Date(session.showtime.millis),
                date)
    }

    private fun showFeedbackButtonsIfApplicable() {
        // Returns when detached. Otherwise it empties the activity's footer container and shows
        // the feedback prompt in a bottom sheet, passing this fragment as the FeedbackPrompt the
        // view model calls back.
        val activity = activity ?: return
        if (mShowPaymentSuccess && mFeedbackService.shouldAskForFeedback()) {
            val footer = activity.findViewById<ViewGroup>(R.id.footer_container)
            footer.removeAllViews()

            feedbackPromptView = FeedbackPromptView(context)
            val feedbackPromptViewModel = FeedbackPromptViewModel(stringResources, feedbackService, analyticsService,
                    this, FeedbackNavigatorImpl(activity), null, true)

            feedbackPromptView.viewModel = feedbackPromptViewModel
            bottomSheetDialog = BottomSheetDialog(activity)
            bottomSheetDialog.setContentView(feedbackPromptView)
            bottomSheetDialog.show()
        }
    }

    override fun hideNegativeButton() {
        feedbackPromptView.hideNegativeButton()
    }

    override fun showNextText() {
        feedbackPromptView.showNextText()
    }

    override fun dismiss() {
        bottomSheetDialog.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes true whatever the field holds, so a recreated fragment never replays the success
        // animation.
        outState.putBoolean(IS_PAYMENT_SUCCESS_ANIMATION_PLAYED, true)
        outState.putString(BOOKING_ID_KEY, mBookingId)
        super.onSaveInstanceState(outState)
    }
}
