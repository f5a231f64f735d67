/*
 * Four Robolectric tests, each with its own CinemaServer, reuse the startApp, openFeedback and
 * fillFeedback helpers of SettingsAndFeedbackTest. They check the feedback form's error paths, the
 * Get Help flow and the web pages. Server data is changed mid-test to make the server refuse.
 * Screens are read with Screens.texts, whose lines are two spaces, the view class, an optional #id
 * and the text. Screens.waitUntil with a condition that is always false serves as a timed pause
 * while the main looper runs. The private await turns an app Single into its value in the same
 * way.
 */
package nz.co.garlerex.android.movie.abc.settings

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.GetHelpService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackService
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpActivity
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import nz.co.garlerex.android.movie.abc.settings.SettingsAndFeedbackTest.Companion.fillFeedback
import nz.co.garlerex.android.movie.abc.settings.SettingsAndFeedbackTest.Companion.openFeedback
import nz.co.garlerex.android.movie.abc.settings.SettingsAndFeedbackTest.Companion.startApp
import nz.co.garlerex.android.movie.abc.ui.activities.TermsAndConditionsActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.content.AboutContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.WebFragment
import nz.co.garlerex.android.movie.mobileApi.models.DeliverySeatInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.Catalogue
import unnamed.HelpTopic

