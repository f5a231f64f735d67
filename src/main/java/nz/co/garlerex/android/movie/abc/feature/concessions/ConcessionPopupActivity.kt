/*
 * Shows a popup for adding or editing a concession. It hosts a ConcessionPopupFragment built from
 * the ConcessionEditRequest carried in the launching intent. The companion functions put that
 * request under one extra key and start the popup for a result from a fragment. While the popup is
 * visible it runs an order timeout timer. When the order times out, it returns a dedicated result
 * code and closes. It opens and closes with slide-from-bottom animations.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ActivityConcessionPopupBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.interfaces.IOrderTimeOutAction
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.setOrientationForTranslucentWindow

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity

class ConcessionPopupActivity : AppCompatActivity(), IOrderTimeOutAction {

    private lateinit var binding: ActivityConcessionPopupBinding

    @Inject
    private lateinit var orderState: OrderState
    /**
     * Keeps the timer started in onStart so onStop can cancel it; null until the first onStart.
     */
    private var orderTimeOut: OrderTimeout? = null

    @Inject
    private lateinit var paymentSettings: PaymentSettings

    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    private fun setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }


    /**
     * The exit animation is set after super.finish because overridePendingTransition only applies
     * when called right after finish. Every close path goes through here, including
     * handleOrderTimeOut.
     */
    override fun finish() {
        super.finish()
        setExitTransition()
    }

    /**
     * This activity passes itself as the IOrderTimeOutAction to OrderTimeout.startTimer. The
     * result code is set before finish so that the starting fragment receives
     * ORDER_TIME_OUT_RESULT_CODE.
     */
    override fun handleOrderTimeOut() {
        setResult(PurchaseFlowActivity.ORDER_TIME_OUT_RESULT_CODE)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first: uiFlowSettings, orderState and paymentSettings are lateinit,
        // and reading them before this throws UninitializedPropertyAccessException.
        Injection.getInjector().injectMembers(this)
        setOrientationForTranslucentWindow(uiFlowSettings.rotationEnabled)
        // The theme is applied before setContentView so that the inflated layout uses it.
        setTheme(uiFlowSettings.themeId)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_concession_popup)
        // Inflate view and obtain an instance of the binding class

        setEnterTransition()
        // Expects the extra written by the companion functions; if it is missing, casting null to
        // the non-null type makes onCreate throw.
        val editRequest = intent.getSerializableExtra(EDIT_PARAMETERS_KEY) as ConcessionEditRequest
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation and the restored one is not replaced.
        if (savedInstanceState == null) {
            val details = ConcessionPopupFragment.create(editRequest)
            supportFragmentManager.beginTransaction().replace(R.id.content, details).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // The timer is started on every onStart and cancelled on every onStop, so it runs only
        // while the popup is visible and each restart begins a fresh timer.
        orderTimeOut = OrderTimeout.startTimer(supportFragmentManager, orderState, paymentSettings, null, this, false)
    }

    override fun onStop() {
        super.onStop()
        OrderTimeout.cancelTimer(orderTimeOut)
    }

    companion object {
        /**
         * The single key under which every launcher stores the ConcessionEditRequest and from
         * which onCreate reads it.
         */
        private const val EDIT_PARAMETERS_KEY = "nz.co.garlerex.android.movie.abc.ConcessionEditRequest"

        /**
         * Each launcher builds the intent from the fragment's activity and starts it for a result
         * from the fragment, so the result and requestCode return to that fragment. The four
         * functions differ only in which ConcessionEditRequest factory they call.
         */
        fun startForAdding(concession: PurchasableConcession, fragment: Fragment, requestCode: Int) =
                Intent(fragment.activity, ConcessionPopupActivity::class.java).let {
                    it.putExtra(EDIT_PARAMETERS_KEY, ConcessionEditRequest.createForAdding(concession))
                    fragment.startActivityForResult(it, requestCode)
                }

        fun startForEditing(selection: Selection, isPackageItem: Boolean, fragment: Fragment, requestCode: Int) =
                Intent(fragment.activity, ConcessionPopupActivity::class.java).let {
                    it.putExtra(EDIT_PARAMETERS_KEY, ConcessionEditRequest.createForEditing(selection, isPackageItem))
                    fragment.startActivityForResult(it, requestCode)
                }

        /**
         * Same as the adding launcher above, but the deal travels inside the edit request so the
         * popup can apply it.
         */
        fun startForAdding(concession: PurchasableConcession, concessionDeal: SimpleConcessionDeal, fragment: Fragment, requestCode: Int) =
                Intent(fragment.activity, ConcessionPopupActivity::class.java).let {
                    it.putExtra(EDIT_PARAMETERS_KEY, ConcessionEditRequest.createForAdding(concession, concessionDeal))
                    fragment.startActivityForResult(it, requestCode)
                }

        /**
         * Editing variant with a deal; isPackageItem is passed through unchanged to the edit
         * request.
         */
        fun startForEditing(selection: Selection, concessionDeal: SimpleConcessionDeal, isPackageItem: Boolean, fragment: Fragment, requestCode: Int) =
                Intent(fragment.activity, ConcessionPopupActivity::class.java).let {
                    it.putExtra(EDIT_PARAMETERS_KEY, ConcessionEditRequest.createForEditing(selection, concessionDeal, isPackageItem))
                    fragment.startActivityForResult(it, requestCode)
                }
    }
}
