/*
 * Hosts the refund screen. It reads a booking id from its launch intent, applies orientation and
 * theme from UiFlowSettings, sets up a toolbar with a close icon, and places a RefundFragment for
 * that booking in the content container. Start it through getLaunchIntent so that the extra key
 * matches. While touch is turned off through setTouchEnabled, back presses are ignored too, so the
 * user can't leave in the middle of a refund.
 */
package nz.co.garlerex.android.movie.abc.feature.refund

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ActivityRefundBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity

class RefundActivity : ForegroundActivity() {

    private val uiFlowSettings: UiFlowSettings by lazy {
        Injection.getInjector().getInstance(UiFlowSettings::class.java)
    }

    private lateinit var binding: ActivityRefundBinding

    private fun configureToolbar() {
        // The drawable is mutated before tinting so the white filter doesn't change other users of
        // the same drawable resource.
        val closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_black)?.apply {
            mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        binding.toolbar.apply {
            title = getString(R.string.label_refund)
            navigationIcon = closeIcon
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }

    /**
     * The exit animation is set right after super.finish so the slide-out replaces the default
     * close transition.
     */
    override fun finish() {
        super.finish()
        setExitTransition()
    }

    override fun onBackPressed() {
        if (mBackEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injection.getInjector().injectMembers(this)

        requestedOrientation =
                if (uiFlowSettings.rotationEnabled) ActivityInfo.SCREEN_ORIENTATION_SENSOR
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(uiFlowSettings.themeId)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund)

        configureToolbar()

        setEnterTransition()

        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // only added on first creation. A missing or empty booking id ends the screen as cancelled
        // instead.
        if (savedInstanceState == null) {
            val bookingId = intent.getStringExtra(EXTRA_BOOKING_ID)
            if (bookingId.isNullOrEmpty()) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.content, RefundFragment.newInstance(bookingId))
                        .commit()
            }
        }
    }

    override fun setTouchEnabled(enabled: Boolean) {
        if (enabled)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Keeps back navigation in step with touch handling, and onBackPressed checks this flag.
        mBackEnabled = enabled
    }

    companion object {
        private const val EXTRA_BOOKING_ID = "extra-booking-id"

        /**
         * The extra carries booking.vistaBookingId, which onCreate reads back.
         */
        fun getLaunchIntent(context: Context, booking: Booking): Intent =
                Intent(context, RefundActivity::class.java).apply {
                    putExtra(EXTRA_BOOKING_ID, booking.vistaBookingId)
                }
    }
}
