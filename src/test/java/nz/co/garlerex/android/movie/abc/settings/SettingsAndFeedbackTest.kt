/*
 * One Robolectric scenario against a CinemaServer, plus companion helpers that
 * FeedbackHelpAndWebPagesTest imports. startApp goes from the splash screen to home, and
 * openFeedback taps the menu drawer footer and returns the activity it starts. fillFeedback
 * answers the spinner's dialog and types into the form, and click taps a preference's row in a
 * ListView. The test sends feedback and checks what the server kept. It then sets the analytics
 * opt-in in one SettingsActivity and reads it back from a second one and from
 * ApplicationDataRepository, so the choice has to outlast the first activity.
 */
package nz.co.garlerex.android.movie.abc.settings

import android.app.Activity
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceScreen
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackActivity
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationDataRepository
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import nz.co.garlerex.android.movie.abc.ui.activities.SettingsActivity
import nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import server.CinemaServer

/**
 * The job from the start: the user sends feedback from the menu (an empty form is refused) and
 * turns on the analytics opt-in in the settings, which holds when the settings are opened again.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsAndFeedbackTest {

    @Test
    fun userSendsFeedbackAndChangesASetting() {
        AppHost.start("NTH").use { server ->
            val main = startApp(server)

            val feedback = openFeedback(server, main) as FeedbackActivity
            val send = feedback.findViewById<Button>(R.id.submit_button)
            // Sending the empty form shows both errors, and Send is then off.
            send.performClick()
            Screens.waitUntil(500) { false }
            assertTrue(Screens.texts(feedback.window.decorView).containsAll(listOf(
                    "  AppCompatTextView #textinput_error: Please enter your message.",
                    "  AppCompatTextView #feedback_option_error: Please select what your feedback is about.")))
            assertFalse(send.isEnabled)

            // Filling the form turns Send back on. The cinema chosen by name is kept as cinemaId
            // "0001".
            fillFeedback(feedback, "Harbour Central", "ana@example.com", "The seats were great")
            send.performClick()
            Screens.settle(server)
            assertTrue("  AppCompatTextView #textview_feedback_sent: Feedback sent" in Screens.texts(feedback.window.decorView))
            // single() proves exactly one message was kept.
            val kept = server.data.getAsJsonObject("feedback").getAsJsonArray("messages").single().asJsonObject
            assertEquals("The seats were great", kept["message"].asString)
            assertEquals("0001", kept["cinemaId"].asString)
            assertEquals(1, server.requests.count { it.startsWith("POST /mobile/api/v1/feedback") })

            // The settings screen is built directly, not reached through the app's menu.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
            Screens.settle(server)
            val texts = Screens.texts(settings.get().window.decorView).joinToString("\n")
            assertTrue("App settings" in texts && "Analytics" in texts)
            // the developer settings stay behind their switch, which the cinema's settings leave off
            assertFalse("Test settings" in texts)
            // The analytics entry is a nested PreferenceScreen. Clicking its row opens a dialog
            // whose own list holds the opt-in.
            val analytics = settingsFragment(settings.get()).findPreference("vista_preferences_button_analytics_settings") as PreferenceScreen
            click(settings.get().findViewById(android.R.id.list), analytics)
            val optIn = analytics.findPreference("vista_pref_send_analytics_feedback_enabled") as CheckBoxPreference
            assertFalse(optIn.isChecked)
            click(analytics.dialog.findViewById(android.R.id.list), optIn)
            analytics.dialog.dismiss()
            // The first activity goes through pause, stop and destroy before another is built, so
            // the checked state must come from what was stored.
            settings.pause().stop().destroy()

            val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            assertTrue((settingsFragment(again).findPreference("vista_pref_send_analytics_feedback_enabled") as CheckBoxPreference).isChecked)
            // The app's repository reads the same opt-in as on.
            assertTrue(Injection.getInjector().getInstance(ApplicationDataRepository::class.java).hasOptedInForAnalyticsTracking)
        }
    }

    companion object {
        /** The start: the splash screen, then the home page the app opens after its launch. */
        fun startApp(server: CinemaServer): Activity {
            // This follows the same path as RatingHost.home: setup runs the splash screen, settle
            // lets it load, and startNext builds the activity it started.
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            Screens.settle(server)
            return Screens.startNext()!!.also { Screens.settle(server) }
        }

        /** Opens the feedback form from the menu drawer's footer. */
        fun openFeedback(server: CinemaServer, main: Activity): Activity {
            // The footer click starts the feedback activity, which startNext takes and settle lets
            // load.
            main.findViewById<View>(R.id.ll_menudrawer_footer).performClick()
            Screens.settle(server)
            return Screens.startNext()!!.also { Screens.settle(server) }
        }

        /** Picks what the feedback is about in the spinner's list and types the address and message. */
        fun fillFeedback(feedback: Activity, about: String, email: String, message: String) {
            // Clicking the spinner opens an AlertDialog list, and the item whose adapter value
            // equals about is clicked. first() fails if no choice has that text.
            feedback.findViewById<AdvancedSpinner>(R.id.feedback_option_spinner).performClick()
            val choices = ShadowAlertDialog.getLatestAlertDialog()
            val adapter = choices.listView.adapter
            shadowOf(choices).clickOnItem((0 until adapter.count).first { adapter.getItem(it) == about })
            feedback.findViewById<EditText>(R.id.edit_text_email).setText(email)
            feedback.findViewById<EditText>(R.id.edit_text_message).setText(message)
            // The 300 ms pause lets the main looper handle the changes before the caller acts.
            Screens.waitUntil(300) { false }
        }

        /**
         * The settings live in a framework fragment under R.id.content, so it is found through
         * fragmentManager.
         */
        private fun settingsFragment(activity: Activity) =
                activity.fragmentManager.findFragmentById(R.id.content) as SettingsActivity.SettingsFragment

        /** Taps the preference's row in the list that shows it. */
        private fun click(list: ListView, preference: Preference) {
            // The identity match finds the row holding this very Preference object. first() fails
            // if the list doesn't show it.
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it) === preference }
            // performItemClick needs a row view, so getView builds one with no view to reuse, and
            // 0 is passed as the row id.
            list.performItemClick(list.adapter.getView(position, null, list), position, 0)
            Screens.waitUntil(300) { false }
        }
    }
}
