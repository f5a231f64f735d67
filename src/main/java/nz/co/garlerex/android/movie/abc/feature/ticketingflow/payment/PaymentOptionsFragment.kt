/*
 * Shows the payment options for an order together with any approved partial payments, both held as
 * observable lists in a PaymentOptionsListViewModel that is shared with data binding and two
 * RecyclerView adapters. onCreate injects dependencies, obtains the view model and hands its lists
 * to the adapters. onCreateView and onViewCreated build the binding and attach those adapters.
 * Between onStart and onStop the fragment subscribes to view model events and list callbacks,
 * running every handler on the main thread because each touches views. The order timer is
 * cancelled in onPause and recreated in onResume.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.inject.Inject
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.decorators.BottomSpaceDecoration
import nz.co.garlerex.android.movie.abc.adapters.payment.PartialPaymentListAdapter
import nz.co.garlerex.android.movie.abc.adapters.payment.PaymentOptionsListAdapter
import nz.co.garlerex.android.movie.abc.databinding.FragmentPaymentOptionsBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel
import nz.co.garlerex.android.movie.abc.observables.ListChangerForRecyclerViewAdapter
import nz.co.garlerex.android.movie.abc.ui.fragments.content.IBackNavigationFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.StatefulProgressButtonUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.toRx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy
import androidx.lifecycle.ViewModelProviders

class PaymentOptionsFragment: Fragment(), IBackNavigationFragment {

    /**
     * Filled by injectMembers in onCreate, so it must not be read before that call.
     */
    @Inject
    private lateinit var dialogManager: DialogManager

    @Inject
    private lateinit var stringResources: StringResources

    /**
     * The adapters live as long as the fragment, not the view, and are reattached to the lists
     * each time onViewCreated runs.
     */
    private val adapter = PaymentOptionsListAdapter()
    private val partialPaymentListAdapter = PartialPaymentListAdapter()
    /**
     * These listeners forward list changes to their adapters, but only while registered, which is
     * from onStart to onStop.
     */
    private val rowModelsChangeListener = ListChangerForRecyclerViewAdapter<Any>(adapter)
    private val partialPaymentsChangeListener = ListChangerForRecyclerViewAdapter<TotalPartialPaymentViewModel>(partialPaymentListAdapter)
    /**
     * Assigned in onCreateView; onViewCreated and every helper that touches views read it, so
     * calling them before onCreateView throws.
     */
    private lateinit var binding: FragmentPaymentOptionsBinding
    /**
     * Cleared in onStop rather than disposed, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until the first resumeTimer call; OrderTimeout.cancelTimer is handed this value whether
     * or not it is null.
     */
    private var orderTimeout: OrderTimeout? = null
    /**
     * Set in onViewCreated, which runs before onResume reads it in resumeTimer.
     */
    private lateinit var orderTimerHelper: OrderTimerViewHelper
    private lateinit var paymentOptionsViewModel: PaymentOptionsListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injection.getInjector().injectMembers(this)

        // Any failure to find or inject the view model is logged and turned into a
        // RuntimeException naming the view model class.
        paymentOptionsViewModel = try {
            ViewModelUtils.findOrInjectViewModel(this, PaymentOptionsListViewModel::class.java)
        } catch (ex: Exception) {
            Timber.d(ex)
            throw RuntimeException("Can not instantiate view model: ${PaymentOptionsListViewModel::class.java.canonicalName}")
        }
        // The view model is created with the saved state before its lists are handed to the
        // adapters below.
        paymentOptionsViewModel.create(this, savedInstanceState)

        // The adapters get the same list objects that the change listeners observe in onStart.
        adapter.setModels(paymentOptionsViewModel.rowModels)
        partialPaymentListAdapter.setModels(paymentOptionsViewModel.partialPaymentsToDisplay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentOptionsBinding.inflate(inflater, container, false)

        binding.viewModel = paymentOptionsViewModel

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The countdown does not run while paused; onResume builds a new one.
        OrderTimeout.cancelTimer(orderTimeout)
    }

    override fun onResume() {
        super.onResume()

        // The timeout in the shared OrderState is set only if it is missing, and then the
        // on-screen timer is restarted from it.
        OrderTimeout.resetTimeoutIfNull(
            Injection.getInjector().getInstance(OrderState::class.java),
            Injection.getInjector().getInstance(PaymentSettings::class.java))
        resumeTimer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the bundle and gets it back in create on
        // recreation.
        paymentOptionsViewModel.saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Applies the current processing state at once instead of waiting for the first change.
        refreshProgressState()

        disposables.add(paymentOptionsViewModel.selectionChangedEvent.observeOn(AndroidSchedulers.mainThread()).subscribe { this.onSelectionChanged(it) })
        disposables.add(paymentOptionsViewModel.approvedPartialPaymentMethods.toRx().observeOn(AndroidSchedulers.mainThread()).subscribe { this.refreshPartialPayments() })
        disposables.add(paymentOptionsViewModel.paymentFormIsProcessing.toRx().observeOn(AndroidSchedulers.mainThread()).subscribe { this.refreshProgressState() })
        // A reset request cancels the running timer and resets the date stamp held in OrderState.
        disposables.add(paymentOptionsViewModel.resetOrderTimer.observeOn(AndroidSchedulers.mainThread()).subscribe {
            OrderTimeout.cancelTimerAndResetDateStamp(orderTimeout, Injection.getInjector().getInstance(OrderState::class.java))
        })

        // Each alert dialog event is mapped to the dialog shown for it
        disposables.add(ObservableFlatMapSingle(paymentOptionsViewModel.alertDialog, { (title, message): PaymentErrorDialog ->
            dialogManager.showAlertDialog(title, message,
                stringResources.getString(R.string.general_ok),
                activity = activity)
        }, false).subscribeBy(
            onError = {
                Timber.d(it)
            },
            onNext = {}
        ))

        // Registered after the Rx subscriptions and removed in onStop, so a list change reaches an
        // adapter only while the fragment is started.
        paymentOptionsViewModel.rowModels.addOnListChangedCallback(rowModelsChangeListener)
        paymentOptionsViewModel.partialPaymentsToDisplay.addOnListChangedCallback(partialPaymentsChangeListener)

        // Syncs the partial payment list height and contents with the current approved methods at
        // start.
        refreshPartialPayments()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes every subscription made in onStart but leaves the container usable.
        disposables.clear()

        paymentOptionsViewModel.rowModels.removeOnListChangedCallback(rowModelsChangeListener)
        paymentOptionsViewModel.partialPaymentsToDisplay.removeOnListChangedCallback(partialPaymentsChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment is not attached; it is attached while its view is being
        // created.
        binding.list.addItemDecoration(BottomSpaceDecoration(context!!))
        binding.list.adapter = adapter
        binding.partialPaymentsList.adapter = partialPaymentListAdapter
        // Without a movement method, links in the terms text would not respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        orderTimerHelper = OrderTimerViewHelper(binding.timerBinding)
    }

    /**
     * The list height is set for the current method count before the displayed payments are
     * updated.
     */
    private fun refreshPartialPayments() {
        refreshMaxHeightForPartialPayments()
        paymentOptionsViewModel.updatePartialPayments(paymentOptionsViewModel.approvedPartialPaymentMethods)
    }

    /**
     * Hides the keyboard, rebinds the previously and newly selected rows by their index in
     * rowModels, then scrolls to the new row.
     */
    private fun onSelectionChanged(paymentOptionSelectionUpdate: PaymentOptionSelectionState) {
        KeyboardUtils.hideKeyboard(this)

        if (paymentOptionSelectionUpdate.previousSelection != null) {
            val unselectIndex = paymentOptionsViewModel.rowModels.indexOf(paymentOptionSelectionUpdate.previousSelection)
            adapter.notifyItemChanged(unselectIndex)
        }

        if (paymentOptionSelectionUpdate.currentSelection != null) {
            val selectedIndex = paymentOptionsViewModel.rowModels.indexOf(paymentOptionSelectionUpdate.currentSelection)
            adapter.notifyItemChanged(selectedIndex)
            // The scroll waits for the platform's medium animation time so the row change can
            // animate first; if the list is still animating or laying out, the scroll is skipped
            // and not retried.
            binding.list.postDelayed({
                if (!binding.list.isAnimating && !binding.list.isComputingLayout) {
                    binding.list.smoothScrollToPosition(selectedIndex)
                }
            }, resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        }
    }

    /**
     * Fewer than MAX_PARTIAL_PAYMENTS_TO_DISPLAY methods use WRAP_CONTENT; otherwise the height is
     * fixed at two and a half rows of 48dp. At density 2.0 that is 48 * 2.0 = 96px per row, times
     * 2.5 = 240px; at density 1.5 it is 72 * 2.5 = 180px.
     */
    private fun refreshMaxHeightForPartialPayments() {
        if (paymentOptionsViewModel.approvedPartialPaymentMethods.count() < MAX_PARTIAL_PAYMENTS_TO_DISPLAY) {
            // Layout is requested only when the height actually changes, so repeated refreshes
            // with the same count cost nothing.
            if (binding.partialPaymentsList.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                binding.partialPaymentsList.layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT
                binding.partialPaymentsList.requestLayout()
            }
        }
        else {
            val scale = binding.partialPaymentsList.resources.displayMetrics.density
            val ROW_HEIGHT_SPECIFIED = 48 * scale
            val heightOfVisibleRows = ROW_HEIGHT_SPECIFIED * 2.5
            val roundedHeight = heightOfVisibleRows.toInt()

            if (binding.partialPaymentsList.layoutParams.height != roundedHeight) {
                binding.partialPaymentsList.layoutParams.height = roundedHeight
                binding.partialPaymentsList.requestLayout()
            }
        }
    }

    /**
     * The keyboard is hidden first; whether the back press is consumed is decided by the view
     * model.
     */
    override fun onBackPressed(): Boolean {
        KeyboardUtils.hideKeyboard(this)
        return paymentOptionsViewModel.goBack()
    }

    /**
     * paymentFormIsProcessing must hold a non-null value here, since !! throws otherwise.
     */
    private fun refreshProgressState() {
        // window touches are disabled while the payment form is processing
        StatefulProgressButtonUtils.setWindowTouchEnabled(activity, paymentOptionsViewModel.paymentFormIsProcessing.get()!!.not())
    }

    /**
     * Cancelling first means only the newest OrderTimeout created here keeps running.
     */
    private fun resumeTimer() {
        OrderTimeout.cancelTimer(orderTimeout)
        orderTimeout = OrderTimeout.resumeTimer(
            fragmentManager,
            Injection.getInjector().getInstance(OrderState::class.java),
            Injection.getInjector().getInstance(PaymentSettings::class.java),
            orderTimerHelper.timerTextView,
            context, false)
        // The timer view is refreshed from the new timeout, which may be null.
        orderTimerHelper.refreshState(orderTimeout)
    }

    companion object {
        /**
         * With three or more approved methods the partial payment list stops wrapping and takes
         * the fixed height.
         */
        private const val MAX_PARTIAL_PAYMENTS_TO_DISPLAY = 3
    }
}
