/*
 * Drives the ticket-selection step of the purchase wizard: it lists ticket types, tracks the order
 * timer, validates vouchers and routes the user to card, barcode and sign-in screens. onCreateView
 * builds the list and sign-in wiring, onStart subscribes to the TicketListViewModel streams and
 * calls initialise, and onStop clears those subscriptions. The footer is inflated through
 * getFooterContent, which stores the next button, spinner, sign-in text and total view in fields
 * that the stream handlers later update. Footer clicks go to the view model, and its navigation
 * stream comes back through onDestination to open dialogs, the scanner, login or the next step.
 * Sign-in uses the collected signInMethods list; an Okta token or a LoginFinished command leads to
 * a fresh initialise.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.databinding.FragmentWizardTicketSelectBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.CollapsingToolbarUtils
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper
import nz.co.garlerex.android.movie.abc.feature.footer.FooterActivityManager
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.FriendSubscriptionSavedCardsDialogFragment
import nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.FriendSubscriptionSavedCardsParams
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyAddCardDialogFragment
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyAddCardParams
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartySavedCardsDialogFragment
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartySavedCardsParams
import nz.co.garlerex.android.movie.abc.interfaces.ITouchEnabler
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.statemachine.transitions.HasConcessions
import nz.co.garlerex.android.movie.abc.statemachine.transitions.OrTransition
import nz.co.garlerex.android.movie.abc.statemachine.transitions.UseSeatSelectionTransition
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter
import nz.co.garlerex.android.movie.abc.ui.views.OrderTotalView
import nz.co.garlerex.android.movie.abc.utils.Foreground
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.zxing.integration.android.IntentIntegrator
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

/**
 * Acts as the footer provider, the collapsing-toolbar fragment, the listener for added vouchers
 * and the callback target of the third-party saved-cards dialog.
 */
