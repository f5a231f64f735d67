/*
 * Hosts the seat swap screen. Callers build the launch intent with the booking's id and cinema id.
 * On first creation the activity reads them back and places a SeatSwapFragment built from them,
 * and the screen slides in from the bottom and slides back down on finish.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity

class SeatSwapActivity : ForegroundActivity() {

    @Inject
    private lateinit var bookingId: String

    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    companion object {
        /**
         * Both extras are required: onCreate throws IllegalStateException on first creation if
         * either is absent, so this activity should be started through this intent.
         */
        fun getLaunchIntent(context: Context, booking: Booking) =
                Intent(context, SeatSwapActivity::class.java).apply {
                    putExtra(EXTRA_BOOKING_ID, booking.vistaBookingId)
                    putExtra(EXTRA_CINEMA_ID, booking.cinemaId)
                }

        private const val EXTRA_BOOKING_ID = "extra-booking-id"
        private const val EXTRA_CINEMA_ID = "extra-cinema-id"
    }

    private fun setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }

    override fun finish() {
        // The exit animation is set after super.finish so it replaces the default transition for
        // this close, and every finish call passes through here.
        super.finish()
        setExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Members are injected before anything reads uiFlowSettings, because reading that lateinit
        // property first would throw.
        Injection.getInjector().injectMembers(this)
        // The theme is applied before setContentView, so the views inflated by that call use it.
        setTheme(uiFlowSettings.themeId)
        setContentView(R.layout.activity_seat_swap)
        setEnterTransition()

        // Only create a new fragment the first time the activity is created
        if (savedInstanceState == null) {
            bookingId = intent.getStringExtra(EXTRA_BOOKING_ID)
                    ?: throw IllegalStateException("SeatSwapActivity can not be started without passing booking id.")

            val cinemaId = intent.getStringExtra(EXTRA_CINEMA_ID)
                    ?: throw IllegalStateException("SeatSwapActivity can not be started without passing cinema id.")

            // Placed into R.id.content. On recreation this block is skipped and the fragment
            // manager restores the existing fragment.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content, SeatSwapFragment.newInstance(bookingId, cinemaId))
                    .commit()
        }
    }
}
