/*
 * Drives the payment page of the ticketing flow: it builds the rows the page shows (customer
 * details, saved wallet cards, then the payment options allowed by settings and order total),
 * keeps at most one option selected, and mirrors that option's validity into paymentFormIsValid.
 * On pay, the selected option's proceed gives a PartialPayment, which checkOutstandingBalance adds
 * to approvedPartialPaymentMethods; the checkout runs only when the order is then fully covered,
 * and success moves the state machine to the purchase success state. Web options give a Booking
 * directly instead. approvedPartialPaymentMethods and remainingToPay are shared by the enable and
 * disable rules, the pay button label and error recovery. create must run before the rest, because
 * it builds the rows that every other method scans.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.UserCanceledException
import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackBookingComplete
import nz.co.garlerex.android.movie.abc.analytics.trackPayNow
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData
import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentMethod
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionsRepository
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentError
import nz.co.garlerex.android.movie.abc.feature.payments.errors.AlreadyAddedGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.BlockedGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.EmptyGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.ExpiredGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.GiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.InvalidGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.PaymentException
import nz.co.garlerex.android.movie.abc.feature.payments.masterpass.IMasterPass
import nz.co.garlerex.android.movie.abc.feature.payments.models.CreditCardPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.GiftCardPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.LoyaltyPointsPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsCancelledException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsInsufficientBalanceException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsInvalidQueryParametersResponseException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsInvalidTokenResponseException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsNetworkException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsUnknownAuthException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsUnknownException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.services.QantasPointsService
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentActivity
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentException
import nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IBraintreePaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IMasterpassPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentMethodModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.WebRedirectPaymentOptionsService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.WalletCard
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.toRx
import nz.co.garlerex.android.movie.abc.R
import timber.log.Timber

/**
 * Built by the injector; the view binds to the public observable fields and subjects, and this
 * class is the only writer shown for them.
 */
