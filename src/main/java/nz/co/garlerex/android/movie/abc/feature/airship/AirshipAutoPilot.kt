/*
 * Hooks into Airship SDK startup and builds the options from fixed values plus the accent colour.
 * Once the SDK is ready, it turns notifications on, passes true to the in-app automation call that
 * setInAutomationPaused also makes, and adds a push listener. The companion functions let other
 * code change those settings afterwards.
 */
package nz.co.garlerex.android.movie.abc.feature.airship

import android.content.Context
import androidx.core.content.ContextCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import java.util.Arrays
import nz.co.garlerex.android.movie.abc.R
import com.urbanairship.push.PushListener
import unnamed.oo
import com.urbanairship.PrivacyManager
import com.urbanairship.messagecenter.MessageCenter

class AirshipAutoPilot : Autopilot() {

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return AirshipConfigOptions.a().apply {
            a = "YOUR_AIRSHIP_APP_KEY"
            b = "YOUR_AIRSHIP_APP_KEY"
            H = "EU"
            A = ContextCompat.getColor(context, R.color.accent)
            y = R.drawable.push_icon
            C = "com.urbanairship.default"
            k = Arrays.asList("*")
            o = true
        }.b()
    }

    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)
        // This runs on every start, so a stored preference of false is switched back to true here.
        setNotificationsEnabled(true)
        InAppAutomation.shared().o(true)
        val zfInit = MessageCenter.shared()
        zfInit.h = { true }
        airship.h.s.add(PushListener { message, background -> })
    }

    companion object {
        /**
         * The paused argument is passed through as given.
         */
        fun setInAutomationPaused(paused: Boolean) {
            InAppAutomation.shared().o(paused)
        }

        fun setNotificationsEnabled(enabled: Boolean) {
            val pushManager = UAirship.j().h
            val isOptIn = pushManager.l
                .b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false)
            // The stored flag defaults to false, so on a fresh install a call with false changes
            // nothing in this block. A call with true writes the flag and sets the permission
            // request key.
            if (isOptIn != enabled) {
                val pref = pushManager.l
                pref.o("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", enabled)

                val permissionManager = pushManager.w
                if (enabled) {
                    pref.o("com.urbanairship.push.REQUEST_PERMISSION_KEY", true)
                    pushManager.i(oo(permissionManager, 16))
                } else {
                    permissionManager.i(2)
                }
                pushManager.t()
            }

            // This analytics step runs on every call, even when the stored flag already matched
            // the requested value.
            val analytics = UAirship.j().r

            if (enabled) {
                analytics.f(analytics.d or PrivacyManager.combine(119))
            } else {
                analytics.c(119)
            }
        }
    }
}
