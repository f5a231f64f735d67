/*
 * Runs the add-tip step of an order: four preset chips, a custom percent field and a custom amount
 * field send the user's choice to AddTipViewModel, whose viewData is bound back into the layout
 * and into the checkout button in the footer. The ViewModel is fetched in onCreate, and the
 * binding is inflated in onCreateView. All view subscriptions are then wired in onViewCreated and
 * collected in compositeDisposable, which onDestroyView clears. The footer is built in two steps:
 * getFooterContent assigns nextButton and progressBar, and onCreateFooter then uses nextButton, so
 * getFooterContent must run first. Submit results either toggle the loading state, show a toast,
 * or advance the state machine with CONTINUE.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.AddTipFragmentBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper
import nz.co.garlerex.android.movie.abc.utils.DecimalDigitsInputFilter
import nz.co.garlerex.android.movie.abc.utils.observeEventOnView
import nz.co.garlerex.android.movie.abc.utils.observeOnView
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.abc.utils.toast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.plusAssign

class AddTipFragment : VistaContentFragment(), IFooter {
    @Inject private lateinit var footerActivityManager: IFooterActivityManager
    @Inject private lateinit var paymentSettings: PaymentSettings

    @Inject lateinit var stateMachineActions: IStateMachineActions

    private lateinit var binding: AddTipFragmentBinding
    private lateinit var viewModel: AddTipViewModel
    private lateinit var orderTimerHelper: OrderTimerViewHelper
    /**
     * Collects the click and text-change subscriptions from onViewCreated; clear() rather than
     * dispose() leaves it reusable when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    private var footer: ViewGroup? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var nextButton: Button
    /**
     * Holds the last built checkout label so bindLoadingState can put it back after blanking the
     * button while loading.
     */
    private var nextButtonText: Spanned? = null

    /**
     * Null until the first onStart; kept so that startTimer can cancel the previous timer.
     */
    private var orderTimeout: OrderTimeout? = null

    override fun onBackPressed(): Boolean {
        KeyboardUtils.hideKeyboard(this)

        // The view model is told to drop the tip before the default back handling, whose result
        // decides whether the press is consumed.
        viewModel.removeTip()

        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)

        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(AddTipViewModel::class.java as Class<ViewModel>) as AddTipViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: ${AddTipViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddTipFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the view subscriptions before the view goes away, so that no click or text
        // handler reaches a destroyed binding.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun onResume() {
        super.onResume()
        footerActivityManager.displayFooter(activity, this, true)
    }

    override fun onPause() {
        // Removes the footer content on pause; onResume asks the footer manager to show it again.
        footer?.removeAllViews()
        super.onPause()
    }

    override fun onCreateFooter(parent: ViewGroup) {
        footer = parent
        observeOnView(viewModel.viewData) {
            // For example, a label of "Checkout" and an orderTotalWithTip of "$25.50" give bold
            // "Checkout" followed by "$25.50".
            nextButtonText = Html.fromHtml(
                "<b> ${getString(R.string.order_summary_checkout_button_label)} </b> ${it.orderTotalWithTip}")
            nextButton.text = nextButtonText
        }

        nextButton.setOnClickListener { viewModel.submit() }
    }

    override fun getFooterContent(inflater: LayoutInflater): View? {
        // inflate the view
        val footerView = inflater.inflate(R.layout.wizard_bottom, null, false)

        // assign member variables
        nextButton = footerView.findViewById<Button>(R.id.wizard_bottom_next_button)!!
        // The !! makes a missing id in wizard_bottom fail here at once rather than later.
        progressBar = footerView.findViewById<ProgressBar>(R.id.wizard_bottom_spinner)!!

        return footerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(getString(R.string.add_tip_page_title))

        orderTimerHelper = OrderTimerViewHelper(binding.timerBadge)

        binding.tipCustomAmountEditText.filters = arrayOf(DecimalDigitsInputFilter(digitsAfterZero = 2))

        // merge the clicks of the four preset chips into their option index
        compositeDisposable += Observable.fromArray(
            ObservableMap(binding.tipOption0Chip.clicks()) { 0 },
            ObservableMap(binding.tipOption1Chip.clicks()) { 1 },
            ObservableMap(binding.tipOption2Chip.clicks()) { 2 },
            ObservableMap(binding.tipOption3Chip.clicks()) { 3 }
        ).flatMap(Functions.identity(), false, 4).subscribe {
            // A maxConcurrency of 4 matches the four click streams, so all of them stay subscribed
            // together and any chip emits its index.
            viewModel.selectOption(it)
            KeyboardUtils.hideKeyboard(this)
        }

        compositeDisposable += binding.customAmountButton.clicks().subscribe {
            // The custom amount button resets the custom percent to zero.
            viewModel.setTipCustomPercent(0)
        }

        compositeDisposable += binding.tipCustomPercentEditText.textChanges().subscribe {
            // textChanges also fires on subscription and whenever the viewData observer calls
            // setText, so only edits made while the field has focus go to the view model, which
            // stops a feedback loop.
            if (binding.tipCustomPercentEditText.isFocused) {
                // Empty or non-numeric text such as "" or "5a" parses to null and is passed on
                // through orZero.
                val percent = it.toString().toLongOrNull()
                viewModel.setTipCustomPercent(percent.orZero())
            }
        }

        compositeDisposable += binding.tipCustomAmountEditText.textChanges().subscribe {
            if (binding.tipCustomAmountEditText.isFocused) {
                // "12.5" is sent as 12.5, while text that fails to parse goes through orZero like
                // the percent field.
                viewModel.setTipCustomAmount(it.toString().toDoubleOrNull().orZero())
            }
        }

        observeOnView(viewModel.viewData) {
            binding.viewData = it

            binding.tipCustomAmountEditText.run {
                // The value is written only into a field the user is not editing, so typing is
                // never overwritten and the cursor does not jump.
                if (!isFocused) {
                    setText(it.tipTotalNoCurrencySymbol)
                }
            }
            binding.tipCustomPercentEditText.run {
                if (!isFocused) {
                    setText(it.tipCustomPercent)
                }
            }
        }

        observeEventOnView(viewModel.submittedResult) { result ->
            when (result) {
                is ResultStateLoading -> bindLoadingState(true)
                is ResultStateError -> {
                    bindLoadingState(false)
                    // Only TipExceedMaximumException gets the maximum-tip message; every other
                    // error shows the generic one.
                    if (result.error is TipExceedMaximumException) {
                        toast(R.string.add_tip_exceeds_maximum)
                    } else {
                        toast(R.string.get_help_error_message)
                    }
                }
                is ResultStateSuccess -> { bindLoadingState(false); stateMachineActions.next(Action.CONTINUE) }
                is ResultStateIdle -> { /* Do Nothing */ }
            }
        }

        // Runs last, after every subscription and observer above is in place.
        viewModel.resetTipSelection()
    }

    private fun bindLoadingState(isLoading: Boolean) {
        // A result can arrive before getFooterContent has assigned the footer views, so each view
        // is touched only once it is initialized.
        if (::nextButton.isInitialized) {
            nextButton.run {
                // The label is blanked while loading and restored from nextButtonText afterwards;
                // if no viewData has built a label yet, the text is set to null.
                text = if (isLoading) "" else nextButtonText
                isEnabled = !isLoading
            }
        }

        if (::progressBar.isInitialized) {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun startTimer() {
        // Any running timer is cancelled first, so a restart on a later onStart never leaves two
        // timers writing to the same timer text view.
        orderTimeout?.run(OrderTimeout::cancelTimer)
        val timeout = OrderTimeout.startTimer(
            fragmentManager, orderState, paymentSettings, orderTimerHelper.timerTextView, context, false)
        orderTimeout = timeout
        // The helper is refreshed with the new timeout so the badge shows its state.
        orderTimerHelper.refreshState(timeout)
    }
}