class PaymentOptionsListViewModelImpl @Inject constructor(
    private val customerDetailViewModel: ICustomerDetailViewModel,
    private val loyaltyService: LoyaltyService,
    private val loyaltySettings: LoyaltySettings,
    private val numberFormatHelper: NumberFormatHelper,
    private val paymentService: IPaymentService,
    private val masterPass: IMasterPass,
    private val orderState: OrderState,
    private val orderStateService: IOrderStateService,
    private val paymentSettings: PaymentSettings,
    private val stringResources: StringResources,
    private val bookingDisplayData: IBookingDisplayData,
    private val stateMachineActions: IStateMachineActions,
    private val navigationController: NavigationController,
    private val errorPresenter: IErrorPresenter,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val uiFlowSettings: UiFlowSettings,
    private val dialogManager: DialogManager,
    private val connectivitySettings: ConnectivitySettings,
    private val selectedConcessions: SelectedConcessions,
    private val qantasPointsService: QantasPointsService,
    val analyticsService: IAnalyticsService,
    private val titleManager: ITitleManager,
    private val redirectPaymentOptionsService: WebRedirectPaymentOptionsService,
    private val concessionsRepository: ConcessionsRepository
) : ViewModel(), PaymentOptionsListViewModel {

    /**
     * Bundle keys written by saveInstanceState and read back by restoreInstanceState; the two must
     * use the same keys.
     */
    companion object {
        private const val STATE_SELECTED_PAYMENT = "state-selected-payment"
        private const val STATE_APPROVED_PAYMENT_METHODS = "state-approved-payment-methods"
        private const val STATE_IS_PROCESSING = "state-is-processing"
    }

    /**
     * Raised by checkOutstandingBalance when an approved payment leaves a balance;
     * paymentErrorHandling ignores it, so the user can pick another option for the rest.
     */
    class InsufficientFundsException : Exception()

    /**
     * Formatted total points with its unit label, or null when the order has no points; set in
     * updatePartialPayments.
     */
    override val pointsAmount = ObservableField<String?>()

    /**
     * One row per partial payment counted by updatePartialPayments; the list is rebuilt from
     * scratch on each call.
     */
    override val partialPaymentsToDisplay: ObservableList<TotalPartialPaymentViewModel> = ObservableArrayList()
    /**
     * Mixed row list in display order: section headings, the customer detail view model, saved
     * card rows and payment option view models. The selection, enable state and lifecycle binding
     * are all found by scanning this list.
     */
    override val rowModels = ObservableArrayList<Any>()
    /**
     * Starts true and is cleared when loadPageData finishes or fails.
     */
    override val paymentFormIsPreparing = ObservableBoolean(true)
    /**
     * Follows the selected option's paymentInfoIsValid. It is forced false when the selected
     * option is disabled, and set true at setup when the order total is zero.
     */
    override val paymentFormIsValid = ObservableBoolean(false)
    /**
     * True from the start of payNow until a result arrives. While it is true, removePartialPayment
     * does nothing, and the flag is kept across a saved state.
     */
    override val paymentFormIsProcessing = ObservableBoolean(false)
    /**
     * Payments already approved in this checkout. Their amounts are subtracted from the order
     * total to give the outstanding balance, and non gift card, non points entries are sent at
     * checkout.
     */
    override val approvedPartialPaymentMethods = ObservableArrayList<PartialPayment>()
    /**
     * Emits the previous and new option on each real selection change; reselecting the same
     * identifier emits nothing.
     */
    override val selectionChangedEvent = PublishSubject.create<PaymentOptionSelectionState>()
    /**
     * Emitted at the start of a points payment whose option type is QANTAS_POINTS.
     */
    override val resetOrderTimer = PublishSubject.create<Unit>()
    /**
     * Error dialogs for the view to show; some other errors open a dialog through dialogManager
     * directly instead.
     */
    override val alertDialog = PublishSubject.create<PaymentErrorDialog>()
    override val payButtonLabel = ObservableField<SpannableString>()
    /**
     * Set true by most error handlers and false on a new selection or a cancel; the init
     * subscription relabels the pay button on each change.
     */
    override val showPaymentRetryOptions = ObservableBoolean(false)
    /**
     * Each change of the accepted flag is written to orderStateService by the callback in init.
     */
    override val termsAndConditionsAccepted: ObservableBoolean = ObservableBoolean()
    override val termsAndConditionsRequired: ObservableBoolean = ObservableBoolean()
    /**
     * Holds subscriptions to the remove events of the rows in partialPaymentsToDisplay, so old
     * rows stop reacting when the list is rebuilt.
     */
    private val partialPaymentDisposables = CompositeDisposable()
    /**
     * Cents left after the payments counted by updatePartialPayments; stays 0 until the first
     * call, and feeds both the option availability and the pay button amount.
     */
    private var remainingToPay: Long = 0
    /**
     * Replaced on each rebind, and the old one is disposed first, so options from an earlier row
     * list can no longer change the selection or validity.
     */
    private var selectionEventHandlers: CompositeDisposable? = null
    private var validationHandlers: CompositeDisposable? = null
    /**
     * Weak, because the view model can outlive the view's lifecycle owner and must not keep it
     * alive.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    /**
     * Holds the page load subscription and is cleared in onCleared.
     */
    private val viewModelDisposables = CompositeDisposable()

    /**
     * Three listeners last as long as the view model: customer detail edits open the edit screen,
     * retry flag changes relabel the button, and changes to the accepted flag are written to the
     * order state.
     */
    init {
        customerDetailViewModel.customerDetailsEditEvent.subscribe {
            navigationController.showEditCustomerDetail()
        }
        showPaymentRetryOptions.toRx().subscribe { refreshPayButtonLabel() }
        termsAndConditionsAccepted.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // ObservableBoolean only notifies when the value actually changes, so start
                // setting the value just read from the service does not cause a different write.
                orderStateService.acceptTermsAndConditions((sender as ObservableBoolean).get())
            }
        })
    }

    override fun create(lifecycleOwner: LifecycleOwner, savedState: Bundle?) {
        // Stored before initialSetup, because bindSelectionEvents uses the owner to register row
        // view models as lifecycle observers.
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        showPaymentRetryOptions.set(false)
        refreshPayButtonLabel()
        initialSetup(savedState)
        titleManager.displayTitle(stringResources.getString(R.string.payment_options_page_title))
        // Registering this object makes start run on ON_RESUME and stop run on ON_STOP.
        lifecycleOwner.lifecycle.addObserver(this)
        // Resets the order timeout value from the order state and payment settings each time the
        // page is created.
        OrderTimeout.resetTimeoutValue(orderState, paymentSettings)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun start() {
        // Run on each resume, so the customer details and the acceptance shown reflect any change
        // made while the page was away.
        customerDetailViewModel.configure()
        termsAndConditionsAccepted.set(orderStateService.areTermsAndConditionsAccepted())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // Acceptance is dropped whenever the page stops, so the user must accept again after
        // returning; start then reads false back from the service.
        orderStateService.acceptTermsAndConditions(false)
    }

    /**
     * Returns false when nothing is approved, so the caller handles back normally. Otherwise it
     * consumes the back press and asks for confirmation before clearing.
     */
    override fun goBack(): Boolean {
        return if (approvedPartialPaymentMethods.isEmpty()) {
            false
        } else {
            clearPaymentForm()
            true
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelDisposables.clear()
    }

    /**
     * Saves the processing flag, the selected option's identifier (null when nothing is selected)
     * and the approved payments as parcelables.
     */
    override fun saveInstanceState(state: Bundle) {
        state.putBoolean(STATE_IS_PROCESSING, paymentFormIsProcessing.get())
        val optionIdToSave = getSelectedOption()?.identifier
        state.putString(STATE_SELECTED_PAYMENT, optionIdToSave)
        state.putParcelableArrayList(STATE_APPROVED_PAYMENT_METHODS, approvedPartialPaymentMethods)
    }

    override fun termsClicked() {
        // Opens the web view only when a non-null, non-blank URL is configured; otherwise the
        // click does nothing.
        uiFlowSettings.getPaymentTermsAndConditionsURL()?.takeIf { it.isNotBlank() }?.let {
            navigationController.showWebView(it, true)
        }
    }

    override fun clearPaymentForm() {
        val title = stringResources.getString(R.string.payment_cancel_title)
        val partialPaymentCount = approvedPartialPaymentMethods.size
        // The count is passed twice: once to choose the plural form and once as the format
        // argument in the message.
        val message = stringResources.getPluralString(
            R.plurals.payment_clear_partial_payment_message, partialPaymentCount, partialPaymentCount)
        val clearActionName = stringResources.getString(R.string.payment_options_clear_action_name)
        val cancelActionName = stringResources.getString(R.string.general_cancel)

        dialogManager.showAlertDialog(title, message, clearActionName, cancelActionName)
            .subscribeBy(onError = {}, onSuccess = {
                if (it == -1L) {
                    // Only a dialog result of -1L clears the payments and moves back; any other
                    // result, or an error (which is swallowed), leaves the form as it was.
                    approvedPartialPaymentMethods.clear()
                    updatePaymentOptionsForApprovedPaymentMethods()
                    // Availability is recomputed before leaving, so options disabled by the
                    // cleared payments are enabled again.
                    stateMachineActions.back()
                }
            })
    }

    override fun removePartialPayment(partialPayment: PartialPayment) {
        // Ignored while processing, so the set of approved payments cannot change during a
        // checkout.
        if (paymentFormIsProcessing.get()) {
            return
        }

        approvedPartialPaymentMethods.remove(partialPayment)
        updatePaymentOptionsForApprovedPaymentMethods()
    }

    /**
     * Checks run in a fixed order: unaccepted required terms block the payment, a zero total
     * checks out without an option, and with no selected option the call does nothing.
     */
    override fun payNow() {
        if (termsAndConditionsRequired.get() && !termsAndConditionsAccepted.get()) {
            return
        }
        // A zero total skips the selected option entirely and checks out with whatever is already
        // approved.
        if (orderState.orderTotalInCentsIncludingAllFees == 0L) {
            proceedWithoutPaymentMethods()
            return
        }
        val paymentOption = getSelectedOption() ?: return
        paymentFormIsProcessing.set(true)
        if (paymentOption.type == PaymentOptionType.QANTAS_POINTS) {
            resetOrderTimer.onNext(Unit)
        }
        trackPayNow(paymentOption.type.name)

        // Web options return a Booking and go straight to the summary. Other options return a
        // PartialPayment, and checkout runs only when checkOutstandingBalance completes. For
        // example, with a 2000 cent total and a 1500 cent approval, 500 cents remain, so an
        // InsufficientFundsException skips the checkout and leaves the new payment approved.
        when {
            paymentOption.isWebPayment -> paymentOption
                .proceedWithWeb(approvedPartialPaymentMethods, getOutstandingBalanceCents().toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = paymentErrorHandling, onSuccess = {
                    paymentFormIsProcessing.set(false)
                    proceedToBookingSummary(it)
                })
            else -> paymentOption
                .proceed(approvedPartialPaymentMethods, getOutstandingBalanceCents().toLong())
                .flatMapCompletable { checkOutstandingBalance(it) }
                .andThen(checkoutWithApprovedPaymentMethods())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = paymentErrorHandling, onSuccess = PayNowSuccessHandler(paymentOption, this))
        }
    }

    /**
     * Ends the purchase: it tracks completion, resets the order, clears the cached concessions,
     * then starts the Purchases flow at SUCCESS on the new booking.
     */
    internal fun proceedToBookingSummary(booking: Booking) {
        // Tracked before the reset below, so the order state passed here still holds this order.
        trackBookingComplete(orderState, getConcessionCount(), loyaltyService.isMemberLoggedIn)

        /*
         * Reset order now that we are done.
         */
        orderStateService.reset()
        concessionsRepository.clearCache()

        val vistaBookingID = booking.vistaBookingId

        // The booking is selected before the flow starts, so the success state can find it.
        bookingDisplayData.setSelectedBookingId(vistaBookingID, true)
        stateMachineActions.start(StateMachineFlowType.Purchases, State.SUCCESS, State.NONE)
    }

    /**
     * Rebuilds the displayed partial payments and remainingToPay from the given list, then
     * refreshes the label and the option availability that depend on them.
     */
    override fun updatePartialPayments(partialPayments: List<PartialPayment>) {
        // Old remove subscriptions are cleared with the rows, so removed rows cannot remove
        // payments any more.
        partialPaymentDisposables.clear()
        partialPaymentsToDisplay.clear()
        var amountRemaining = orderState.orderTotalInCentsIncludingAllFees
        for (partialPayment in partialPayments) {
            // Only a payment strictly smaller than what remains is shown and subtracted. For
            // example, with a 3000 cent total and payments of 1000 and 2500: 1000 is counted and
            // leaves 2000, 2500 is skipped, and remainingToPay is 2000. A payment equal to the
            // amount left is skipped too.
            if (amountRemaining > partialPayment.amountInCents) {
                // Each row gets its own injected view model, and its remove event routes back to
                // removePartialPayment.
                val partialPaymentViewModel = Injection.getInjector().getInstance(TotalPartialPaymentViewModel::class.java)
                partialPaymentViewModel.configure(partialPayment)
                partialPaymentDisposables.add(partialPaymentViewModel.removeEvent.subscribe {
                    removePartialPayment(it.partialPayment)
                })
                partialPaymentsToDisplay.add(partialPaymentViewModel)
                amountRemaining -= partialPayment.amountInCents
            }
        }
        // Read later by refreshPayButtonLabel and by the availability check in
        // updatePaymentOptionsForApprovedPaymentMethods.
        remainingToPay = amountRemaining
        pointsAmount.set(if (orderState.orderTotalPoints > 0) {
            "${numberFormatHelper.formatPointsValue(orderState.orderTotalPoints)} ${stringResources.getString(R.string.loyalty_login_points)}"
        } else {
            null
        })
        // Both calls below read the remainingToPay just set, so they run after it.
        refreshPayButtonLabel()
        updatePaymentOptionsForApprovedPaymentMethods()
    }

    /**
     * Only ever sets the flag to true; when the setting is off, the flag keeps its previous value,
     * false by default.
     */
    private fun setupTnC() {
        if (uiFlowSettings.isTermsAndConditionsUsed) {
            termsAndConditionsRequired.set(uiFlowSettings.isTermsAndConditionsUsed)
        }
    }

    private fun initialSetup(savedState: Bundle?) {
        // A view model that survived a configuration change keeps its approved payments and validity.
        if (savedState != null && rowModels.isNotEmpty()) {
            return
        }
        // Approved payments are cleared before loading; restoreInstanceState adds the saved ones
        // back after the rows exist.
        approvedPartialPaymentMethods.clear()
        setupTnC()
        loadPageData(savedState)
        // A zero total makes the form valid with no option selected, matching the zero total
        // shortcut in payNow.
        paymentFormIsValid.set(orderState.orderTotalInCentsIncludingAllFees == 0L)
    }

    private fun loadPageData(savedState: Bundle?) {
        if (savedState != null && rowModels.isNotEmpty()) {
            return
        }
        // Row lifecycle observers are removed before the rows are dropped, so discarded rows stop
        // getting lifecycle events.
        rowModels.forEach { if (it is LifecycleObserver) lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(it) }
        rowModels.clear()
        // Sections are appended strictly in this order: customer details, saved cards, then
        // payment methods. Selection binding must follow the last row added, and state restore
        // must follow binding, so the restored selection goes through the normal handlers. The
        // preparing flag is cleared at the end, or when a step fails, which the user is told.
        setupAndAppendCustomerDetailsSection()
            .andThen(setupAndAppendExistingCardsSection())
            .andThen(redirectPaymentOptionsService.getAvailablePaymentMethods(orderState.cinemaId))
            .map { setupAndAppendPaymentOptionsSection(it) }
            .ignoreElement()
            .andThen(CompletableSource { observer ->
                bindSelectionEvents()
                // Wrapping the call in a CompletableSource defers it until the previous steps
                // complete; a plain call here would run while the chain is being built, before any
                // row exists.
                observer.onComplete()
            })
            .andThen(CompletableSource { observer ->
                restoreInstanceState(savedState)
                // Restore runs after binding, so the payment options restored from saved state
                // already have their select handlers attached.
                observer.onComplete()
            })
            .subscribe({ paymentFormIsPreparing.set(false) }, {
                // On failure, the rows appended so far stay, but selection binding and restore are
                // skipped.
                paymentFormIsPreparing.set(false)
                errorPresenter.showError(R.string.message_generic_network_error)
            })
            .addTo(viewModelDisposables)
    }

    /**
     * The body runs on subscription and adds a heading plus the shared customer detail view model.
     */
    private fun setupAndAppendCustomerDetailsSection(): Completable {
        return Completable.create {
            rowModels.add(SectionHeadingRowViewModel().apply {
                title.set(stringResources.getString(R.string.customer_details_page_title))
            })
            rowModels.add(customerDetailViewModel)
            it.onComplete()
        }
    }

    /**
     * The wallet is only fetched for a logged-in member with a positive total, when loyalty and
     * the card wallet are both enabled.
     */
    private fun setupAndAppendExistingCardsSection(): Completable {
        return if (loyaltyService.isMemberLoggedIn &&
            orderState.orderTotalInCentsIncludingAllFees > 0 &&
            loyaltySettings.loyaltyEnabled &&
            loyaltySettings.cardWalletEnabled
        ) {
            // Completion is signalled in always, so a wallet failure shows an error but never
            // fails the page load chain.
            Completable.create { completable ->
                paymentService.getLoyaltyCardWallet(true)
                    .then { addSavedCardRows(it) }
                    .fail { errorPresenter.showError(R.string.payment_card_wallet_failure_message) }
                    .always { _, _, _ -> completable.onComplete() }
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * A heading is added only when there is at least one card; each card gets its own injected
     * row.
     */
    private fun addSavedCardRows(cards: List<WalletCard>) {
        if (cards.isNotEmpty()) {
            rowModels.add(SectionHeadingRowViewModel().apply {
                title.set(stringResources.getString(R.string.payment_options_saved_cards_section_title))
            })
        }
        cards.forEach {
            val payment = Injection.getInjector().getInstance(ISavedCardPaymentOptionViewModel::class.java)
            payment.configure(it)
            rowModels.add(payment)
        }
    }

    /**
     * Options are gathered in a separate list, so the section is added only when something besides
     * the heading was collected, and no empty heading is shown.
     */
    private fun setupAndAppendPaymentOptionsSection(methodsFromWebSource: List<PaymentMethodModel>) {
        val displayModels = arrayListOf<Any>()

        displayModels.add(SectionHeadingRowViewModel().apply {
            title.set(stringResources.getString(R.string.payment_options_payment_methods_section_title))
        })

        if (masterPass.isAllowed) {
            displayModels.add(Injection.getInjector().getInstance(IMasterpassPaymentOptionViewModel::class.java))
        }
        if (isBraintreeAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(IBraintreePaymentOptionViewModel::class.java))
        }
        if (isCreditCardAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(ICreditCardPaymentOptionViewModel::class.java))
        }
        // One row per method from the web source, only when the payment method setting is WEB and
        // the total is positive.
        if (isWebPaymentAllowed()) {
            methodsFromWebSource.forEach {
                val payment = Injection.getInjector().getInstance(WebRedirectPaymentOptionViewModel::class.java)
                payment.configure(it)
                displayModels.add(payment)
            }
        }
        if (isPayWithPointsAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(ILoyaltyPaymentOptionViewModel::class.java))
        }
        if (isLoyaltyCardAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(ILoyaltyGiftCardPaymentOptionViewModel::class.java))
        }
        if (isGiftCardAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(IGiftCardPaymentOptionViewModel::class.java))
        }
        if (isQantasPointsAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(QantasPointsPaymentOptionViewModel::class.java))
        }
        if (isOcbcAllowed()) {
            displayModels.add(Injection.getInjector().getInstance(OcbcPaymentOptionViewModel::class.java))
        }
        // A disabled payment method row is shown when money is owed but the payment method setting
        // is DISABLED.
        if (orderState.orderTotalInCentsIncludingAllFees > 0 && paymentSettings.paymentMethod == PaymentMethod.DISABLED) {
            displayModels.add(Injection.getInjector().getInstance(IDisabledPaymentMethodViewModel::class.java))
        }

        if (displayModels.size > 1) {
            rowModels.addAll(displayModels)
        }
    }

    /**
     * Does nothing without saved state; if no option matches the saved identifier, including a
     * null one, nothing is selected.
     */
    private fun restoreInstanceState(savedState: Bundle?) {
        if (savedState == null) {
            return
        }
        val selectedOptionId = savedState.getString(STATE_SELECTED_PAYMENT)

        rowModels.firstOrNull { it is PaymentOptionViewModel && it.identifier == selectedOptionId }
            ?.let {
                val option = it as PaymentOptionViewModel
                option.select()
            }

        // Saved payments are added after the selection, so the availability update below can
        // disable or deselect an option they conflict with.
        savedState.getParcelableArrayList<PartialPayment>(STATE_APPROVED_PAYMENT_METHODS)?.let {
            approvedPartialPaymentMethods.addAll(it)
        }

        updatePaymentOptionsForApprovedPaymentMethods()

        // The processing flag is restored last, after the availability update.
        val isProcessing = savedState.getBoolean(STATE_IS_PROCESSING, false)
        paymentFormIsProcessing.set(isProcessing)
    }

    /**
     * Subscribes to the select events of every option row and registers each row that is a
     * lifecycle observer with the current owner.
     */
    private fun bindSelectionEvents() {
        // Handlers from an earlier binding are disposed, so only the current rows can change the
        // selection.
        selectionEventHandlers?.dispose()
        selectionEventHandlers = CompositeDisposable()
        rowModels.forEach {
            if (it is IPaymentOptionViewModel) {
                selectionEventHandlers?.add(it.selectEvent.subscribe(::selectOption))
            }

            // allow models to use view lifecycle if needed
            if (it is LifecycleObserver) {
                lifecycleOwnerRef?.get()?.lifecycle?.addObserver(it)
            }
        }
    }

    /**
     * Binds validity to the selected option only. With no selection, the old handlers are still
     * disposed and paymentFormIsValid keeps its last value.
     */
    private fun bindSelectedOptionValidation() {
        validationHandlers?.dispose()
        validationHandlers = CompositeDisposable()
        val selectedOption = getSelectedOption() ?: return

        validationHandlers?.add(selectedOption.paymentInfoIsValid.subscribe {
            selectedOptionValidationDidChange(it)
        })

        // Validation is requested after subscribing, so a result it emits reaches the handler.
        selectedOption.validatePaymentInfo()
    }

    /**
     * Returns the first payment option row whose selected flag is set; selectOption keeps at most
     * one such row.
     */
    private fun getSelectedOption(): IPaymentOptionViewModel? {
        return rowModels.firstOrNull {
            it is IPaymentOptionViewModel && it.optionIsSelected.get()
        } as? IPaymentOptionViewModel
    }

    private fun selectOption(selectedOption: IPaymentOptionViewModel) {
        val dehighlightOption = getSelectedOption()
        // Comparing identifiers makes a repeated select of the same option do nothing, with no
        // event and no rebinding of validation.
        if (dehighlightOption?.identifier == selectedOption.identifier) {
            return
        }

        dehighlightOption?.optionIsSelected?.set(false)
        selectedOption.optionIsSelected.set(true)

        val selectionState = PaymentOptionSelectionState(dehighlightOption, selectedOption)
        // The event is sent after both flags change, so listeners see the new selection in place.
        selectionChangedEvent.onNext(selectionState)

        // A new choice clears the retry state and ties the form's validity to the new option.
        resetRetryButton()
        bindSelectedOptionValidation()
    }

    private fun resetRetryButton() {
        if (showPaymentRetryOptions.get()) {
            showPaymentRetryOptions.set(false)
        }
    }

    private fun unselectCurrent() {
        getSelectedOption()?.optionIsSelected?.set(false)

        paymentFormIsValid.set(false)
    }

    private fun selectedOptionValidationDidChange(isValid: Boolean) {
        paymentFormIsValid.set(isValid)
    }

    /**
     * Enables every row of the given class, whatever its current state.
     */
    private fun <T : IPaymentOptionViewModel> unlockPaymentMethod(paymentMethodTypeToUnlock: Class<T>) {
        rowModels.forEach {
            if (paymentMethodTypeToUnlock.isInstance(it)) {
                val paymentOption = it as IPaymentOptionViewModel
                paymentOption.optionIsEnabled.set(true)
            }
        }
    }

    /**
     * Order total minus the sum of approved amounts, truncated to Int. For example, a 2500 cent
     * total with 1000 and 500 approved gives 1000.
     */
    private fun getOutstandingBalanceCents(): Int {
        val totalPrice = orderState.orderTotalInCentsIncludingAllFees
        return (totalPrice - approvedPartialPaymentMethods.sumBy { it.amountInCents }).toInt()
    }

    /**
     * Enables or disables each payment option from the approved partial payments and the amount left to pay,
     * and deselects an option that became disabled.
     */
    private fun updatePaymentOptionsForApprovedPaymentMethods() {
        // The first matching rule wins: an option without partial support is disabled once
        // anything is approved, a single-use type already approved is disabled, and any other
        // option decides from remainingToPay.
        rowModels.forEach {
            if (it is IPaymentOptionViewModel) {
                val paymentOptionVm: IPaymentOptionViewModel = it
                val isApprovedMethod = approvedPartialPaymentMethods.any { it.type == paymentOptionVm.type }
                if (!paymentOptionVm.supportsPartialPayment && approvedPartialPaymentMethods.size > 0) {
                    it.optionIsEnabled.set(false)
                } else {
                    if (!paymentOptionVm.supportsMultipleUse && isApprovedMethod) {
                        it.optionIsEnabled.set(false)
                    } else {
                        val amountRemaining = remainingToPay
                        it.optionIsEnabled.set(paymentOptionVm.getUpdatedAvailability(amountRemaining))
                    }
                }

                // An option disabled while selected is deselected and the form made invalid; no
                // selectionChangedEvent is sent for this.
                if (!paymentOptionVm.optionIsEnabled.get() && paymentOptionVm.optionIsSelected.get()) {
                    paymentFormIsValid.set(false)
                    paymentOptionVm.optionIsSelected.set(false)
                }
            }
        }
    }

    /**
     * Single.defer builds the request at subscription, so it includes a payment that
     * checkOutstandingBalance has just approved.
     */
    private fun checkoutWithApprovedPaymentMethods(): Single<Booking> {
        return Single.defer {
            // Cleared first, then set from each credit card payment in order, so the last credit
            // card's zip code wins.
            orderState.zipCode = null

            // Gift card and loyalty points payments are left out of the request; every other entry
            // is converted and stamped with the client id as its PaymentSystemId.
            val paymentMethodsRequest = approvedPartialPaymentMethods
                .filter {
                    it !is GiftCardPartialPayment && it !is LoyaltyPointsPartialPayment
                }.map {
                    if (it is CreditCardPartialPayment) {
                        orderState.zipCode = it.CustomerZipCode
                    }

                    it.toApiModel().also { request -> request.PaymentSystemId = connectivitySettings.clientId }
                }

            paymentService.processPayment(paymentMethodsRequest)
        }
    }

    /**
     * Runs at subscription: it drops the approved payments the new one replaces, adds the new one,
     * then completes or errors depending on the balance left.
     */
    private fun checkOutstandingBalance(partialPayment: PartialPayment): Completable {
        return Completable.create { emitter ->
            cleanApprovedMethodsIfNeed(partialPayment)

            approvedPartialPaymentMethods.add(partialPayment)
            val remainingBalance = getOutstandingBalanceCents()

            // Completes when the balance is zero or the new payment is for zero cents. For
            // example, 1800 approved against an 1800 cent total leaves 0 and completes; 1500
            // leaves 300, so the options are updated and InsufficientFundsException is raised.
            if (remainingBalance == 0 || partialPayment.amountInCents == 0) {
                emitter.onComplete()
            } else {
                updatePaymentOptionsForApprovedPaymentMethods()
                emitter.onError(InsufficientFundsException())
            }
        }
    }

    /**
     * Removes the approved payments that the new payment replaces: all of them for an exclusive payment,
     * matching ones for a single-use payment.
     */
    private fun cleanApprovedMethodsIfNeed(partialPayment: PartialPayment) {
        if (partialPayment.isExclusive()) {
            approvedPartialPaymentMethods.clear()
        } else if (partialPayment.isSingleUse()) {
            approvedPartialPaymentMethods.removeAll { it.type == partialPayment.type }
        }
    }

    private fun isBraintreeAllowed(): Boolean {
        return paymentSettings.paymentBraintreeEnabled && orderState.orderTotalInCentsIncludingAllFees > 0
    }

    private fun isWebPaymentAllowed(): Boolean {
        return paymentSettings.paymentMethod == PaymentMethod.WEB && orderState.orderTotalInCentsIncludingAllFees > 0
    }

    private fun isCreditCardAllowed(): Boolean {
        return paymentSettings.paymentMethod == PaymentMethod.CREDIT && orderState.orderTotalInCentsIncludingAllFees > 0
    }

    private fun isPartialPaymentAvailable(): Boolean {
        return paymentSettings.paymentMethod != PaymentMethod.WEB
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, so the check needs some points remaining
     * and a positive balance; a null balance falls back to MIN_VALUE and fails the strict
     * comparison. It also returns false for a zero total or a missing member or balance.
     */
    private fun isPayWithPointsAllowed(): Boolean {
        if (loyaltySettings.loyaltyEnabled && paymentSettings.isLoyaltyPointPaymentEnabled) {
            val member = loyaltyService.loyaltyMember
            val memberBalance = MemberBalanceUtils.getPaymentMemberBalance(member?.balances)
            if (member != null && memberBalance != null) {
                return memberBalance.pointsRemaining >= Double.MIN_VALUE &&
                    (memberBalance.balance?.toDouble() ?: Double.MIN_VALUE) > Double.MIN_VALUE &&
                    orderState.orderTotalInCentsIncludingAllFees != 0L
            }
        }

        return false
    }

    /**
     * Needs loyalty enabled, a logged-in member whose loyalty card is on display and who has more
     * than zero total points, and a positive order total.
     */
    private fun isLoyaltyCardAllowed(): Boolean {
        return if (loyaltySettings.loyaltyEnabled &&
            loyaltyService.isMemberLoggedIn &&
            loyaltyService.loyaltyMember?.isLoyaltyCardOnDisplay.orFalse() &&
            (loyaltyService.loyaltyMember?.totalPoints ?: 0.0) > 0 &&
            orderState.orderTotalInCentsIncludingAllFees > 0
        ) {
            true
        } else {
            false
        }
    }

    private fun isGiftCardAllowed(): Boolean {
        return paymentSettings.isGiftCardPaymentEnabled && orderState.orderTotalInCentsIncludingAllFees > 0
    }

    private fun isOcbcAllowed(): Boolean {
        return paymentSettings.ocbcEnabled && orderState.orderTotalInCentsIncludingAllFees > 0
    }

    private fun isQantasPointsAllowed(): Boolean {
        return qantasPointsService.isQantasPointsPaymentAvailable() && orderState.orderTotalInCentsIncludingAllFees > 0
    }

    /**
     * Shows the generic payment problem message unless a custom message is given.
     */
    private fun showUnknownErrorAlert(customMessage: String? = null) {
        alertDialog.onNext(PaymentErrorDialog(
            title = stringResources.getString(R.string.general_error_title),
            message = customMessage ?: stringResources.getString(R.string.processing_error_payment_problem)

        ))
    }

    private fun showUnexpectedErrorAlert() {
        alertDialog.onNext(PaymentErrorDialog(
            title = stringResources.getString(R.string.general_error_title),
            message = stringResources.getString(R.string.processing_error_payment_problem)
        ))
    }

    /**
     * The dialog has only an OK action, and its result is ignored.
     */
    private fun showPaymentDeclinedErrorAlert() {
        dialogManager.showAlertDialog(
            stringResources.getString(R.string.payment_declined_alert_title),
            stringResources.getString(R.string.payment_declined_alert_message),
            stringResources.getString(R.string.general_ok)).subscribe()
    }

    /**
     * The message is a fixed "booking not made" line, followed on a new line by the error text
     * when one is present.
     */
    private fun showPostChargeErrorAlert(error: String?) {
        val alertMessage = ArrayList<String>().apply {
            add(stringResources.getString(R.string.web_payment_booking_not_made))
            if (error != null) {
                add(error)
            }
        }

        dialogManager.showAlertDialog(
            stringResources.getString(R.string.web_payment_booking_failed),
            alertMessage.joinToString(separator = "\n"),
            stringResources.getString(R.string.general_ok)
        ).doFinally {
            // doFinally runs after the dialog ends either way, leaving the flow through the
            // timeout handling and resetting the order.
            navigationController.handleOrderTimeOut()
            orderState.reset(loyaltyService.isMemberLoggedIn)
        }.subscribeBy(onError = {}, onSuccess = {})
    }

    private fun showBraintreePaymentFailedErrorAlert(exception: BraintreeException) {
        // A user cancel shows no dialog and only clears the retry state.
        if (exception is UserCanceledException) {
            resetRetryButton()
            return
        }

        // The alert's subscription is delayed by 200 ms.
        dialogManager.showAlertDialog(
            stringResources.getString(R.string.web_payment_failed_error_title),
            stringResources.getString(R.string.payment_declined_alert_message),
            stringResources.getString(R.string.general_ok))
            .delaySubscription(200, TimeUnit.MILLISECONDS)
            .subscribe()

        // Braintree failures end without the retry state, unlike the connect and general error
        // paths.
        resetRetryButton()
    }

    private fun showWebPaymentFailedErrorAlert() {
        alertDialog.onNext(PaymentErrorDialog(
            title = stringResources.getString(R.string.web_payment_failed_error_title),
            message = stringResources.getString(R.string.payment_declined_alert_message)
        ))
    }

    private fun showQantasInsufficientBalanceAlert() {
        alertDialog.onNext(PaymentErrorDialog(
            title = stringResources.getString(R.string.qantas_points_insufficient_balance_title),
            message = stringResources.getString(R.string.qantas_points_insufficient_balance_message)
        ))
    }

    /**
     * Errors from the dialog itself are swallowed.
     */
    private fun showNetworkErrorAlert() {
        dialogManager.showAlertDialog(
            stringResources.getString(R.string.message_generic_network_error_alert_title),
            stringResources.getString(R.string.message_generic_network_error),
            stringResources.getString(R.string.general_ok)
        ).subscribe({}, {})
    }

    private fun getConcessionCount(): Int {
        return selectedConcessions.selectionCount()
    }

    /**
     * Used for zero total orders: it checks out with the current approved list and goes to the
     * summary on success.
     */
    private fun proceedWithoutPaymentMethods() {
        paymentFormIsProcessing.set(true)
        checkoutWithApprovedPaymentMethods()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = paymentErrorHandling, onSuccess = {
                paymentFormIsProcessing.set(false)
                proceedToBookingSummary(it)
            })
    }

    /**
     * Shared error path for every payment chain: it clears processing, takes back the last
     * approved payment when the approved set covers the whole order, then shows feedback by error
     * type. The when takes the first matching branch, so the specific types come before
     * PaymentException and the general fallback.
     */
    private val paymentErrorHandling: (Throwable) -> Unit = { error ->
        paymentFormIsProcessing.set(false)

        if (approvedPartialPaymentMethods.isNotEmpty() && getOutstandingBalanceCents() == 0) {
            // The approved payments covered the whole order but the checkout failed, so take back the last one
            approvedPartialPaymentMethods.remove(approvedPartialPaymentMethods.last())
        }

        when (error) {
            is QantasPointsException -> handleQantasPointsException(error)
            is BraintreeException -> showBraintreePaymentFailedErrorAlert(error)
            is InsufficientFundsException -> { /* no-op */ }
            is WebPaymentException -> {
                // An interrupted web payment ends silently; any other web result shows the failure
                // alert.
                when (error.result.error) {
                    WebPaymentActivity.Result.Error.Interrupted -> { /* no-op */ }
                    else -> showWebPaymentFailedErrorAlert()
                }
            }
            is GiftCardException -> handleGiftCardException(error)
            is PaymentException -> handleConnectPaymentException(error)
            is PaymentError -> handleConnectPaymentException(error.toPaymentException())
            is OcbcAppNotFoundError -> handleOcbcAppNotFoundError()
            else -> handleGeneralError(error)
        }
    }

    /**
     * Only the auth and token errors turn on the retry state; a cancel clears it, and the other
     * cases only show an alert.
     */
    private fun handleQantasPointsException(error: QantasPointsException) {
        when (error) {
            is QantasPointsCancelledException -> {
                resetRetryButton()
            }
            is QantasPointsUnknownAuthException,
            is QantasPointsInvalidTokenResponseException -> {
                showUnknownErrorAlert(customMessage = stringResources.getString(R.string.qantas_points_auth_error_message))
                showPaymentRetryOptions.set(true)
            }
            is QantasPointsInsufficientBalanceException -> {
                showQantasInsufficientBalanceAlert()
            }
            is QantasPointsNetworkException -> {
                showNetworkErrorAlert()
            }
            is QantasPointsInvalidQueryParametersResponseException,
            is QantasPointsUnknownException -> {
                showUnknownErrorAlert()
            }
            else -> {
                showUnknownErrorAlert()
            }
        }
    }

    private fun handleGiftCardException(error: GiftCardException) {
        // Every gift card error turns on the retry state; the message depends on the subtype, and
        // some messages include the card number.
        showPaymentRetryOptions.set(true)

        val title = stringResources.getString(R.string.general_error_title)
        val message = when (error) {
            is InvalidGiftCardException -> {
                stringResources.getString(R.string.payment_gift_card_pin_invalid)
            }
            is EmptyGiftCardException -> {
                stringResources.getString(R.string.payment_gift_card_depleted, error.cardNumber)
            }
            is ExpiredGiftCardException -> {
                stringResources.getString(R.string.payment_gift_card_expired, error.cardNumber)
            }
            is AlreadyAddedGiftCardException -> {
                stringResources.getString(R.string.payment_gift_card_used, error.cardNumber)
            }
            is BlockedGiftCardException -> {
                stringResources.getString(R.string.payment_gift_card_blocked)
            }
            else -> {
                stringResources.getString(R.string.payment_gift_card_error)
            }
        }
        alertDialog.onNext(PaymentErrorDialog(title = title, message = message))
    }

    private fun handleOcbcAppNotFoundError() {
        showPaymentRetryOptions.set(true)
        alertDialog.onNext(PaymentErrorDialog(
            title = "App installation required",
            message = "Please retry after OCBC Pay Anyone installation has completed "))
    }

    /**
     * A null error or reason falls through to the unknown alert; the error is logged first.
     */
    private fun handleConnectPaymentException(error: PaymentException?) {
        Timber.e(error, "Connect payment exception")
        when (error?.reason) {
            PaymentException.Reason.UNEXPECTED_ERROR -> showUnexpectedErrorAlert()
            PaymentException.Reason.PAYMENT_DECLINED -> showPaymentDeclinedErrorAlert()
            PaymentException.Reason.POST_CHARGE_ERROR -> {
                showPostChargeErrorAlert(error?.message)
            }
            else -> showUnknownErrorAlert()
        }

        // Set after any alert, so every connect payment failure offers a retry.
        showPaymentRetryOptions.set(true)
    }

    /**
     * Volley errors are classified by TaskSuccessState: a network failure shows the network alert,
     * and anything else shows the unknown alert. Every path here ends in the retry state.
     */
    private fun handleGeneralError(error: Throwable) {
        val paymentResponseError = error as? VolleyError
        if (paymentResponseError != null) {
            when (TaskSuccessState.from(paymentResponseError)) {
                TaskSuccessState.FailedNetworkError -> {
                    showNetworkErrorAlert()
                }
                else -> showUnknownErrorAlert()
            }

        } else {

            showUnknownErrorAlert()
        }

        showPaymentRetryOptions.set(true)
    }

    /**
     * The label is the retry or checkout prefix, a space, then remainingToPay formatted as
     * currency, with a bold span over the prefix.
     */
    private fun refreshPayButtonLabel() {
        val prefix = when {
            showPaymentRetryOptions.get() -> stringResources.getString(R.string.payment_retry)
            else -> stringResources.getString(R.string.order_summary_checkout_button_label)
        }

        val finalString = SpannableString("$prefix ${formatAmount(remainingToPay)}")
        finalString.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        payButtonLabel.set(finalString)
    }

    /**
     * Formats the amount for the order's cinema.
     */
    private fun formatAmount(amount: Long): String {
        return currencyDisplayFormatting.formatCurrency(orderState.cinemaId, amount)
    }
}
