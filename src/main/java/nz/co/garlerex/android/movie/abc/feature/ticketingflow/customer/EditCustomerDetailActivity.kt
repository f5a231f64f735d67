/*
 * Hosts EditCustomerDetailFragment in an activity that slides up from the bottom, with a white
 * close icon that acts as back. On an order timeout it finishes with
 * PurchaseFlowActivity.ORDER_TIME_OUT_RESULT_CODE, so the caller can tell a timeout apart from a
 * normal save or close.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ActivityEditCustomerDetailBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.interfaces.IOrderTimeOutAction
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity
import nz.co.garlerex.android.movie.abc.utils.setOrientationForTranslucentWindow
import com.google.inject.Inject

class EditCustomerDetailActivity : ForegroundActivity(), IOrderTimeOutAction {

    /**
     * Filled by injectMembers in onCreate and read right after it, so it must not be used before
     * that call.
     */
    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    private lateinit var binding: ActivityEditCustomerDetailBinding

    companion object {
        /**
         * Request code for starting this screen for a result.
         */
        const val EDIT_CUSTOMER_DETAILS_REQUEST_CODE = 905
    }

    private fun configureToolbar() {
        // set up the toolbar menu
        val cross: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_close_black)
        // mutate gives this drawable its own state, so the white tint doesn't change other users
        // of the same icon resource.
        cross?.mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val toolbar = binding.toolbar
        toolbar.title = getString(R.string.customer_details_page_title)
        toolbar.navigationIcon = cross
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }

    override fun finish() {
        super.finish()
        // Overriding the transition right after finish makes the slide-down exit animation replace
        // the default one.
        setExitTransition()
    }

    //region IOrderTimeOutAction

    override fun handleOrderTimeOut() {
        // The result code is set before finish, since the result is sent when the activity
        // finishes.
        setResult(PurchaseFlowActivity.ORDER_TIME_OUT_RESULT_CODE)
        finish()
    }
    //endregion

    //region activity events
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection, rotation and theme come before setContentView, so the layout inflates with
        // the configured theme.
        Injection.getInjector().injectMembers(this)
        setOrientationForTranslucentWindow(uiFlowSettings.rotationEnabled)
        setTheme(uiFlowSettings.themeId)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_customer_detail)
        configureToolbar()
        setEnterTransition()

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would create a duplicate.
        if (savedInstanceState == null) {
            val fragment = EditCustomerDetailFragment()
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }
    //endregion
}
