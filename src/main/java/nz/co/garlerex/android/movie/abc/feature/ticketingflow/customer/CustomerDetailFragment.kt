/*
 * Shows the customer-details form bound to an ICustomerDetailViewModel and keeps the order
 * countdown running while the fragment is visible. The lifecycle sets the order of calls: onCreate
 * obtains the view model before onCreateView binds it, and onViewCreated builds the timer helper
 * before onStart uses it. Between onStart and onStop the fragment listens to
 * customerDetailsSavedEvent, and each emission calls onCustomerDetailSaved, which by default moves
 * the state machine on with CONTINUE. onStop hides the keyboard, cancels the timer and drops the
 * subscription.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nz.co.garlerex.android.movie.abc.databinding.FragmentCustomerDetailBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import io.reactivex.disposables.CompositeDisposable

open class CustomerDetailFragment : Fragment() {
    private lateinit var binding: FragmentCustomerDetailBinding
    private var orderTimeout: OrderTimeout? = null
    private val stateMachineActions = Injection.getInjector().getInstance(IStateMachineActions::class.java)
    private var disposable: CompositeDisposable? = null
    private lateinit var orderTimerHelper: OrderTimerViewHelper
    lateinit var viewModel: ICustomerDetailViewModel

    /**
     * Cancels any running timeout before starting a new one, so that repeated starts don't leave
     * two timers writing to the same text view.
     */
    private fun resumeTimer() {
        OrderTimeout.cancelTimer(orderTimeout)
        val orderState: OrderState? = Injection.getInjector().getInstance(OrderState::class.java)
        val paymentSettings: PaymentSettings? = Injection.getInjector().getInstance(PaymentSettings::class.java)
        orderTimeout = OrderTimeout.resumeTimer(
            fragmentManager,
            orderState,
            paymentSettings,
            orderTimerHelper.getTimerTextView(),
            context,
            false
        )

        // Lets the helper update the timer view from the timeout just created, which may be null.
        orderTimerHelper.refreshState(orderTimeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelUtils.findOrInjectViewModel(this, ICustomerDetailViewModel::class.java, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomerDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Open so that subclasses can replace the default step of advancing the purchase flow.
     */
    open fun onCustomerDetailSaved() {
        stateMachineActions.next(Action.CONTINUE)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on first creation, so the view model is configured
        // again each time the fragment returns.
        viewModel!!.configure()
    }

    override fun onStart() {
        super.onStart()

        resumeTimer()
        // A new container is needed on each start because the one disposed in onStop would dispose
        // any subscription added to it later.
        disposable = CompositeDisposable()
        disposable?.add(
            viewModel.customerDetailsSavedEvent
                .subscribe { onCustomerDetailSaved() }
        )
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(this)
        OrderTimeout.cancelTimer(orderTimeout)
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, not in onCreate, because the binding's timer views exist only after
        // onCreateView.
        orderTimerHelper = OrderTimerViewHelper(binding.timerBinding)
    }
}