class WizardTicketListFragment :
    VistaWizardFragment(),
    IFooter,
    ICollapsingToolbarManager.ICollapsingToolbarFragment,
    VoucherAddedListener,
    ThirdPartySavedCardDialogListener {
    /* ============================================================================================
    Dependencies
    ============================================================================================ */
    @Inject
    lateinit var analyticsService: IAnalyticsService

    /**
     * Supplies the toolbar manager of the current activity to setupCollapsingToolbar.
     */
    @Inject
    private lateinit var collapsingToolbarManagerProvider: ICollapsingToolbarManager.ICollapsingToolbarManagerProvider

    @Inject
    private lateinit var collapsingToolbarUtils: CollapsingToolbarUtils

    @Inject
    private lateinit var concessionsService: ConcessionsService

    @Inject
    private lateinit var concessionTabItemMapper: ConcessionTabItemMapper

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    @Inject
    private lateinit var footerActivityManager: FooterActivityManager

    @Inject
    private lateinit var foreground: Foreground

    @Inject
    private lateinit var paymentSettings: PaymentSettings

    /**
     * Used with mOrderState by the seat-selection transition in shouldShowOrderSummary.
     */
    @Inject
    private lateinit var seatingData: SeatingData

    @Inject
    private lateinit var snackbarPresenter: ISnackbarPresenter

    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    @Inject
    private lateinit var loyaltyMemberStorage: LoyaltyMemberStorage

    /**
     * onCreateView overwrites this with the instance from this fragment's view model provider, so
     * the token observer and oktaLogin both use that instance.
     */
    @Inject
    private lateinit var socialSignOnViewModel: SocialSignOnViewModel

    @Inject
    private lateinit var navigationController: NavigationController

    /**
     * Receives external issuer tokens, and its view model's navigation stream feeds onNavigation.
     */
    @Inject
    private lateinit var controller: SocialSignOnViewController

    /* ============================================================================================
    Globals
    ============================================================================================ */
    private lateinit var binding: FragmentWizardTicketSelectBinding
    /**
     * List spinner, shown for the LOADING page status and hidden again by showTicketData.
     */
    private var listProgress: View? = null
    /**
     * Footer spinner, set only in getFooterContent, so it stays null until the footer is inflated
     * and every use goes through ?.
     */
    private var progressBar: View? = null
    /**
     * Footer total, redrawn by updateTotals whenever updateTotal emits.
     */
    private var totalView: OrderTotalView? = null
    /**
     * The footer container passed to onCreateFooter; its children are removed in onStop.
     */
    private var footer: ViewGroup? = null
    private lateinit var viewModel: TicketListViewModel
    private lateinit var adapter: TicketListAdapter
    /**
     * Shown or hidden by loginButtonVisibility; a click asks the view model for login.
     */
    private var signInView: View? = null
    /**
     * The running order timer, replaced in onResume and cancelled in onPause.
     */
    private var orderTimeout: OrderTimeout? = null
    private lateinit var orderTimerHelper: OrderTimerViewHelper
    /**
     * Filled from the sign-in methods stream; checkSignInMethods reads it and acts directly only
     * when it holds exactly one entry.
     */
    private val signInMethods: MutableList<SignInMethod> = mutableListOf()

    /* ============================================================================================
    Composite disposable
    ============================================================================================ */
    private val disposables = CompositeDisposable()

    init {
        // Injection runs at construction, so every @Inject field is set before any lifecycle
        // callback.
        Injection.getInjector().injectMembers(this)
    }

    /* ============================================================================================
    Lifecycle methods
    ============================================================================================ */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is what onCreateView returns.
        binding = FragmentWizardTicketSelectBinding.inflate(inflater)
        // Wraps the badge view so onResume can hand its text view to the order timer.
        orderTimerHelper = OrderTimerViewHelper(this.binding.badge)

        // Setup view model
        viewModel = try {
            // A factory failure is logged and rethrown as a RuntimeException naming the class, so
            // the fragment cannot go on without its view model.
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(TicketListViewModel::class.java as Class<ViewModel>) as TicketListViewModel
        } catch (e: Exception) {
            Timber.e(e)
            throw RuntimeException("Can not instantiate view model: ${TicketListViewModel::class.java.canonicalName}")
        }
        // Scoped to this fragment, so it outlives view recreation while the fragment lives.
        socialSignOnViewModel = ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(SocialSignOnViewModelImpl::class.java)

        // Every emitted list is appended to signInMethods rather than replacing it.
        val obsSignInMethods = socialSignOnViewModel.signInMethods.subscribe { methods ->
            methods.forEach { method ->
                signInMethods.add(method)
            }
        }
        // Being in the shared composite, this subscription is disposed by the clear() in onStop.
        disposables.add(obsSignInMethods)
        // The fragment's view is the lifecycle owner here, so this observer follows the view's
        // lifecycle and not the activity's.
        socialSignOnViewModel.oktaToken.observe(viewLifecycleOwner) {
            // Passes the received token to the controller tagged as an Okta sign-in.
            controller.onExternalIssuerTokenReceived(SignInMethod.OKTA, it.token)

            // Records the Okta login under the "oktaLoggedIn" key of the default preferences;
            // apply() writes asynchronously.
            PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putBoolean("oktaLoggedIn", true).apply()
            // The loading dialog stays up until a LoginFinished command calls hideLoading.
            viewModel.showLoading()
        }
        // Every command is routed to onNavigation; stream errors are only logged.
        controller.viewModel.navigation.subscribeBy(
            onNext = { command ->
                when (command) {
                    else -> {
                        onNavigation(command)
                    }
                }
            },
            onError = { error ->
                Timber.e(error)
            }
        )

        // Setup recycler view
        adapter = TicketListAdapter(viewModel, this)
        this.binding.rvTicketlistTickets.adapter = adapter
        // With no item animator, adapter.refresh swaps rows without change animations.
        this.binding.rvTicketlistTickets.itemAnimator = null

        // Setup decorator
        this.binding.rvTicketlistTickets.addItemDecoration(TicketListItemMarginDecoration())

        // Setup progress
        this.listProgress = this.binding.pbTicketlistProgress

        // The next button starts disabled until nextButtonStatus emits ENABLED; ?. skips this when
        // the footer has not been inflated yet.
        mNextButton?.isEnabled = false
        // Return the root view
        return this.binding.root
    }

    /**
     * Every subscription below observes on the main thread because its handler touches views, and
     * all go into disposables so onStop can drop them and the next onStart subscribe afresh.
     */
    override fun onStart() {
        super.onStart()
        // Shows the footer for this fragment, which as IFooter supplies its content and wiring.
        footerActivityManager.displayFooter(activity, this, true)

        // Subscribe to ticket data
        val obsTicketData = viewModel.ticketData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { viewResult -> updateTicketList(viewResult) },
                onError = { error -> Timber.e("Ticket list unexpected error: $error") }
            )
        disposables.add(obsTicketData)

        // Setup command observer page destinations
        val obsNavigation = viewModel.navigation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { destination -> onDestination(destination) },
                onError = { error -> Timber.e("Command unexpected error: $error") }
            )
        disposables.add(obsNavigation)

        // Subscribe to error observable
        val obsError = viewModel.errors
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { errorPresenter.showError(it) },
                onError = { error -> Timber.e("Error observable unexpected error: $error") }
            )
        disposables.add(obsError)

        // Subscribe to footer button observable
        val obsFooterButton = viewModel.nextButtonStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { next -> onNextButtonStatus(next) },
                onError = { error -> Timber.e("Button status unexpected error: $error") }
            )
        disposables.add(obsFooterButton)

        // Subscribe to sign in button observable
        val obsSignInButton = viewModel.loginButtonVisibility
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { show -> this.signInView?.visibility = if (show) View.VISIBLE else View.GONE },
                onError = { error -> Timber.e("Login status unexpected error: $error") }
            )
        disposables.add(obsSignInButton)

        // Subscribe to totals observable
        val obsTotals = viewModel.updateTotal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { updateTotals() },
                onError = { error -> Timber.e("Update total unexpected error: $error") }
            )
        disposables.add(obsTotals)

        // Maps the loading flag to the global progress dialog: true shows it with the loading
        // text, false hides it.
        val obsLoading = viewModel.loading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { loading ->
                    if (loading) {
                        navigationController.showProgressDialog(R.string.loading)
                    } else {
                        navigationController.hideProgressDialog()
                    }
                }
            )
        disposables.add(obsLoading)

        // Start the loading
        viewModel.initialise()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the footer button when the fragment returns to the foreground.
        updateNextButton()

        // Update the order timer
        when (viewModel.orderTimerUpdateType) {
            // START begins a new countdown; the old timer is cancelled first so two never run at
            // once.
            OrderTimerUpdateType.START -> {
                OrderTimeout.cancelTimer(orderTimeout)
                orderTimeout = OrderTimeout.startTimer(fragmentManager, orderState, paymentSettings, orderTimerHelper.getTimerTextView(), context, false)
                orderTimerHelper.refreshState(orderTimeout)
            }
            // RESUME continues the existing order countdown rather than restarting it, again after
            // cancelling any current timer.
            OrderTimerUpdateType.RESUME -> {
                OrderTimeout.cancelTimer(orderTimeout)
                orderTimeout = OrderTimeout.resumeTimer(fragmentManager, orderState, paymentSettings, orderTimerHelper.getTimerTextView(), context, false)
                orderTimerHelper.refreshState(orderTimeout)
            }
        }.exhaustive
    }

    override fun onPause() {
        super.onPause()
        // The timer only runs while resumed; onResume rebuilds it from the view model's update
        // type.
        OrderTimeout.cancelTimer(orderTimeout)
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscriptions but, unlike dispose(), leaves the composite reusable
        // for the next onStart.
        disposables.clear()
        footer?.removeAllViews()
    }

    override fun onBackPressed(): Boolean {
        // The view model is told before the base class handles back, and the keyboard is hidden.
        viewModel.back()
        KeyboardUtils.hideKeyboard(this)
        return super.onBackPressed()
    }

    /**
     * Object destinations match by equality and data-carrying ones by type; exhaustive makes a new
     * destination type a compile error here.
     */
    private fun onDestination(destination: TicketListDestination) {
        when (destination) {
            TicketListContinueDestination -> goNext()
            TicketListBarcodeScannerDestination -> openBarcodeScanner()
            is TicketListThirdPartySavedCardDestination -> showSavedCardsDialog(destination)
            is TicketListThirdPartyAddCardDestination -> showAddCardDialog(destination)
            is TicketListFriendSubscriptionSavedCardDestination -> showFriendSubscriptionSavedCardsDialog(destination)
            TicketListLoginDestination -> checkSignInMethods()
        }.exhaustive
    }

    private fun onNavigation(destination: LoyaltyLoginNavigation) {
        val parent = activity
        // Commands are handled only when the host is PurchaseFlowActivity; under any other host
        // they are ignored.
        val activity = parent as? PurchaseFlowActivity
        activity?.let {
            // Handle events on activity here
            when (destination) {
                is LoyaltyLoginNavigation.LoginFinished -> {
                    // Reports the result to the activity, closes the dialog opened when the token
                    // arrived and reloads the ticket list.
                    activity.onOktaLoginResult(destination.success)
                    viewModel.hideLoading()
                    viewModel.initialise()
                }
                else -> {
                    // No further action required
                }
            }.exhaustive
        }
    }

    /* ============================================================================================
    Extracted code blocks
    ============================================================================================ */
    private fun showTicketData(data: TicketListViewData) {
        // Rebuilds every row from the view data and replaces the adapter contents.
        adapter.refresh(TicketListItemBuilder().createTicketListItems(data))

        // Disable user interactions while the voucher is being validated
        activity.let {
            if (it is ITouchEnabler) {
                val voucherFormData = data.voucherFormData
                // Touch is blocked only while the voucher form is LOADING; a null voucherFormData
                // makes this false, so touch stays on.
                val processingVoucher = voucherFormData?.formState == VoucherFormState.LOADING
                it.setTouchEnabled(!processingVoucher)
            }
        }

        // The list spinner is hidden as soon as data is shown, whether after SUCCESS or ERROR.
        listProgress?.visibility = View.GONE
    }

    private fun showLogin() {
        navigationController.showLogin()

    }

    private fun goNext() {
        // Resets the stored timeout value before leaving this step.
        OrderTimeout.resetTimeoutValue(orderState, paymentSettings)
        nextAction()
    }

    private fun openBarcodeScanner() {
        // Overriding startActivityForResult routes the scan result to this fragment's
        // onActivityResult instead of the activity's, under REQUEST_CODE.
        val integrator = object : IntentIntegrator(activity) {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                this@WizardTicketListFragment.startActivityForResult(
                    intent, IntentIntegrator.REQUEST_CODE
                )
            }
        }
        // Marks the switch to the scanner as an expected trip to an external app before the scan
        // starts.
        foreground.goingToExternalApp(true)
        integrator.initiateScan()
    }

    private fun updateTicketList(viewResult: TicketListViewResult) {
        when (viewResult.status) {
            // SUCCESS without ticketData leaves the list unchanged.
            TicketListPageStatus.SUCCESS -> {
                viewResult.ticketData?.let {
                    showTicketData(it)
                }
            }
            TicketListPageStatus.LOADING -> {
                // Empties the list so the spinner is not drawn over old rows.
                adapter.refresh(listOf())
                listProgress?.visibility = View.VISIBLE
            }
            TicketListPageStatus.ERROR -> {
                // On ERROR any partial data is still shown, then a snackbar offers a retry that
                // reloads the page.
                viewResult.ticketData?.let {
                    showTicketData(it)
                }
                snackbarPresenter.showSnackbar(R.string.message_generic_network_error, R.string.general_retry) {
                    viewModel.initialise()
                }
            }
            else -> {
                // Nothing to show for other states
            }
        }
    }

    /**
     * ENABLED and DISABLED differ only in isEnabled; both hide the spinner and re-enable touch.
     * LOADING blanks the label, shows the spinner and blocks touch, and does not call
     * updateNextButton.
     */
    private fun onNextButtonStatus(status: TicketContinueButtonStatus) {
        when (status) {
            TicketContinueButtonStatus.ENABLED -> {
                mNextButton.isEnabled = true
                progressBar?.visibility = View.INVISIBLE
                updateNextButton()
                activity.let { if (it is ITouchEnabler) it.setTouchEnabled(true) }
            }
            TicketContinueButtonStatus.DISABLED -> {
                mNextButton.isEnabled = false
                progressBar?.visibility = View.INVISIBLE
                updateNextButton()
                activity.let { if (it is ITouchEnabler) it.setTouchEnabled(true) }
            }
            TicketContinueButtonStatus.LOADING -> {
                mNextButton.text = ""
                progressBar?.visibility = View.VISIBLE
                // A raised elevation draws the spinner above the blanked button.
                progressBar?.elevation = 50.0f
                activity.let { if (it is ITouchEnabler) it.setTouchEnabled(false) }
            }
        }.exhaustive
    }

    private fun updateTotals() {
        // The flag is true only when the total with the override fee is higher, e.g. 1250 against
        // 1200 cents gives true and 1200 against 1200 gives false.
        totalView?.update(false, orderState.orderTotalInCentsIncludingOverrideFeeOnly > orderState.orderTotalInCents)
        updateNextButton()
    }

    private fun showSavedCardsDialog(destination: TicketListThirdPartySavedCardDestination) {
        // Closes any earlier third-party dialog so only one is open at a time.
        dismissThirdPartyDialogs()
        ThirdPartySavedCardsDialogFragment
            .newInstance(
                ThirdPartySavedCardsParams(
                    destination.ticketName,
                    destination.ticketTypeCode,
                    destination.loyaltyRecognitionId,
                    destination.cards
                ),
                this
            )
            .show(requireActivity().supportFragmentManager, "TAG_THIRD_PARTY_SAVED_CARDS")
    }

    /**
     * Callback from the saved-cards dialog; going through onDestination makes showAddCardDialog
     * dismiss that dialog before opening the add-card one.
     */
    override fun openThirdPartyAddCardDialog(ticketName: String, ticketTypeCode: String, loyaltyRecognitionId: String?) {
        val thirdPartyAddCardDestination = TicketListThirdPartyAddCardDestination(ticketName, ticketTypeCode, loyaltyRecognitionId)
        onDestination(thirdPartyAddCardDestination)
    }

    private fun showAddCardDialog(destination: TicketListThirdPartyAddCardDestination) {
        dismissThirdPartyDialogs()
        ThirdPartyAddCardDialogFragment
            .newInstance(
                ThirdPartyAddCardParams(
                    destination.ticketName,
                    destination.ticketTypeCode,
                    destination.loyaltyRecognitionId
                )
            )
            .show(requireActivity().supportFragmentManager, "TAG_THIRD_PARTY_ADD_CARDS")
    }

    private fun showFriendSubscriptionSavedCardsDialog(destination: TicketListFriendSubscriptionSavedCardDestination) {
        dismissThirdPartyDialogs()

        FriendSubscriptionSavedCardsDialogFragment
            .newInstance(
                FriendSubscriptionSavedCardsParams(
                    destination.ticketName,
                    destination.ticketTypeCode,
                    destination.cards
                )
            )
            .show(requireActivity().supportFragmentManager, "TAG_FRIEND_SUBSCRIPTION_SAVED_CARDS")
    }

    /**
     * Looks up only the saved-cards and add-card tags; a fragment under either tag is dismissed
     * only if it has the expected dialog type.
     */
    private fun dismissThirdPartyDialogs() {
        val existingSavedCardsFragment = requireActivity().supportFragmentManager.findFragmentByTag("TAG_THIRD_PARTY_SAVED_CARDS")
        val existingAddCardFragment = requireActivity().supportFragmentManager.findFragmentByTag("TAG_THIRD_PARTY_ADD_CARDS")

        if (existingSavedCardsFragment != null && existingSavedCardsFragment is ThirdPartySavedCardsDialogFragment) {
            existingSavedCardsFragment.dismiss()
        }
        if (existingAddCardFragment != null && existingAddCardFragment is ThirdPartyAddCardDialogFragment) {
            existingAddCardFragment.dismiss()
        }
    }

    private fun setupCollapsingToolbar(film: Film) {
        collapsingToolbarUtils.setupCollapsingToolbarWithFilm(film, false, collapsingToolbarManagerProvider.getCollapsingToolbarManagerForCurrentActivity())
    }

    /**
     * Rx single that tells whether the order summary should be shown
     *
     * @return single boolean, true when neither seat selection nor concessions are allowed
     */
    override fun shouldShowOrderSummary(): Single<Boolean> {
        // Either seat selection or concessions being allowed makes the transition allowed.
        val transition = OrTransition(
            UseSeatSelectionTransition(mOrderState, seatingData),
            HasConcessions(concessionsService, mOrderState, concessionTabItemMapper, uiFlowSettings)
        )
        // Inverts the result: if seat selection is allowed, isAllowed is true and the Single emits
        // false, so no summary is shown.
        return asRx { transition.isAllowed() }.flatMap { isAllowed -> Single.just(!isAllowed) }
    }

    /**
     * This is called when the external barcode scanner returns a result.
     *
     * @param requestCode requesting code
     * @param resultCode  result code
     * @param intent      intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other request codes are ignored; a cancelled scan, a null result or null contents all
        // reach the view model as an empty string.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
            viewModel.updateVoucherBarcodeFromScanner(scanResult?.contents ?: "")
        }
    }

    /**
     * Constructs the footer view and keeps references to its controls
     *
     * @param inflater inflater
     * @return view
     */
    override fun getFooterContent(inflater: LayoutInflater): View =
        inflater.inflate(R.layout.wizard_bottom_two_buttons, null).apply {
            // Inflated with no parent; the found views go into the shared fields that the stream
            // handlers update, and the casts throw if the layout holds other view types.
            this@WizardTicketListFragment.mNextButton = findViewById<View>(R.id.wizard_bottom_right_button) as Button
            this@WizardTicketListFragment.progressBar = findViewById(R.id.wizard_bottom_spinner)
            this@WizardTicketListFragment.signInView = findViewById(R.id.signintext)
            this@WizardTicketListFragment.totalView = findViewById<View>(R.id.total_view) as OrderTotalView
        }

    /**
     * Keeps the created footer and wires up its buttons
     *
     * @param parentView view
     */
    override fun onCreateFooter(parentView: ViewGroup) {
        // Relies on getFooterContent having set signInView and mNextButton; ?. skips a listener
        // whose view is still missing.
        this.footer = parentView
        this.signInView?.setOnClickListener {
            // Clicks are passed to the view model rather than handled here.
            viewModel.requestLogin(null)
        }
        this.mNextButton?.setOnClickListener {
            viewModel.next()
        }
    }

    /**
     * The toolbar collapses on scroll and starts expanded.
     */
    override fun getToolbarScrollMode(): ToolbarScrollMode = ToolbarScrollMode.Collapsing_Show_Expanded

    /**
     * Scroll position is neither saved on pause nor restored on resume.
     */
    override fun saveScrollStateOnPause(): Boolean = false

    override fun restoreScrollStateOnResume(): Boolean = false

    override fun createComponents(savedInstanceState: Bundle?) { /* No implementation */ }

    override fun commitChanges() { /* No implementation */ }

    override fun onVoucherAdded() {
        // Scrolls to the last adapter position after a voucher is added.
        binding.rvTicketlistTickets.scrollToPosition(adapter.itemCount - 1)
    }

    private fun checkSignInMethods() {
        // One method with issuer "Okta" starts Okta login; a single method with any other issuer
        // does nothing; zero methods or two or more open the general login screen.
        if (signInMethods.size == 1) {
            when (signInMethods[0].issuerName) {
                "Okta" -> {
                    // The token comes back through the oktaToken observer set up in onCreateView.
                    socialSignOnViewModel.oktaLogin(requireContext())
                }
                else -> {
                    // Nothing to do for other issuers
                }
            }
        } else {
            showLogin()
        }
    }
}
