/*
 * Runs the pay-with-points checkout screen and acts as the view that PayWithPointsViewController
 * drives through the PayWithPointsView callbacks. onCreate injects dependencies and gives the
 * controller its view model. onCreateView binds the layout. onStart restarts the order timer.
 * onResume shows the title and footer and initializes the controller, and onPause clears the
 * footer and cleans up the controller. The footer's next button starts checkout. While progress is
 * showing, the button and back press stay disabled until hideProgress restores them.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentPayWithPointsBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils

class PayWithPointsFragment : VistaContentFragment(), PayWithPointsView, IFooter {

    @Inject
    private lateinit var footerActivityManager: IFooterActivityManager
    @Inject
    private lateinit var titleManager: ITitleManager
    @Inject
    private lateinit var stringResources: StringResources
    @Inject
    lateinit var stateMachineActions: IStateMachineActions
    @Inject private lateinit var viewController: PayWithPointsViewController
    @Inject private lateinit var paymentSettings: PaymentSettings

    /**
     * Assigned in onCreateView; showItems fails with an uninitialized-lateinit error if it runs
     * before that.
     */
    private lateinit var binding : FragmentPayWithPointsBinding
    /**
     * nextButton and progressBar are assigned only in getFooterContent, so every method that
     * touches them needs the footer to have been built first.
     */
    private lateinit var nextButton: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var orderTimerHelper : OrderTimerViewHelper
    private var orderTimeout: OrderTimeout? = null
    /**
     * Keeps the checkout label so hideProgress can put it back after showProgress blanks it; it
     * stays null until updateOrderTotal runs.
     */
    private var buttonText: Spanned? = null
    private var footer: ViewGroup? = null

    /**
     * False only between showProgress and hideProgress; onBackPressed reads it.
     */
    private var backEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injection.getInjector().injectMembers(this)

        // The view model is attached here so it is in place before onResume calls
        // viewController.initialize.
        viewController.setViewModel(ViewModelUtils.findOrInjectViewModel(this, PayWithPointsViewModel::class.java))
    }

    override fun onCreateFooter(footer: ViewGroup) {
        this.footer = footer

        // Depends on getFooterContent having run first, because nextButton is only assigned there.
        nextButton.setOnClickListener ({
            viewController.onCheckoutClicked()
        })
    }

    override fun getFooterContent(inflater: LayoutInflater): View {
        // Inflated with no root and not attached; the view is returned for the caller to place.
        val view = inflater.inflate(R.layout.wizard_bottom, null, false)

        nextButton = view.findViewById(R.id.wizard_bottom_next_button)
        progressBar = view.findViewById(R.id.wizard_bottom_spinner)
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPayWithPointsBinding.inflate(inflater).apply {
            viewController = this@PayWithPointsFragment.viewController
            // onStart reads orderTimerHelper, and onCreateView runs before onStart in the fragment
            // lifecycle.
            orderTimerHelper = OrderTimerViewHelper(this.timerBinding)
        }
        return binding.root
    }

    override fun onPause() {
        // Removes the footer views while paused; onResume calls displayFooter again.
        footer?.removeAllViews()
        viewController.cleanup()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        titleManager.displayTitle(R.string.pay_with_points_title)
        footerActivityManager.displayFooter(activity, this, true)
        viewController.initialize(this)
    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun showItems(items: List<PayWithPointsItemViewController>) {
        // Builds a new adapter each time, so the list is replaced completely on every call.
        binding.rvItems.adapter = PayWithPointsAdapter(items, viewController, stringResources)
    }

    override fun updateOrderTotal(orderTotal: String) {
        val checkoutLabel = context?.getString(R.string.order_summary_checkout_button_label)
        // With a label "Checkout" and a total "$12.00", the text becomes a bold "Checkout"
        // followed by a plain "$12.00".
        buttonText = Html.fromHtml("<b>$checkoutLabel</b> $orderTotal")
        nextButton.text = buttonText
    }

    override fun showProgress() {
        // The label is blanked so the spinner shows alone.
        nextButton.text = ""
        progressBar.visibility = View.VISIBLE
        nextButton.isEnabled = false
        backEnabled = false
    }

    override fun hideProgress() {
        nextButton.text = buttonText
        progressBar.visibility = View.GONE
        nextButton.isEnabled = true
        backEnabled = true
    }

    override fun goToNextPage() {
        stateMachineActions.next(Action.CONTINUE)
    }

    /**
     * When back is allowed, the controller is told and false is returned, leaving the press
     * unconsumed.
     */
    override fun onBackPressed(): Boolean {
        // Consume the back press while a checkout is in progress
        return if (backEnabled) {
            viewController.onBackPressed()
            false
        } else true
    }

    private fun startTimer() {
        // Cancels any earlier timeout so that a second onStart does not leave two timers running.
        orderTimeout?.let { OrderTimeout.cancelTimer(it) }
        val timeout = OrderTimeout.startTimer(
            fragmentManager,
            orderState,
            paymentSettings,
            orderTimerHelper.timerTextView,
            context,
            false
        )
        orderTimeout = timeout
        // Points the helper at the new timeout so the timer view shows its state.
        orderTimerHelper.refreshState(timeout)
    }

}
