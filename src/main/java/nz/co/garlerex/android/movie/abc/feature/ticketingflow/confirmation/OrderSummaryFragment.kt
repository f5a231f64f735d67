/*
 * Shows the order summary as a bottom sheet whose list, adapter and bindings come from an injected
 * OrderSummaryViewController. Each onResume subscribes to the controller's streams for errors,
 * edit requests, checkout, close and lock changes, and onPause disposes them through recycleBin
 * and cleans up the controller. An edit request opens ConcessionPopupActivity for a result.
 * onActivityResult then either re-initializes the controller, setting edited so the following
 * onResume skips a second initialize, or ends the sheet with killingMyself set. Locking makes the
 * sheet neither hideable nor cancelable until an unlock arrives.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryMainLayoutBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionPopupActivity
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.onBottomSheetShow
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import kotlin.Pair
import io.reactivex.rxkotlin.subscribeBy

class OrderSummaryFragment : BottomSheetDialogFragment() {
    @Inject
    private lateinit var controller: OrderSummaryViewController

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    @Inject
    private lateinit var ticketingSettings: TicketingSettings

    /**
     * Request code passed with every concession edit launch; onActivityResult branches on the
     * result code only.
     */
    private val EDIT_CONCESSION_REQUEST_CODE = 2001
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private val recycleBin = CompositeDisposable()

    interface OnCheckoutListener {
        fun onCheckoutClick()
    }

    private var onCheckoutListener: OnCheckoutListener? = null
    /**
     * False while locked; drawerCloseRequest dismisses the sheet only when this is true.
     */
    private var isUnlocked = true
    /**
     * True when onActivityResult has already re-initialized the controller, so the next onResume
     * skips initialize; onResume and startEditRequest both reset it to false.
     */
    private var edited = false
    /**
     * Assigned only once the sheet is shown, so every use first checks isInitialized.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set when an edit ends with a result other than OK or canceled; after that the dismiss is not
     * forwarded to onDismissListener and onResume subscribes to nothing.
     */
    private var killingMyself = false

    init {
        Injection.getInjector().injectMembers(this)
    }

    private fun doCheckout() {
        onCheckoutListener?.onCheckoutClick()
    }

    private fun expandDialog() {
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleError(e: Throwable) {
        Timber.e(e, "Order summary error")
        errorPresenter.showError(R.string.message_generic_network_error)
        dialog?.dismiss()
    }

    private fun lock() {
        isUnlocked = false
        // A lock can arrive before the sheet is shown; in that case only cancelability changes.
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.isHideable = false
        }
        dialog?.setCancelable(false)
    }

    private fun showEditConcession(selection: Selection) {
        ConcessionPopupActivity.startForEditing(selection, false, this, EDIT_CONCESSION_REQUEST_CODE)
    }

    private fun showEditConcession(selection: Selection, simpleConcessionDeal: SimpleConcessionDeal) {
        ConcessionPopupActivity.startForEditing(selection, simpleConcessionDeal, false, this, EDIT_CONCESSION_REQUEST_CODE)
    }

    /**
     * Picks the edit overload by whether the pair carries a deal; with the deal null, only the
     * selection is passed.
     */
    private fun startEditRequest(ps:  Pair<out Selection, SimpleConcessionDeal?>) {
        edited = false
        val deal = ps.second
        if (deal == null) {
            showEditConcession(ps.first)
        } else {
            showEditConcession(ps.first, deal)
        }
    }

    private fun unlock() {
        isUnlocked = true
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.isHideable = true
        }
        dialog?.setCancelable(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * RESULT_OK (-1) or RESULT_CANCELED (0) reloads the summary; any other code, such as
     * RESULT_FIRST_USER (1), releases the controller and closes the sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            edited = true
            controller.initialize(activity)
        } else {
            controller.cleanup()
            killingMyself = true
            dialog?.dismiss()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OrdersummaryMainLayoutBinding.inflate(inflater)
        binding.ordersummaryListview.layoutManager = LinearLayoutManager(inflater.context)
        binding.controller = controller
        binding.ordersummaryListview.adapter = controller.adapter
        onBottomSheetShow { bottomSheet, behavior ->
            bottomSheetBehavior = behavior
            // Keeping peekHeight equal to the sheet's height after each layout makes the collapsed
            // state show the whole sheet.
            bottomSheet.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                bottomSheetBehavior.peekHeight = bottomSheet.height
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!killingMyself) {
            if (onDismissListener != null) {
                onDismissListener?.onDismiss(dialog)
            }
        }
    }

    /**
     * Subscriptions are cleared, not disposed, so the same CompositeDisposable still accepts the
     * new ones added in onResume.
     */
    override fun onPause() {
        super.onPause()
        controller.cleanup()
        recycleBin.clear()
    }

    override fun onResume() {
        super.onResume()
        if (!killingMyself) {
            recycleBin.add(controller.currentError.subscribeBy(onNext = { e -> handleError(e) }))
            recycleBin.add(controller.editRequest.subscribeBy(onError = { e -> handleError(e) }, onNext = { ps -> startEditRequest(ps) }))
            recycleBin.add(controller.checkoutRequested.subscribeBy(onNext = { doCheckout() }))
            recycleBin.add(controller.drawerCloseRequest.subscribeBy(onNext = {
                if (isUnlocked) {
                    dialog?.dismiss()
                }
            }))
            recycleBin.add(controller.checkoutButtonPressed.subscribeBy(onNext = { lock() }))
            recycleBin.add(controller.lockRequested.subscribeBy(onNext = { value ->
                if (value!!) {
                    lock()
                } else {
                    unlock()
                }
            }))
            // Skipped right after an edit result, since onActivityResult already initialized the
            // controller.
            if (!edited) {
                controller.initialize(context)
            }
            edited = false
            recycleBin.add(controller.onAnyButtonClick.subscribeBy(onNext = { expandDialog() }))
        }
    }

    fun setOnCheckoutListener(listener: OnCheckoutListener) {
        onCheckoutListener = listener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        onDismissListener = listener
    }
}
