/*
 * Shows a help screen for one booking. Callers build the intent with getLaunchIntent, and onCreate
 * reads the booking id back and places GetHelpFragment in the content container, or cancels and
 * closes when the id is missing. The screen slides in from the bottom and slides out again on
 * finish. Through ITouchEnabler, touches and the back button can be blocked and unblocked
 * together.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ActivityGethelpBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.interfaces.ITouchEnabler
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.setOrientationForTranslucentWindow

class GetHelpActivity : AppCompatActivity(), ITouchEnabler {

    companion object {
        /**
         * Key written by getLaunchIntent and read in onCreate, so both sides must use this same
         * constant.
         */
        private const val EXTRA_BOOKING_ID = "extra-booking-id"
        fun getLaunchIntent(context: Context, booking: Booking): Intent {
            return getLaunchIntent(context, booking.vistaBookingId)
        }

        private fun getLaunchIntent(context: Context, bookingId: String): Intent {
            val intent = Intent(context, GetHelpActivity::class.java)
            intent.putExtra(EXTRA_BOOKING_ID, bookingId)
            return intent
        }
    }

    private lateinit var binding: ActivityGethelpBinding

    private val uiFlowSettings: UiFlowSettings by lazy {
        Injection.getInjector().getInstance(UiFlowSettings::class.java)
    }

    /**
     * Set only by setTouchEnabled; while it is false, onBackPressed drops the back press.
     */
    private var backEnabled = true

    private fun setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }

    /**
     * The exit animation is set after super.finish so that it replaces the default close
     * transition.
     */
    override fun finish() {
        super.finish()
        setExitTransition()
    }

    override fun onBackPressed() {
        if(backEnabled)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)

        // Set before the content view is inflated, using the injected rotation setting.
        setOrientationForTranslucentWindow(uiFlowSettings.rotationEnabled)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gethelp)

        setEnterTransition()

        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            val bookingId = intent.getStringExtra(EXTRA_BOOKING_ID)

            // A missing or empty id returns RESULT_CANCELED to the caller and closes the screen at
            // once, using the slide-out exit.
            if (bookingId.isNullOrEmpty()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content, GetHelpFragment.newInstance(bookingId))
                    .commit()
            }
        }
    }

    override fun setTouchEnabled(enabled: Boolean) {
        if (enabled) {
            window.clearFlags(FLAG_NOT_TOUCHABLE)
        } else {
            // FLAG_NOT_TOUCHABLE makes the window ignore touch input, and the back button is
            // blocked alongside it through backEnabled.
            window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
        }
        backEnabled = enabled

    }

}