/**
 * The rules the job rests on: how the feedback form meets an invalid address and the stand-in's
 * refusal, help asked only where the cinema offers it, and the web pages opened at their
 * addresses or closed with the app's message.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedbackHelpAndWebPagesTest {

    @Test
    fun feedbackRefusedThenOfferedByEmail() {
        AppHost.start("NTH").use { server ->
            val main = startApp(server)
            val feedback = openFeedback(server, main)
            val send = feedback.findViewById<Button>(R.id.submit_button)
            // The address typed here has no domain, so the form's address check rejects it.
            fillFeedback(feedback, "General feedback", "ana@", "Hello")
            send.performClick()
            // A 500 ms pause with a condition that never holds gives the validation error time to
            // show.
            Screens.waitUntil(500) { false }
            assertTrue("  AppCompatTextView #textinput_error: Please enter a valid email address." in Screens.texts(feedback.window.decorView))

            // the feedback service closes: the form keeps its text and offers a retry
            synchronized(server.data) { server.data.getAsJsonObject("feedback").addProperty("available", false) }
            // With a valid address, the form passes validation and the send reaches the server,
            // which the line above has marked unavailable.
            feedback.findViewById<EditText>(R.id.edit_text_email).setText("ana@example.com")
            Screens.waitUntil(300) { false }
            send.performClick()
            // the snackbar shows for a few seconds
            assertTrue(Screens.waitUntil {
                val texts = Screens.texts(feedback.window.decorView).joinToString("\n")
                "Your feedback could not be sent. Please try again." in texts && "Retry" in texts
            })
            // The refused send leaves the server's message list empty.
            assertEquals(0, server.data.getAsJsonObject("feedback").getAsJsonArray("messages").size())

            // once the app finds it closed, Feedback in the menu turns to email, and there is no email app here
            val feedbackService = Injection.getInjector().getInstance(FeedbackService::class.java)
            // onErrorComplete followed by toSingleDefault(Unit) gives a Single that emits whether
            // the check succeeds or fails, so await returns instead of throwing. After it,
            // isFeedbackServiceAvailable must answer false.
            await(feedbackService.getFeedbackAvailability().onErrorComplete().toSingleDefault(Unit))
            assertFalse(feedbackService.isFeedbackServiceAvailable())
            feedback.finish()
            // With feedback unavailable, showFeedback starts no activity from main. It shows an
            // alert instead, because Robolectric has no email app.
            Injection.getInjector().getInstance(NavigationController::class.java).showFeedback()
            Screens.waitUntil(300) { false }
            assertNull(shadowOf(main).nextStartedActivity)
            assertEquals("No email app is installed or enabled.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        }
    }

    @Test
    fun doneAfterSendClosesTheFormEvenAfterAnEdit() {
        AppHost.start("NTH").use { server ->
            val main = startApp(server)
            val feedback = openFeedback(server, main)
            val send = feedback.findViewById<Button>(R.id.submit_button)
            fillFeedback(feedback, "Harbour Central", "ana@example.com", "Hello")
            send.performClick()
            Screens.settle(server)
            assertTrue("  AppCompatTextView #textview_feedback_sent: Feedback sent" in Screens.texts(feedback.window.decorView))

            // the message is touched after the send; Done still closes the form and sends nothing more
            feedback.findViewById<EditText>(R.id.edit_text_message).setText("Hello again")
            Screens.waitUntil(300) { false }
            send.performClick()
            Screens.settle(server)
            assertTrue(feedback.isFinishing)
            // Only the first send posted to the feedback endpoint, so the count of matching
            // request lines is 1.
            assertEquals(1, server.requests.count { it.startsWith("POST /mobile/api/v1/feedback") })
        }
    }

    @Test
    fun helpIsAskedOnlyWhereOffered() {
        AppHost.start("NTH").use { server ->
            val main = startApp(server)
            // The server doesn't know this booking id, so the help request made from the form
            // fails.
            val booking = Booking().apply { vistaBookingId = "WXYZ123" }

            // help for a booking the cinema's servers do not have ends in the app's message and a retry
            val screen = Robolectric.buildActivity(GetHelpActivity::class.java, GetHelpActivity.getLaunchIntent(main, booking)).setup().get()
            Screens.settle(server)
            val send = screen.findViewById<Button>(R.id.submit_button)
            // Send is off until a help method is chosen. Clicking the second row of
            // R.id.help_methods turns it on.
            assertFalse(send.isEnabled)
            screen.findViewById<RecyclerView>(R.id.help_methods).getChildAt(1).performClick()
            Screens.waitUntil(300) { false }
            assertTrue(send.isEnabled)
            send.performClick()
            Screens.settle(server)
            val texts = Screens.texts(screen.window.decorView)
            assertTrue("  AppCompatTextView #ongoing_title: Your request could not be sent" in texts)
            // The failure screen's confirm button offers the retry.
            assertTrue("  AppCompatButton #confirm_button: Retry payment" in texts)

            val features = Injection.getInjector().getInstance(FeatureManager::class.java)
            // GET_HELP is on for cinema "0001" and off for "0002", and the getHelp calls below
            // follow the same split.
            assertTrue(await(features.getFeature(FeatureManager.FeatureType.GET_HELP, "0001")))
            assertFalse(await(features.getFeature(FeatureManager.FeatureType.GET_HELP, "0002")))
            val help = Injection.getInjector().getInstance(GetHelpService::class.java)
            val seat = DeliverySeatInfoEntity("C", "7", 1, null, null)
            // sessionAt reads, under the data lock, the first session id the server catalogue has
            // at the given cinema. first() fails if that cinema has none.
            fun sessionAt(cinemaId: String) = synchronized(server.data) {
                Catalogue.sessions(server.data).first { it["cinemaId"].asString == cinemaId }["id"].asString
            }
            val model = GetHelpModel(HelpTopic.SEAT_PROBLEM, "My seat will not recline")
            // toSingleDefault(true) gives true when the call completes, and
            // onErrorReturnItem(false) gives false on an error, so the assertion proves the
            // request at "0002" failed.
            assertFalse(await(help.getHelp(model, "0002", sessionAt("0002"), seat).toSingleDefault(true).onErrorReturnItem(false)))
            // With no error fallback here, a failure makes await throw and fails the test.
            await(help.getHelp(model, "0001", sessionAt("0001"), seat).toSingleDefault(true))
            // single() shows that the refused call kept nothing and this one kept exactly one
            // request.
            val kept = server.data.getAsJsonArray("helpRequests").single().asJsonObject
            assertEquals("0001", kept["cinemaId"].asString)
            // The SEAT_PROBLEM topic is kept with the alertCode "seat problem".
            assertEquals("seat problem", kept["alertCode"].asString)
            assertEquals("My seat will not recline", kept["helpComment"].asString)

            // after a request the form takes no other for ten minutes: it opens on the request's answer
            val again = Robolectric.buildActivity(GetHelpActivity::class.java, GetHelpActivity.getLaunchIntent(main, booking)).setup().get()
            Screens.settle(server)
            assertTrue("  AppCompatTextView #ongoing_title: Help is on the way" in Screens.texts(again.window.decorView))
        }
    }

    @Test
    fun webPagesOpenAtTheirAddresses() {
        AppHost.start("NTH").use { server ->
            val main = startApp(server) as FragmentActivity
            val aboutUrl = Injection.getInjector().getInstance(AppSettings::class.java).aboutUrl
            assertEquals("https://cinema.example/about", aboutUrl)
            // commitNow runs the transaction at once, so the fragment's views exist when the texts
            // are read.
            main.supportFragmentManager.beginTransaction()
                    .replace(R.id.activity_main_content_frame, AboutContentFragment.newInstance(aboutUrl)).commitNow()
            Screens.waitUntil(300) { false }
            assertTrue("  AppCompatTextView #fragment_about_version_and_build: Version 1.0 (build 1)" in Screens.texts(main.window.decorView))
            // lastLoadedUrl on the WebView's shadow shows that the fragment loaded the address it
            // was given.
            assertEquals(aboutUrl, shadowOf(main.findViewById<WebView>(R.id.fragment_about_web_view)).lastLoadedUrl)
            main.findViewById<View>(R.id.fragment_about_open_source_licenses_label).performClick()
            Screens.waitUntil(300) { false }
            // The licenses open in a dialog fragment tagged OpenSourceLicensesDialog, whose web
            // view loads a page bundled in the app's assets.
            assertEquals("file:///android_asset/open_source_licenses.html",
                    shadowOf(main.supportFragmentManager.findFragmentByTag("OpenSourceLicensesDialog")!!.requireView()
                            .findViewById<WebView>(R.id.fragment_licenses_web_view)).lastLoadedUrl)

            // WebFragment shows its second argument as the title text checked below.
            main.supportFragmentManager.beginTransaction().replace(R.id.activity_main_content_frame,
                    WebFragment.newInstance("https://cinema.example/privacy", "Privacy policy")).commitNow()
            Screens.waitUntil(300) { false }
            assertTrue("  AppCompatTextView: Privacy policy" in Screens.texts(main.window.decorView))

            // The terms page is started as an activity, so startNext picks it up, and its web view
            // has loaded the address passed in.
            TermsAndConditionsActivity.open(main, "https://cinema.example/terms")
            val terms = Screens.startNext()!!
            assertEquals("https://cinema.example/terms", shadowOf(terms.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

            // a page without a valid address closes at once with the app's message
            Injection.getInjector().getInstance(NavigationController::class.java).showWebView("not an address", false)
            val page = Screens.startNext()!!
            Screens.waitUntil(300) { false }
            // A text that isn't an address makes the page finish at once with a toast.
            assertTrue(page.isFinishing)
            assertEquals("This page could not be opened.", ShadowToast.getTextOfLatestToast())
        }
    }

    /** The value of a call the app makes on its own threads, while the main looper runs. */
    private fun <T : Any> await(single: Single<T>): T {
        // The subscribe callbacks set value or error. waitUntil polls until one of them is set,
        // and an error is rethrown. If the wait ends with neither set, value!! fails.
        var value: T? = null
        var error: Throwable? = null
        single.subscribe({ value = it }, { error = it })
        Screens.waitUntil { value != null || error != null }
        error?.let { throw it }
        return value!!
    }
}
